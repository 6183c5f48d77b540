/*
 * Connects CarechildFragment's list and refresh layout to their ids in the inflated layout, and
 * nulls them on unbind. Each lookup checks the view's class and throws if the id is missing or the
 * type does not match. The fragment's initView relies on both fields being set first.
 */
package com.branelix.yimengzhilian.fragment.secondChild;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class CarechildFragment_ViewBinding implements Unbinder {
  private CarechildFragment target;

  @UiThread
  public CarechildFragment_ViewBinding(CarechildFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarechildFragment target = this.target;
    // target is cleared just below, so only the first unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
