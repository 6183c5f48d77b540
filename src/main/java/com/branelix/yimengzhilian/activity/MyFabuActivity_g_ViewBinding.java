/*
 * Binds MyFabuActivity_g's title bar, swipe-refresh container, recycler view, helper and input
 * layouts, text input and button by id. The lookup starts at the window's decor view or at a root
 * the caller supplies. Every lookup is required and type-checked, so construction fails on the
 * first missing or mistyped view. unbind() nulls all seven fields.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds MyFabuActivity_g's view fields by id and clears them again on unbind.
 */
public class MyFabuActivity_g_ViewBinding implements Unbinder {
  private MyFabuActivity_g target;

  @UiThread
  public MyFabuActivity_g_ViewBinding(MyFabuActivity_g target) {
    // The root defaults to the decor view, so binding before the activity's layout is set leaves
    // the ids unresolved and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFabuActivity_g_ViewBinding(MyFabuActivity_g target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The refresh container and the list use the ids mSwipe_refresh_layout and mRecyclerView, and
    // renaming either in the layout breaks binding.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    // the_edit is checked against EditText, so a plain TextView with that id fails the type check.
    target.theEdit = Utils.findRequiredViewAsType(source, R.id.the_edit, "field 'theEdit'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFabuActivity_g target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target doubles as the bound flag and is cleared before the field writes.
    this.target = null;

    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.helperLayout = null;
    target.inputLayout = null;
    target.theEdit = null;
    // The constructor set no listeners, so nulling the fields is the whole teardown.
    target.sure = null;
  }
}
