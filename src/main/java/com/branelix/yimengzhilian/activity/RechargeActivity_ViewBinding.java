/*
 * Binds the balance text, two option layouts, the gotoPay button, a NoScrollGridView and a
 * NestedScrollView from a RechargeActivity layout into the activity's fields, checking each one's
 * class. unbind() clears them once. This binding wires no click handling.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollGridView;

/**
 * Binds RechargeActivity's view fields by id and clears them again on unbind.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searching the decor view means this constructor must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // layoutPay1 and layoutPay2 have distinct ids, and both are LinearLayouts. Swapping the two
    // ids in the layout swaps which field each view lands in, and no error is raised.
    target.layoutPay1 = Utils.findRequiredViewAsType(source, R.id.layout_pay1, "field 'layoutPay1'", LinearLayout.class);
    target.layoutPay2 = Utils.findRequiredViewAsType(source, R.id.layout_pay2, "field 'layoutPay2'", LinearLayout.class);
    target.gotoPay = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'gotoPay'", Button.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    // A view of another class under this id, such as a plain ScrollView, fails the class check
    // here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat call throws rather than clearing everything twice.
    this.target = null;

    target.titleBar = null;
    target.balance = null;
    target.layoutPay1 = null;
    target.layoutPay2 = null;
    target.gotoPay = null;
    target.gridView = null;
    target.scrollView = null;
  }
}
