/*
 * Puts the view with id wv_f2 into the fragment's WebView field when the binding is built, and
 * clears that field in unbind. The target is held only until unbind, so unbind can run only once.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveWhoseenmeFragment2_ViewBinding implements Unbinder {
  private LiveWhoseenmeFragment2 target;

  @UiThread
  public LiveWhoseenmeFragment2_ViewBinding(LiveWhoseenmeFragment2 target, View source) {
    this.target = target;

    target.wv_f2 = Utils.findRequiredViewAsType(source, R.id.wv_f2, "field 'wv_f2'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWhoseenmeFragment2 target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_f2 = null;
  }
}
