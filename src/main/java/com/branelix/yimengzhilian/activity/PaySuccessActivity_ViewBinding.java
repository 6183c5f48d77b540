/*
 * Binds four views of a PaySuccessActivity layout. Clicks on the payMoney text and on the button
 * go to onViewClicked, which gets the clicked view so it can tell which one fired. Both clicked
 * views are also held here, so unbind() can remove their listeners after it clears the activity's
 * fields.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds PaySuccessActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View viewPayMoney;

  private View viewButton;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because both anonymous listeners capture it.
   */
  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    view = Utils.findRequiredView(source, R.id.pay_money, "field 'payMoney' and method 'onViewClicked'");
    // Throws IllegalStateException if the view found under pay_money is not a TextView.
    target.payMoney = Utils.castView(view, R.id.pay_money, "field 'payMoney'", TextView.class);
    viewPayMoney = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rechargeNum and getPoint only receive a field; no listener is attached to either.
    target.rechargeNum = Utils.findRequiredViewAsType(source, R.id.recharge_num, "field 'rechargeNum'", TextView.class);
    target.getPoint = Utils.findRequiredViewAsType(source, R.id.get_point, "field 'getPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    viewButton = view;
    // Butter Knife shares the debounce flag among all its click listeners. A tap here that comes
    // right after a tap on payMoney, before the main thread runs again, is therefore also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.payMoney = null;
    target.rechargeNum = null;
    target.getPoint = null;
    target.button = null;

    // Listener removal comes after the fields are cleared. Both held views are non-null here,
    // since the constructor set them and only the first unbind() gets this far.
    viewPayMoney.setOnClickListener(null);
    viewPayMoney = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
