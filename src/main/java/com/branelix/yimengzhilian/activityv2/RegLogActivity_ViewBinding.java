/*
 * Butter Knife binder for RegLogActivity: it finds vReg, vLogin and vXY in the decor view or a
 * given root, throwing if an id is missing or has the wrong view type, and unbind clears all
 * three.
 */
package com.branelix.yimengzhilian.activityv2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class RegLogActivity_ViewBinding implements Unbinder {
  private RegLogActivity target;

  @UiThread
  public RegLogActivity_ViewBinding(RegLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegLogActivity_ViewBinding(RegLogActivity target, View source) {
    this.target = target;

    target.vReg = Utils.findRequiredViewAsType(source, R.id.vReg, "field 'vReg'", TextView.class);
    target.vLogin = Utils.findRequiredViewAsType(source, R.id.vLogin, "field 'vLogin'", TextView.class);
    target.vXY = Utils.findRequiredViewAsType(source, R.id.vXY, "field 'vXY'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegLogActivity target = this.target;
    // The target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vReg = null;
    target.vLogin = null;
    target.vXY = null;
  }
}
