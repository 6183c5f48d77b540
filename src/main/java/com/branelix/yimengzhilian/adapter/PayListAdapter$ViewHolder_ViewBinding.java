/*
 * Binds PayListAdapter.ViewHolder's three fields to the views with matching ids in a row view, and
 * clears them again in unbind. The constructor runs lookups against the given source view, and
 * unbind nulls the holder's fields and the stored target.
 */
package com.branelix.yimengzhilian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class PayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayListAdapter.ViewHolder target;

  @UiThread
  public PayListAdapter$ViewHolder_ViewBinding(PayListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
    target.bankText = Utils.findRequiredViewAsType(source, R.id.bank_text, "field 'bankText'", TextView.class);
    target.chooseIcon = Utils.findRequiredViewAsType(source, R.id.choose_icon, "field 'chooseIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListAdapter.ViewHolder target = this.target;
    // unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankIcon = null;
    target.bankText = null;
    target.chooseIcon = null;
  }
}
