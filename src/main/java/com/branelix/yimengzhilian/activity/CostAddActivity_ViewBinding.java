/*
 * Looks up CostAddActivity's RecyclerView, bottom layout, the textSubmit and textAdd TextViews and
 * the title bar by id and stores them in the activity's fields. unbind nulls the same five fields.
 * No listener is set here, so click handling for textSubmit and textAdd is not set up by this
 * binder.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds CostAddActivity's view fields by id and clears them again on unbind.
 */
public class CostAddActivity_ViewBinding implements Unbinder {
  private CostAddActivity target;

  @UiThread
  public CostAddActivity_ViewBinding(CostAddActivity target) {
    // The lookups search the decor view and need the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostAddActivity_ViewBinding(CostAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if its id is absent or the view is of
    // another type, so a layout mismatch fails at binding time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.textAdd = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'textAdd'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostAddActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's five fields are null, so code running after unbind must not touch
    // them.
    target.mRecyclerView = null;
    target.bottomLayout = null;
    target.textSubmit = null;
    target.textAdd = null;
    target.titleBar = null;
  }
}
