/*
 * Connects ShoppingCartActivity's view fields to the views in its layout. The constructor looks up
 * each field's view by id under a root view and assigns it to the activity. unbind drops every
 * reference again and can run only once per binding.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name identifies which binding failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'listview'", StickyListHeadersListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'selectAll'", LinearLayout.class);
    target.practicalMoney = Utils.findRequiredViewAsType(source, R.id.practical_money, "field 'practicalMoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discountMoney'", TextView.class);
    target.gotoPay = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'gotoPay'", Button.class);
    target.gotoDelete = Utils.findRequiredViewAsType(source, R.id.goto_delete, "field 'gotoDelete'", Button.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws; target is cleared first so that this binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so that the activity keeps no view references after unbinding.
    target.titleBar = null;
    target.listview = null;
    target.mSwipeRefreshLayout = null;
    target.selectAll = null;
    target.practicalMoney = null;
    target.totalMoney = null;
    target.discountMoney = null;
    target.gotoPay = null;
    target.gotoDelete = null;
    target.priceLayout = null;
    target.helperLayout = null;
  }
}
