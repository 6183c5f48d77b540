/*
 * Binds the single title bar field of LiveAccountnumSecurityActivity by id and releases it on
 * unbind.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds LiveAccountnumSecurityActivity's view fields by id and clears them again on unbind.
 */
public class LiveAccountnumSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Points at the bound activity until unbind; a null value means the bindings are already
   * cleared.
   */
  private LiveAccountnumSecurityActivity target;

  @UiThread
  public LiveAccountnumSecurityActivity_ViewBinding(LiveAccountnumSecurityActivity target) {
    // Delegates with the window's decor view as the lookup root, which needs the activity's layout
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAccountnumSecurityActivity_ViewBinding(LiveAccountnumSecurityActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAccountnumSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
