/*
 * Connects five views of UpdatePwdFragment (three inputs and two text buttons) to its fields by
 * id, and clears them again on unbind. Every lookup in the constructor is required, and a binding
 * can be cleared only once.
 */
package com.branelix.yimengzhilian.component_login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class UpdatePwdFragment_ViewBinding implements Unbinder {
  private UpdatePwdFragment target;

  @UiThread
  public UpdatePwdFragment_ViewBinding(UpdatePwdFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing from source or the view
    // is of another class.
    target.vGetCode = Utils.findRequiredViewAsType(source, R.id.vGetCode, "field 'vGetCode'", TextView.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", TextView.class);
    target.vPhone = Utils.findRequiredViewAsType(source, R.id.vPhone, "field 'vPhone'", EditText.class);
    target.vCode = Utils.findRequiredViewAsType(source, R.id.vCode, "field 'vCode'", EditText.class);
    target.vPwd = Utils.findRequiredViewAsType(source, R.id.vPwd, "field 'vPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdFragment target = this.target;
    // Calling unbind twice throws; clearing target before nulling the fields drops this object's
    // hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGetCode = null;
    target.vNext = null;
    target.vPhone = null;
    target.vCode = null;
    target.vPwd = null;
  }
}
