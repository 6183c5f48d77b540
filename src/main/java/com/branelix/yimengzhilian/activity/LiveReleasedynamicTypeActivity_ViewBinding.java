/*
 * Looks up the six type tiles in the activity's view tree and stores them in its fields, and
 * clears them again when unbinding. With only the activity given, the root for the lookup is the
 * window's decor view. findRequiredView fails with the quoted field name when an id cannot be
 * found.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveReleasedynamicTypeActivity_ViewBinding implements Unbinder {
  private LiveReleasedynamicTypeActivity target;

  @UiThread
  public LiveReleasedynamicTypeActivity_ViewBinding(LiveReleasedynamicTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReleasedynamicTypeActivity_ViewBinding(LiveReleasedynamicTypeActivity target, View source) {
    this.target = target;

    target.ll_type1 = Utils.findRequiredView(source, R.id.ll_type1, "field 'll_type1'");
    target.ll_type2 = Utils.findRequiredView(source, R.id.ll_type2, "field 'll_type2'");
    target.ll_type3 = Utils.findRequiredView(source, R.id.ll_type3, "field 'll_type3'");
    target.ll_type4 = Utils.findRequiredView(source, R.id.ll_type4, "field 'll_type4'");
    target.ll_type5 = Utils.findRequiredView(source, R.id.ll_type5, "field 'll_type5'");
    target.ll_type6 = Utils.findRequiredView(source, R.id.ll_type6, "field 'll_type6'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReleasedynamicTypeActivity target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_type1 = null;
    target.ll_type2 = null;
    target.ll_type3 = null;
    target.ll_type4 = null;
    target.ll_type5 = null;
    target.ll_type6 = null;
  }
}
