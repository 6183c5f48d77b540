/*
 * Connects the view fields of ExchangeEnsureActivity to the views with matching ids in a root
 * view, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view. Each lookup goes through findRequiredViewAsType, which throws when a view is missing
 * or has an unexpected type; the field name in each call labels that error. After unbind the
 * stored target is null, so a second unbind throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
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

public class ExchangeEnsureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind uses null as its already-cleared marker.
   */
  private ExchangeEnsureActivity target;

  @UiThread
  public ExchangeEnsureActivity_ViewBinding(ExchangeEnsureActivity target) {
    // Searches the whole window hierarchy, so any id in the Activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeEnsureActivity_ViewBinding(ExchangeEnsureActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receiveAddress'", TextView.class);
    target.myPoint = Utils.findRequiredViewAsType(source, R.id.my_point, "field 'myPoint'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    target.goodsLogo = Utils.findRequiredViewAsType(source, R.id.goods_logo, "field 'goodsLogo'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsStyle = Utils.findRequiredViewAsType(source, R.id.goods_style, "field 'goodsStyle'", TextView.class);
    target.goodsScore = Utils.findRequiredViewAsType(source, R.id.goods_score, "field 'goodsScore'", TextView.class);
    target.goodsMarketScore = Utils.findRequiredViewAsType(source, R.id.goods_market_score, "field 'goodsMarketScore'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'goodsNumber'", TextView.class);
    target.discountVipScore = Utils.findRequiredViewAsType(source, R.id.discount_vip_score, "field 'discountVipScore'", TextView.class);
    target.layoutScoreDiscount = Utils.findRequiredViewAsType(source, R.id.layout_score_discount, "field 'layoutScoreDiscount'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.orderScore = Utils.findRequiredViewAsType(source, R.id.order_score, "field 'orderScore'", Button.class);
    target.submitOrder = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'submitOrder'", Button.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    target.currentScore = Utils.findRequiredViewAsType(source, R.id.current_score, "field 'currentScore'", TextView.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", LinearLayout.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeEnsureActivity target = this.target;
    // Reading target and then clearing it makes any later unbind call fail fast instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field keeps the Activity from holding views after unbinding.
    target.titleBar = null;
    target.receiver = null;
    target.receiveAddress = null;
    target.myPoint = null;
    target.layoutAddress = null;
    target.goodsLogo = null;
    target.goodsName = null;
    target.goodsStyle = null;
    target.goodsScore = null;
    target.goodsMarketScore = null;
    target.goodsNumber = null;
    target.discountVipScore = null;
    target.layoutScoreDiscount = null;
    target.scrollView = null;
    target.orderScore = null;
    target.submitOrder = null;
    target.helperLayout = null;
    target.currentScore = null;
    target.layoutScore = null;
    target.orderMoney = null;
  }
}
