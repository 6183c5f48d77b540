/*
 * Connects the eight view fields of VipListAdapter.ViewHolder to the views with matching ids
 * inside an inflated row, and later releases them. The constructor fills every field from source
 * in one pass. unbind sets them back to null so the row's views are no longer held, and it may run
 * only once per binding.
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

public class VipListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipListAdapter.ViewHolder target;

  @UiThread
  public VipListAdapter$ViewHolder_ViewBinding(VipListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // The quoted field name is what ButterKnife reports if that view is absent or of another type.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.sellNum = Utils.findRequiredViewAsType(source, R.id.sell_num, "field 'sellNum'", TextView.class);
    target.saveMoney = Utils.findRequiredViewAsType(source, R.id.save_money, "field 'saveMoney'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.sellMoney = Utils.findRequiredViewAsType(source, R.id.sell_money, "field 'sellMoney'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    target.buyNow = Utils.findRequiredViewAsType(source, R.id.buy_now, "field 'buyNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind call fails here rather than
    // running again on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsName = null;
    target.sellNum = null;
    target.saveMoney = null;
    target.priceLayout = null;
    target.sellMoney = null;
    target.marketPrice = null;
    target.buyNow = null;
  }
}
