/*
 * Looks up every annotated view of ConfirmOrderActivity by id in a source view, assigns it to the
 * matching field, and later clears those fields. The one-argument constructor uses the window's
 * decor view as the source and hands off to the two-argument one, which does the lookups. unbind
 * releases the target and nulls every field, and it can run only once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null marks the bindings as cleared.
   */
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view has another type, so a layout change breaks here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.noScrollListView, "field 'noScrollListView'", NoScrollListView.class);
    target.numReduce = Utils.findRequiredViewAsType(source, R.id.num_reduce, "field 'numReduce'", ImageView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'goodsNumber'", TextView.class);
    target.numAdd = Utils.findRequiredViewAsType(source, R.id.num_add, "field 'numAdd'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.remindText = Utils.findRequiredViewAsType(source, R.id.remind_text, "field 'remindText'", TextView.class);
    target.noteOrder = Utils.findRequiredViewAsType(source, R.id.note_order, "field 'noteOrder'", EditText.class);
    target.payNumber = Utils.findRequiredViewAsType(source, R.id.pay_number, "field 'payNumber'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receiveAddress'", TextView.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    target.discountCoupon = Utils.findRequiredViewAsType(source, R.id.discount_coupon, "field 'discountCoupon'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.layoutDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.layout_discount_coupon, "field 'layoutDiscountCoupon'", LinearLayout.class);
    target.submitOrder = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'submitOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    // Nulling each view reference lets the view tree be freed even if the activity object stays
    // reachable.
    target.titleBar = null;
    target.receiver = null;
    target.noScrollListView = null;
    target.numReduce = null;
    target.goodsNumber = null;
    target.numAdd = null;
    target.scrollView = null;
    target.remindText = null;
    target.noteOrder = null;
    target.payNumber = null;
    target.payMoney = null;
    target.layoutAddress = null;
    target.receiveAddress = null;
    target.helperLayout = null;
    target.discountCoupon = null;
    target.freight = null;
    target.layoutDiscountCoupon = null;
    target.submitOrder = null;
  }
}
