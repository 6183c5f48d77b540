/*
 * Binds and releases the vRootView field of an EmptyActivity. A constructor looks up the required
 * FrameLayout in the given view, or in the window's decor view, and stores it. unbind() clears
 * both the field and the held target.
 */
package com.branelix.component.common.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.component.common.R;

public class EmptyActivity_ViewBinding implements Unbinder {
  private EmptyActivity target;

  @UiThread
  public EmptyActivity_ViewBinding(EmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmptyActivity_ViewBinding(EmptyActivity target, View source) {
    this.target = target;

    target.vRootView = Utils.findRequiredViewAsType(source, R.id.vRootView, "field 'vRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyActivity target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRootView = null;
  }
}
