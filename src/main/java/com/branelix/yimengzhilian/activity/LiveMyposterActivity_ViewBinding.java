/*
 * Binds three views: the title bar and the iv_qRcode image view, both type-checked, plus ll_poster
 * as a plain View. unbind clears all three, so the activity holds none of them afterwards.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds LiveMyposterActivity's view fields by id and clears them again on unbind.
 */
public class LiveMyposterActivity_ViewBinding implements Unbinder {
  private LiveMyposterActivity target;

  @UiThread
  public LiveMyposterActivity_ViewBinding(LiveMyposterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveMyposterActivity_ViewBinding(LiveMyposterActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.iv_qRcode = Utils.findRequiredViewAsType(source, R.id.iv_qRcode, "field 'iv_qRcode'", ImageView.class);
    // No cast is made here, so a view of any type with this id is accepted.
    target.ll_poster = Utils.findRequiredView(source, R.id.ll_poster, "field 'll_poster'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMyposterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check and throws.
    this.target = null;

    target.titleBar = null;
    target.iv_qRcode = null;
    target.ll_poster = null;
  }
}
