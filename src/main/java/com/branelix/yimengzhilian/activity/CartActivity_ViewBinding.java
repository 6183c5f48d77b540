/*
 * Connects CartActivity to its layout by storing twelve views in the activity's fields. Five of
 * them also get debouncing listeners that forward to target.onViewClicked: the RecyclerView,
 * managerText, layoutAll, gotoPay and gotoDelete. Views that take clicks are found once with
 * findRequiredView and then cast, while views that are only displayed use a typed lookup. The five
 * View fields keep the clickable views, so unbind can detach their listeners after the activity's
 * fields are nulled.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds CartActivity's view fields by id and routes the clicks to onViewClicked; unbind() clears
 * them again and may run only once.
 */
public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Holds the same view as target.mRecyclerView. It stays set after the activity field is cleared,
   * so unbind can still reach the view to remove its listener.
   */
  private View viewMRecyclerView;

  private View viewManagerText;

  private View viewLayoutAll;

  private View viewGotoPay;

  private View viewGotoDelete;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // The lookups search the decor view, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // The RecyclerView itself gets a View click listener. castView throws if the widget under this
    // id is not a RecyclerView.
    view = Utils.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView' and method 'onViewClicked'");
    target.mRecyclerView = Utils.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    viewMRecyclerView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to the same onViewClicked, and that argument is
        // the only way the handler can tell pay, delete, managerText and the others apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_text, "field 'managerText' and method 'onViewClicked'");
    target.managerText = Utils.castView(view, R.id.manager_text, "field 'managerText'", TextView.class);
    viewManagerText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onViewClicked'");
    target.layoutAll = Utils.castView(view, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    viewLayoutAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three money TextViews, priceLayout and the bottom, empty and helper layouts are only
    // stored, not given listeners, so they have no View field and unbind just nulls them.
    target.practicalMoney = Utils.findRequiredViewAsType(source, R.id.practical_money, "field 'practicalMoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_pay, "field 'gotoPay' and method 'onViewClicked'");
    target.gotoPay = Utils.castView(view, R.id.goto_pay, "field 'gotoPay'", Button.class);
    viewGotoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goto_delete, "field 'gotoDelete' and method 'onViewClicked'");
    target.gotoDelete = Utils.castView(view, R.id.goto_delete, "field 'gotoDelete'", Button.class);
    viewGotoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.managerText = null;
    target.layoutAll = null;
    target.practicalMoney = null;
    target.totalMoney = null;
    target.discountMoney = null;
    target.gotoPay = null;
    target.priceLayout = null;
    target.gotoDelete = null;
    target.bottomLayout = null;
    target.emptyLayout = null;
    target.helperLayout = null;

    // Each listener captures the final target, so it is removed here to stop the views from
    // keeping the activity reachable.
    viewMRecyclerView.setOnClickListener(null);
    viewMRecyclerView = null;
    viewManagerText.setOnClickListener(null);
    viewManagerText = null;
    viewLayoutAll.setOnClickListener(null);
    viewLayoutAll = null;
    viewGotoPay.setOnClickListener(null);
    viewGotoPay = null;
    viewGotoDelete.setOnClickListener(null);
    viewGotoDelete = null;
  }
}
