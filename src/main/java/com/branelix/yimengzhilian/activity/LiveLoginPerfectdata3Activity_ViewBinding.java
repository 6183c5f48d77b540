/*
 * Finds the ImageView with id iv_photo under a root view and stores it in the activity's iv_photo
 * field, and unbind clears that field again. The one-argument constructor uses the window's decor
 * view as that root.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveLoginPerfectdata3Activity_ViewBinding implements Unbinder {
  private LiveLoginPerfectdata3Activity target;

  @UiThread
  public LiveLoginPerfectdata3Activity_ViewBinding(LiveLoginPerfectdata3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLoginPerfectdata3Activity_ViewBinding(LiveLoginPerfectdata3Activity target,
      View source) {
    this.target = target;

    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveLoginPerfectdata3Activity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo = null;
  }
}
