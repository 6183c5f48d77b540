/*
 * Assigns an EditInput's three view fields by looking up child views by id under a source view,
 * and unbind detaches them again. A binding holds its target until unbind, which nulls each field
 * and can succeed only once.
 */
package com.branelix.yimengzhilian.view.rightGravityEditText;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class EditInput_ViewBinding implements Unbinder {
  private EditInput target;

  @UiThread
  public EditInput_ViewBinding(EditInput target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public EditInput_ViewBinding(EditInput target, View source) {
    this.target = target;

    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", SelectionEditText.class);
    target.mTvEtHint = Utils.findRequiredViewAsType(source, R.id.tv_et_hint, "field 'mTvEtHint'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInput target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mTvEtHint = null;
    target.mLl = null;
  }
}
