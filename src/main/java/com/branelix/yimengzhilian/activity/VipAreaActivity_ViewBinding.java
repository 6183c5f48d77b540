/*
 * Fills five view fields on the activity and attaches one listener to each of two buttons. Both
 * listeners forward to the same onViewClicked, which must tell them apart by the view it is
 * passed. The views that carry listeners are also kept in this binding, so unbind() can detach the
 * listeners after it has nulled the activity's fields.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds VipAreaActivity's view fields by id and routes the clicks to onViewClicked; unbind() clears
 * them again and may run only once.
 */
public class VipAreaActivity_ViewBinding implements Unbinder {
  private VipAreaActivity target;

  /**
   * Same view object as target.openVip; it is held here because unbind() nulls the activity's
   * field before removing the listener.
   */
  private View viewOpenVip;

  private View viewShareVip;

  @UiThread
  public VipAreaActivity_ViewBinding(VipAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipAreaActivity_ViewBinding(final VipAreaActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Looked up untyped first, so the same view serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVip' and method 'onViewClicked'");
    target.openVip = Utils.castView(view, R.id.open_vip, "field 'openVip'", Button.class);
    viewOpenVip = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_vip, "field 'shareVip' and method 'onViewClicked'");
    target.shareVip = Utils.castView(view, R.id.share_vip, "field 'shareVip'", Button.class);
    viewShareVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.titleBar = null;
    target.openVip = null;
    target.shareVip = null;

    // Removing the listeners drops their captured reference to the activity, so clicks after
    // unbind() no longer reach onViewClicked.
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewShareVip.setOnClickListener(null);
    viewShareVip = null;
  }
}
