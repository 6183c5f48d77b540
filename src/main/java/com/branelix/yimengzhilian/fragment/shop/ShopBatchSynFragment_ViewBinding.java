/*
 * Gives the fragment its list and refresh layout from the passed view and takes them back in
 * unbind, which may run once per binding.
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
 * Binds ShopBatchSynFragment's view fields by id and clears them again on unbind.
 */
public class ShopBatchSynFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and the first unbind.
   */
  private ShopBatchSynFragment target;

  @UiThread
  public ShopBatchSynFragment_ViewBinding(ShopBatchSynFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBatchSynFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat call trips the check.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
