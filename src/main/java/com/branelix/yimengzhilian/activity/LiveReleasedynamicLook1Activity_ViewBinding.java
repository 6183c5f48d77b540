/*
 * Binds only a RecyclerView, with no title bar, into the activity's rv field and clears it on
 * unbind.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds LiveReleasedynamicLook1Activity's view fields by id and clears them again on unbind.
 */
public class LiveReleasedynamicLook1Activity_ViewBinding implements Unbinder {
  private LiveReleasedynamicLook1Activity target;

  @UiThread
  public LiveReleasedynamicLook1Activity_ViewBinding(LiveReleasedynamicLook1Activity target) {
    // Uses the decor view, so the content view must be set before this runs, or the lookup of
    // R.id.rv throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReleasedynamicLook1Activity_ViewBinding(LiveReleasedynamicLook1Activity target, View source) {
    this.target = target;

    // The type is checked; any other widget with this id makes binding fail.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReleasedynamicLook1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
