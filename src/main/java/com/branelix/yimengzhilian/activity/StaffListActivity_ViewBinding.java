/*
 * Binds the five views of StaffListActivity to its fields by id, searching from the given root,
 * which is the window's decor view by default. ButterKnife's required lookups throw when a view is
 * missing or has the wrong type. No listeners are set here, so unbind only clears the target
 * reference and nulls the five fields. A second unbind throws because the reference is already
 * null.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class StaffListActivity_ViewBinding implements Unbinder {
  private StaffListActivity target;

  @UiThread
  public StaffListActivity_ViewBinding(StaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffListActivity_ViewBinding(StaffListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Oa_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Oa_RefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound as a plain field; the search click listener is attached by the activity itself in
    // onCreate.
    target.button = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.button = null;
  }
}
