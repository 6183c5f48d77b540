/*
 * Connects HomeChildFragment's fields to three views in its inflated layout and clears them again.
 * The constructor looks each id up under the given source view and stores the result in the
 * matching field. A view that is missing, or is not of the requested class, makes the lookup
 * throw. unbind nulls the same three fields and may run only once.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class HomeChildFragment_ViewBinding implements Unbinder {
  private HomeChildFragment target;

  @UiThread
  public HomeChildFragment_ViewBinding(HomeChildFragment target, View source) {
    this.target = target;

    target.mRecyclerView_child = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_child, "field 'mRecyclerView_child'", RecyclerView.class);
    target.mSwipeRefreshLayout_child = Utils.findRequiredViewAsType(source, R.id.mSwipe_refresh_layout_child, "field 'mSwipeRefreshLayout_child'", SwipeRefreshLayout.class);
    target.v_yuleLivelistSeizeseat_child = Utils.findRequiredView(source, R.id.v_yuleLivelistSeizeseat_child, "field 'v_yuleLivelistSeizeseat_child'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChildFragment target = this.target;
    // The first call clears target just below, so any later call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView_child = null;
    target.mSwipeRefreshLayout_child = null;
    target.v_yuleLivelistSeizeseat_child = null;
  }
}
