package com.branelix.yimengzhilian.fargmentv2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class EditUserInfoArea2Fragment_ViewBinding implements Unbinder {
  private EditUserInfoArea2Fragment target;

  @UiThread
  public EditUserInfoArea2Fragment_ViewBinding(EditUserInfoArea2Fragment target, View source) {
    this.target = target;

    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
    target.vArea = Utils.findRequiredViewAsType(source, R.id.vArea, "field 'vArea'", TextView.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoArea2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.vArea = null;
    target.vNext = null;
  }
}
