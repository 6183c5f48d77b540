/*
 * Binds LiveCovervideo3Activity's VideoView and title TextView by id and nulls both on unbind;
 * unlike LiveCovervideoActivity, it has no EaseTitleBar.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds LiveCovervideo3Activity's view fields by id and clears them again on unbind.
 */
public class LiveCovervideo3Activity_ViewBinding implements Unbinder {
  private LiveCovervideo3Activity target;

  @UiThread
  public LiveCovervideo3Activity_ViewBinding(LiveCovervideo3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCovervideo3Activity_ViewBinding(LiveCovervideo3Activity target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException naming the field if the vv or tv_title id is absent
    // or holds another view type.
    target.vv = Utils.findRequiredViewAsType(source, R.id.vv, "field 'vv'", VideoView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCovervideo3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a later unbind on this binder throw.
    this.target = null;

    target.vv = null;
    target.tv_title = null;
  }
}
