/*
 * Fills eight view fields on the activity from its window (a title bar, a list, a scroll
 * container, four text views and a layout) and nulls each one in unbind(). No listeners are
 * attached, so lookMoreLayout carries no click handling from this binding.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds ShopProfitActivity's view fields by id and clears them again on unbind.
 */
public class ShopProfitActivity_ViewBinding implements Unbinder {
  private ShopProfitActivity target;

  @UiThread
  public ShopProfitActivity_ViewBinding(ShopProfitActivity target) {
    // The decor view is the search root, so the content view must be set first or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopProfitActivity_ViewBinding(ShopProfitActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // helperLayout is cast to NestedScrollView in this layout; a different view class under that
    // id throws IllegalStateException.
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", NestedScrollView.class);
    // The four text views are plain lookups; their ids are the field names in snake case.
    target.incomeMoney = Utils.findRequiredViewAsType(source, R.id.income_money, "field 'incomeMoney'", TextView.class);
    target.incomeToday = Utils.findRequiredViewAsType(source, R.id.income_today, "field 'incomeToday'", TextView.class);
    target.incomeWait = Utils.findRequiredViewAsType(source, R.id.income_wait, "field 'incomeWait'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.lookMoreLayout = Utils.findRequiredViewAsType(source, R.id.look_more_layout, "field 'lookMoreLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProfitActivity target = this.target;
    // A null this.target means unbind() already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.helperLayout = null;
    target.incomeMoney = null;
    target.incomeToday = null;
    target.incomeWait = null;
    target.orderNumber = null;
    target.lookMoreLayout = null;
  }
}
