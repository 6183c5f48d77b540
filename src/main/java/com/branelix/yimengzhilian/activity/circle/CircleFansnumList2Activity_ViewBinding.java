/*
 * Binds this fansnum screen's views, by id from a root view, to fields of
 * CircleFansnumList2Activity, and clears those same fields on unbind. The one-argument constructor
 * uses the activity window's decor view as that root.
 */
package com.branelix.yimengzhilian.activity.circle;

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

public class CircleFansnumList2Activity_ViewBinding implements Unbinder {
  private CircleFansnumList2Activity target;

  @UiThread
  public CircleFansnumList2Activity_ViewBinding(CircleFansnumList2Activity target) {
    // Must run after the activity's content view is set, because every lookup starts from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleFansnumList2Activity_ViewBinding(CircleFansnumList2Activity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has the wrong type. A layout that drops any of these ids therefore fails at bind
    // time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // rl_zijianChannel is bound as a plain View, with no type cast.
    target.rl_zijianChannel = Utils.findRequiredView(source, R.id.rl_zijianChannel, "field 'rl_zijianChannel'");
    target.rv_zijianChannel = Utils.findRequiredViewAsType(source, R.id.rv_zijianChannel, "field 'rv_zijianChannel'", RecyclerView.class);
    target.textview_tab1 = Utils.findRequiredViewAsType(source, R.id.textview_tab1, "field 'textview_tab1'", TextView.class);
    target.textview_tab2 = Utils.findRequiredViewAsType(source, R.id.textview_tab2, "field 'textview_tab2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFansnumList2Activity target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared first, so any later call
    // trips this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.rl_zijianChannel = null;
    target.rv_zijianChannel = null;
    target.textview_tab1 = null;
    target.textview_tab2 = null;
  }
}
