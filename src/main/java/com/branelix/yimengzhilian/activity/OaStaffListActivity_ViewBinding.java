/*
 * Connects the staff list screen's fields to views in its layout, and clears them again. The
 * one-argument constructor uses the activity's window decor view as the root. The two-argument
 * constructor finds each id under the given root, casts the view to the field's type and assigns
 * it. unbind works only once: it drops its own reference first and then nulls every field, so a
 * second call throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.branelix.yimengzhilian.view.NoScrollListView;

public class OaStaffListActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a cleared
   * binding is recognised.
   */
  private OaStaffListActivity target;

  @UiThread
  public OaStaffListActivity_ViewBinding(OaStaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OaStaffListActivity_ViewBinding(OaStaffListActivity target, View source) {
    this.target = target;

    // All lookups search the same root in declaration order. The quoted string names the field in
    // the error ButterKnife raises when the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.horScrollView = Utils.findRequiredViewAsType(source, R.id.horScrollView, "field 'horScrollView'", HorizontalScrollView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", LinearLayout.class);
    target.departmentList = Utils.findRequiredViewAsType(source, R.id.department_list, "field 'departmentList'", NoScrollListView.class);
    target.staffList = Utils.findRequiredViewAsType(source, R.id.staff_list, "field 'staffList'", NoScrollListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Oa_RefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Oa_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OaStaffListActivity target = this.target;
    // After the first unbind, target is null, so any repeated call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mainSearch = null;
    target.scrollView = null;
    target.horScrollView = null;
    target.department = null;
    target.departmentList = null;
    target.staffList = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
