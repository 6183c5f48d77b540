/*
 * Binds the title bar, the et_pwd and et_repwd edit texts and the tv_save text view into the
 * activity; unbind clears all four. Any missing or wrongly typed view stops binding with an
 * exception.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds LiveUpdatePwdActivity's view fields by id and clears them again on unbind.
 */
public class LiveUpdatePwdActivity_ViewBinding implements Unbinder {
  private LiveUpdatePwdActivity target;

  @UiThread
  public LiveUpdatePwdActivity_ViewBinding(LiveUpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveUpdatePwdActivity_ViewBinding(LiveUpdatePwdActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Both fields must be EditText instances; a plain TextView under these ids would fail the cast
    // check.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_repwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'et_repwd'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveUpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes the binding single-use: a later unbind throws instead of repeating
    // the clearing.
    this.target = null;

    target.titleBar = null;
    target.et_pwd = null;
    target.et_repwd = null;
    target.tv_save = null;
  }
}
