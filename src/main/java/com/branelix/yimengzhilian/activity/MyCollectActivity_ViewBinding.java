/*
 * Wires seven views of MyCollectActivity into its fields from one root view: a select-all row, a
 * delete label, the recycler view, the bottom and helper layouts, the swipe-refresh container and
 * the title bar. This class sets no click listeners, so unbind() has only the fields and its
 * target reference to clear.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds MyCollectActivity's view fields by id and clears them again on unbind.
 */
public class MyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind() reads it and then clears it.
   */
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // allSelect is typed as a LinearLayout, so the all_select id must name a LinearLayout or a
    // subclass, or the type check throws IllegalStateException.
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", LinearLayout.class);
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.delete_text, "field 'deleteText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutHelper = Utils.findRequiredViewAsType(source, R.id.layout_helper, "field 'layoutHelper'", LinearLayout.class);
    // Lookups run in order, and a missing id aborts the constructor at that point, leaving the
    // fields already found assigned.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first turns a repeated unbind() into an IllegalStateException.
    this.target = null;

    target.allSelect = null;
    target.deleteText = null;
    target.mRecyclerView = null;
    target.layoutBottom = null;
    target.layoutHelper = null;
    target.mSwipeRefreshLayout = null;
    target.titleBar = null;
  }
}
