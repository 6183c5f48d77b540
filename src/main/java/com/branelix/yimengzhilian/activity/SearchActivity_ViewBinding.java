/*
 * Connects a SearchActivity to its search box, cancel text, scroll view, history and title
 * layouts, and two RecyclerViews. Clicks on the cancel text and the clear icon go to onClick with
 * the tapped view. The clear icon has no field in the activity, so it is held only here, which
 * lets unbind() still detach its listener. unbind() nulls the seven fields, removes both listeners
 * and throws if called again.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds SearchActivity's view fields by id and routes the clicks to onClick; unbind() clears them
 * again and may run only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind(); its null state is the guard against unbinding twice.
   */
  private SearchActivity target;

  /**
   * Retained so unbind() can clear the cancel text's listener even after the activity field is
   * nulled.
   */
  private View viewActivitySearchTvCancel;

  /**
   * The clear icon's only reference, because the activity has no field for it.
   */
  private View viewActivitySearchIvClear;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.activity_search_et, "field 'et_search'", EditText.class);
    // activity_search_tv_cancel is found once and used both as the tv_cancel field and as a click
    // source; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_search_tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.activity_search_tv_cancel, "field 'tv_cancel'", TextView.class);
    viewActivitySearchTvCancel = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.activity_search_sv, "field 'mScrollView'", ScrollView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.activity_search_ll_title, "field 'll_title'", LinearLayout.class);
    target.recentRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_rv_recent, "field 'recentRecyclerView'", RecyclerView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_rv_hot, "field 'hotRecyclerView'", RecyclerView.class);
    // The clear icon is looked up without a type, since it is used only as a click source.
    view = Utils.findRequiredView(source, R.id.activity_search_iv_clear, "method 'onClick'");
    viewActivitySearchIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The first call nulls this.target right after this check, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_cancel = null;
    target.mScrollView = null;
    target.historyLayout = null;
    target.ll_title = null;
    target.recentRecyclerView = null;
    target.hotRecyclerView = null;

    // Listener removal drops the activity reference captured by each anonymous listener.
    viewActivitySearchTvCancel.setOnClickListener(null);
    viewActivitySearchTvCancel = null;
    viewActivitySearchIvClear.setOnClickListener(null);
    viewActivitySearchIvClear = null;
  }
}
