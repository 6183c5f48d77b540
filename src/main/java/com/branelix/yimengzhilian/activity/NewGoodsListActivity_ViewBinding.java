/*
 * Looks up the activity's swipe-refresh container, list and title bar and assigns them to its
 * fields. unbind() undoes that once, using target both as the object to clear and as the marker
 * that the binding is still active.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds NewGoodsListActivity's view fields by id and clears them again on unbind.
 */
public class NewGoodsListActivity_ViewBinding implements Unbinder {
  private NewGoodsListActivity target;

  @UiThread
  public NewGoodsListActivity_ViewBinding(NewGoodsListActivity target) {
    // The decor view root means the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGoodsListActivity_ViewBinding(NewGoodsListActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before clearing, so any later unbind() sees null above and throws.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.titleBar = null;
  }
}
