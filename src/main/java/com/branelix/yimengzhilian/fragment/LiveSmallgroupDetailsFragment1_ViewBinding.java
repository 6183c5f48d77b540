/*
 * Looks up the required ScrollView sv_f1 in the given root view and assigns it to
 * LiveSmallgroupDetailsFragment1, then sets that field back to null in unbind.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveSmallgroupDetailsFragment1_ViewBinding implements Unbinder {
  private LiveSmallgroupDetailsFragment1 target;

  @UiThread
  public LiveSmallgroupDetailsFragment1_ViewBinding(LiveSmallgroupDetailsFragment1 target,
      View source) {
    this.target = target;

    target.sv_f1 = Utils.findRequiredViewAsType(source, R.id.sv_f1, "field 'sv_f1'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSmallgroupDetailsFragment1 target = this.target;
    // target is nulled on the first call, so a second unbind throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_f1 = null;
  }
}
