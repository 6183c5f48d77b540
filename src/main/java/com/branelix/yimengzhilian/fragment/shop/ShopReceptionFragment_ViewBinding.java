/*
 * Gives the fragment its refresh layout and list from the passed view and nulls both on unbind,
 * which must come only once and only after construction.
 */
package com.branelix.yimengzhilian.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds ShopReceptionFragment's view fields by id and clears them again on unbind.
 */
public class ShopReceptionFragment_ViewBinding implements Unbinder {
  private ShopReceptionFragment target;

  @UiThread
  public ShopReceptionFragment_ViewBinding(ShopReceptionFragment target, View source) {
    this.target = target;

    // The field name in quotes is used only in the exception message when the view is missing or
    // has another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReceptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind meets the check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
