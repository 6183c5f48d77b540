/*
 * Binds the views of DebitNoPayActivity's layout into its @BindView fields and later clears them.
 * The constructors find each view by id, cast it to the field's type and assign it. unbind() drops
 * the references and may be called only once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class DebitNoPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind(), which marks the binding as already cleared.
   */
  private DebitNoPayActivity target;

  @UiThread
  public DebitNoPayActivity_ViewBinding(DebitNoPayActivity target) {
    // Uses the window's decor view as the search root, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebitNoPayActivity_ViewBinding(DebitNoPayActivity target, View source) {
    this.target = target;

    // Any missing id or mismatched view type makes ButterKnife throw here, naming the quoted
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.recentDate = Utils.findRequiredViewAsType(source, R.id.recent_date, "field 'recentDate'", TextView.class);
    target.recentMoney = Utils.findRequiredViewAsType(source, R.id.recent_money, "field 'recentMoney'", TextView.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", TextView.class);
    target.deviceIds = Utils.findRequiredViewAsType(source, R.id.device_ids, "field 'deviceIds'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    // helperLayout is the container that VaryViewHelper switches between states, so it must exist
    // in the layout like the text views do.
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitNoPayActivity target = this.target;
    // Calling unbind() twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field; code touching them after unbind() would see null.
    target.titleBar = null;
    target.recentDate = null;
    target.recentMoney = null;
    target.userCompany = null;
    target.deviceIds = null;
    target.userAddress = null;
    target.helperLayout = null;
  }
}
