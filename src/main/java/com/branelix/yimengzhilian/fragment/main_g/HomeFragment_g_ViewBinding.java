/*
 * Wires the fragment's title bar, refresh layout, list and unread-message count text from the
 * given view and nulls all four on unbind. A field added on one side must be added on the other,
 * or unbind leaves it holding a view.
 */
package com.branelix.yimengzhilian.fragment.main_g;

import android.view.View;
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
 * Binds HomeFragment_g's view fields by id and clears them again on unbind.
 */
public class HomeFragment_g_ViewBinding implements Unbinder {
  private HomeFragment_g target;

  @UiThread
  public HomeFragment_g_ViewBinding(HomeFragment_g target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The unread-count text must exist in the layout and be a TextView, or this lookup throws
    // IllegalStateException.
    target.textview_msgNoreadNumber = Utils.findRequiredViewAsType(source, R.id.textview_msgNoreadNumber, "field 'textview_msgNoreadNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment_g target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above rather than nulling the fields twice.
    this.target = null;

    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.textview_msgNoreadNumber = null;
  }
}
