/*
 * Binds the order confirmation screen's views for ButterKnife. The constructor looks up each
 * required view by id inside the source view and assigns it to the matching field of the activity,
 * and unbind sets those same fields back to null. Binding must happen before the activity uses any
 * of these fields.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;

/**
 * Holds the bound activity so unbind can clear its fields exactly once.
 */
public class OrderSureActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private OrderSureActivity target;

  @UiThread
  public OrderSureActivity_ViewBinding(OrderSureActivity target) {
    // Without an explicit source, the views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSureActivity_ViewBinding(OrderSureActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receiveAddress'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.noScrollListView, "field 'noScrollListView'", NoScrollListView.class);
    target.noteOrder = Utils.findRequiredViewAsType(source, R.id.note_order, "field 'noteOrder'", EditText.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.discountCoupon = Utils.findRequiredViewAsType(source, R.id.discount_coupon, "field 'discountCoupon'", TextView.class);
    target.layoutDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.layout_discount_coupon, "field 'layoutDiscountCoupon'", LinearLayout.class);
    target.layoutOpenVip = Utils.findRequiredViewAsType(source, R.id.layout_open_vip, "field 'layoutOpenVip'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.remindText = Utils.findRequiredViewAsType(source, R.id.remind_text, "field 'remindText'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", Button.class);
    target.submitOrder = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'submitOrder'", Button.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSureActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.receiver = null;
    target.receiveAddress = null;
    target.layoutAddress = null;
    target.noScrollListView = null;
    target.noteOrder = null;
    target.freight = null;
    target.orderMoney = null;
    target.discountCoupon = null;
    target.layoutDiscountCoupon = null;
    target.layoutOpenVip = null;
    target.scrollView = null;
    target.remindText = null;
    target.payMoney = null;
    target.submitOrder = null;
    target.helperLayout = null;
  }
}
