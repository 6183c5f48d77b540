/*
 * Connects the four views of InputPwdFragment to its fields by id and later clears them. The
 * constructor looks up each view in source and must succeed for all four. unbind nulls the fields
 * and may run only once per binding.
 */
package com.branelix.yimengzhilian.component_login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class InputPwdFragment_ViewBinding implements Unbinder {
  private InputPwdFragment target;

  @UiThread
  public InputPwdFragment_ViewBinding(InputPwdFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has another type.
    target.vPwd = Utils.findRequiredViewAsType(source, R.id.vPwd, "field 'vPwd'", EditText.class);
    target.vShowPwd = Utils.findRequiredViewAsType(source, R.id.vShowPwd, "field 'vShowPwd'", ImageView.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", TextView.class);
    target.vForgetPwd = Utils.findRequiredViewAsType(source, R.id.vForgetPwd, "field 'vForgetPwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPwdFragment target = this.target;
    // A second unbind throws because target has already been cleared; nulling target first drops
    // the binding's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPwd = null;
    target.vShowPwd = null;
    target.vNext = null;
    target.vForgetPwd = null;
  }
}
