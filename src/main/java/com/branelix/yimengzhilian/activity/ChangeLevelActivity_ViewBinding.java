/*
 * Looks up ChangeLevelActivity's title bar, level TextView, RecyclerView and sureChange Button by
 * id and stores them in the activity's fields, and unbind sets those four fields back to null. No
 * listener is set here, not even on the Button, so click handling for sureChange is not set up by
 * this binder.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds ChangeLevelActivity's view fields by id and clears them again on unbind.
 */
public class ChangeLevelActivity_ViewBinding implements Unbinder {
  private ChangeLevelActivity target;

  @UiThread
  public ChangeLevelActivity_ViewBinding(ChangeLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLevelActivity_ViewBinding(ChangeLevelActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    // Uses the id recyclerView with a lower-case r, so renaming that id in the layout makes this
    // required lookup throw when the binder is built.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.sureChange = Utils.findRequiredViewAsType(source, R.id.sure_change, "field 'sureChange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLevelActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.level = null;
    target.mRecyclerView = null;
    target.sureChange = null;
  }
}
