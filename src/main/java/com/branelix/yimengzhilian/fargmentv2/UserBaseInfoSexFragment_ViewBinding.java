/*
 * Connects UserBaseInfoSexFragment's three view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor fills the fields. unbind nulls them
 * together with the stored target, so a second unbind throws.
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

public class UserBaseInfoSexFragment_ViewBinding implements Unbinder {
  private UserBaseInfoSexFragment target;

  @UiThread
  public UserBaseInfoSexFragment_ViewBinding(UserBaseInfoSexFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.vMan = Utils.findRequiredViewAsType(source, R.id.vMan, "field 'vMan'", ImageView.class);
    target.vWoman = Utils.findRequiredViewAsType(source, R.id.vWoman, "field 'vWoman'", ImageView.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBaseInfoSexFragment target = this.target;
    // The null target means unbind already ran, so this makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMan = null;
    target.vWoman = null;
    target.vNext = null;
  }
}
