/*
 * Takes the fragment's list and refresh layout from the given source view and releases them on
 * unbind, so the fragment keeps no view references after that.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds MyCodeownerFragment's view fields by id and clears them again on unbind.
 */
public class MyCodeownerFragment_ViewBinding implements Unbinder {
  private MyCodeownerFragment target;

  /**
   * This is the only constructor, so the caller must pass the view tree that holds rv and srl.
   * Either missing id throws IllegalStateException.
   */
  @UiThread
  public MyCodeownerFragment_ViewBinding(MyCodeownerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCodeownerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind trips the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
