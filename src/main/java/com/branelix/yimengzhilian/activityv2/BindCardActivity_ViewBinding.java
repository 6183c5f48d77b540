/*
 * Butter Knife's generated binder links BindCardActivity's @BindView fields to views in its layout
 * and later clears them. The one-argument constructor searches the window's decor view. Each
 * lookup throws if its id is missing or the view is of another type, so the layout must contain
 * all nine ids. unbind nulls the stored target first and then each field, so a second call throws
 * IllegalStateException and the activity no longer holds its views.
 */
package com.branelix.yimengzhilian.activityv2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // Passing the decor view makes every lookup cover the whole window, not only the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.vTitleBar, "field 'vTitleBar'", CommonTitleBar.class);
    target.theMoney = Utils.findRequiredViewAsType(source, R.id.the_money, "field 'theMoney'", TextView.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'payText'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.vBindCard = Utils.findRequiredViewAsType(source, R.id.vBindCard, "field 'vBindCard'", Button.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // The target is cleared on the first call, so this guard makes any repeated unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.theMoney = null;
    target.payText = null;
    target.editName = null;
    target.editPhone = null;
    target.editBank = null;
    target.editMoney = null;
    target.vBindCard = null;
    target.helperLayout = null;
  }
}
