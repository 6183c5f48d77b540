/*
 * Binds and clears the views of a confirm-order row holder. The constructor looks up each view by
 * id in the row's root and assigns it to the holder field of the same name. findRequiredViewAsType
 * fails when an id is missing or the view has another type, and its message carries the quoted
 * field name. unbind() nulls every field so the holder no longer refers to the row's views.
 */
package com.branelix.yimengzhilian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind() sets it to null, which marks the binding as cleared.
   */
  private ConfirmOrderAdapter.ViewHolder target;

  @UiThread
  public ConfirmOrderAdapter$ViewHolder_ViewBinding(ConfirmOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.storeLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeLayout = Utils.findRequiredViewAsType(source, R.id.store_layout, "field 'storeLayout'", LinearLayout.class);
    target.goodsLogo = Utils.findRequiredViewAsType(source, R.id.goods_logo, "field 'goodsLogo'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsStyle = Utils.findRequiredViewAsType(source, R.id.goods_style, "field 'goodsStyle'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsMarketPrice = Utils.findRequiredViewAsType(source, R.id.goods_market_price, "field 'goodsMarketPrice'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'goodsNumber'", TextView.class);
    // divideLine is fetched as a plain View, so no type check is made for it.
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAdapter.ViewHolder target = this.target;
    // A second unbind() finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeLogo = null;
    target.storeName = null;
    target.storeLayout = null;
    target.goodsLogo = null;
    target.goodsName = null;
    target.goodsStyle = null;
    target.goodsPrice = null;
    target.goodsMarketPrice = null;
    target.goodsNumber = null;
    target.divideLine = null;
  }
}
