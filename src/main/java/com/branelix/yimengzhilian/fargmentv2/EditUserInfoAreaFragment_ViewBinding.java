/*
 * Binds the five view fields of EditUserInfoAreaFragment from its layout and clears them again on
 * unbind, so the fragment holds views only between the two calls.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class EditUserInfoAreaFragment_ViewBinding implements Unbinder {
  private EditUserInfoAreaFragment target;

  @UiThread
  public EditUserInfoAreaFragment_ViewBinding(EditUserInfoAreaFragment target, View source) {
    this.target = target;

    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", TextView.class);
    target.topbg = Utils.findRequiredViewAsType(source, R.id.topbg, "field 'topbg'", ImageView.class);
    target.vArea = Utils.findRequiredViewAsType(source, R.id.vArea, "field 'vArea'", TextView.class);
    target.vAge = Utils.findRequiredViewAsType(source, R.id.vAge, "field 'vAge'", TextView.class);
    target.vHigh = Utils.findRequiredViewAsType(source, R.id.vHigh, "field 'vHigh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoAreaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNext = null;
    target.topbg = null;
    target.vArea = null;
    target.vAge = null;
    target.vHigh = null;
  }
}
