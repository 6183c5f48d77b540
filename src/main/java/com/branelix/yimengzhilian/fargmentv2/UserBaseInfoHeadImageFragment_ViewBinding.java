/*
 * Assigns the fragment's vHead and vNext fields from the inflated view in the constructor and
 * clears them in unbind. findRequiredViewAsType throws if either id is missing or its view has the
 * wrong type, and because unbind nulls target, a second unbind throws IllegalStateException.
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

public class UserBaseInfoHeadImageFragment_ViewBinding implements Unbinder {
  private UserBaseInfoHeadImageFragment target;

  @UiThread
  public UserBaseInfoHeadImageFragment_ViewBinding(UserBaseInfoHeadImageFragment target,
      View source) {
    this.target = target;

    target.vHead = Utils.findRequiredViewAsType(source, R.id.vHead, "field 'vHead'", ImageView.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBaseInfoHeadImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHead = null;
    target.vNext = null;
  }
}
