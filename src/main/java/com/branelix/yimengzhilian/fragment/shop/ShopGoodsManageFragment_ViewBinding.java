/*
 * Sets the fragment's list, refresh layout and helper layout from the given view and sets them
 * back to null on unbind, so the fragment stops holding views of its old layout.
 */
package com.branelix.yimengzhilian.fragment.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds ShopGoodsManageFragment's view fields by id and clears them again on unbind.
 */
public class ShopGoodsManageFragment_ViewBinding implements Unbinder {
  private ShopGoodsManageFragment target;

  @UiThread
  public ShopGoodsManageFragment_ViewBinding(ShopGoodsManageFragment target, View source) {
    // Stored so that unbind can reach the same fragment. The constructor and unbind change the
    // same three fields.
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsManageFragment target = this.target;
    // A second call throws here, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.helperLayout = null;
  }
}
