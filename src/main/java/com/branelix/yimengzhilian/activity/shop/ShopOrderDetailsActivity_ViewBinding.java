/*
 * Connects each @BindView field of ShopOrderDetailsActivity to its view and clears the fields
 * again. The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument constructor looks up each id with findRequiredViewAsType, which throws if the view
 * is missing or of another type. unbind nulls the target and every field, and a second call throws
 * IllegalStateException.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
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

public class ShopOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private ShopOrderDetailsActivity target;

  @UiThread
  public ShopOrderDetailsActivity_ViewBinding(ShopOrderDetailsActivity target) {
    // Views are searched from the decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailsActivity_ViewBinding(ShopOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the exception message when the id is
    // absent or the cast fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'customerPhone'", TextView.class);
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.receive_name, "field 'receiveName'", TextView.class);
    target.receivePhone = Utils.findRequiredViewAsType(source, R.id.receive_phone, "field 'receivePhone'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receiveAddress'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.sendTime = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'sendTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.orderText1 = Utils.findRequiredViewAsType(source, R.id.order_text1, "field 'orderText1'", TextView.class);
    target.orderText2 = Utils.findRequiredViewAsType(source, R.id.order_text2, "field 'orderText2'", TextView.class);
    target.orderText3 = Utils.findRequiredViewAsType(source, R.id.order_text3, "field 'orderText3'", TextView.class);
    // The bottom_layout id is bound to the field named layout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be reset after this.target is cleared.
    ShopOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    // Nulling every view field stops the activity from keeping view references after unbind.
    target.titleBar = null;
    target.headIcon = null;
    target.customerName = null;
    target.customerPhone = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.receiveAddress = null;
    target.listView = null;
    target.orderNum = null;
    target.tvCopy = null;
    target.orderTime = null;
    target.payTime = null;
    target.sendTime = null;
    target.scrollView = null;
    target.orderText1 = null;
    target.orderText2 = null;
    target.orderText3 = null;
    target.layout = null;
  }
}
