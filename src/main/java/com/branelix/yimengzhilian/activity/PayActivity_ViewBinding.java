/*
 * Resolves six views of a PayActivity layout by id, among them a NoScrollListView and the sureInto
 * button, and writes them into the activity's fields with a class check on each. unbind() reverses
 * this once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;

/**
 * Binds PayActivity's view fields by id and clears them again on unbind.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view covers the whole window, so every id below must be in the layout that is
    // already set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // The string argument is used only in the exception message when the id is missing or the view
    // has another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.intoText = Utils.findRequiredViewAsType(source, R.id.into_text, "field 'intoText'", TextView.class);
    // Only stored as a field; this binding sets no click listener on it.
    target.sureInto = Utils.findRequiredViewAsType(source, R.id.sure_into, "field 'sureInto'", Button.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.help_layout, "field 'helpLayout'", LinearLayout.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind() throws here, because the first one nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.intoText = null;
    target.sureInto = null;
    target.listview = null;
    target.helpLayout = null;
    target.payTime = null;
  }
}
