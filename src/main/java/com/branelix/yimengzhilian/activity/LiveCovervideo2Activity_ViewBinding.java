/*
 * Fills the four view fields of LiveCovervideo2Activity by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup is required, so a
 * missing id or a view of the wrong type fails during binding rather than later. unbind nulls the
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.branelix.yimengzhilian.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveCovervideo2Activity_ViewBinding implements Unbinder {
  private LiveCovervideo2Activity target;

  @UiThread
  public LiveCovervideo2Activity_ViewBinding(LiveCovervideo2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCovervideo2Activity_ViewBinding(LiveCovervideo2Activity target, View source) {
    this.target = target;

    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SurfaceView.class);
    target.ll_question_list = Utils.findRequiredView(source, R.id.ll_question_list, "field 'll_question_list'");
    target.v_start_recording = Utils.findRequiredView(source, R.id.v_start_recording, "field 'v_start_recording'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCovervideo2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv = null;
    target.ll_question_list = null;
    target.v_start_recording = null;
    target.tv_title = null;
  }
}
