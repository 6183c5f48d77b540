/*
 * Connects one list row's views to the holder fields of AccreditPersonAdapter.ViewHolder and
 * releases them later. The constructor fills the fields from the inflated row, and unbind clears
 * them; unbind may run only once per binding.
 */
package com.branelix.yimengzhilian.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.CircleTextImageView;

public class AccreditPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccreditPersonAdapter.ViewHolder target;

  @UiThread
  public AccreditPersonAdapter$ViewHolder_ViewBinding(AccreditPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view by id and checks the view's type. A missing or mistyped
    // view fails at once, with the quoted field name in the error.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleTextImageView.class);
    target.accreditName = Utils.findRequiredViewAsType(source, R.id.accredit_name, "field 'accreditName'", TextView.class);
    target.accreditNumber = Utils.findRequiredViewAsType(source, R.id.accredit_number, "field 'accreditNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccreditPersonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as released, so a second unbind call fails at the check
    // above.
    this.target = null;

    target.circleImageView = null;
    target.accreditName = null;
    target.accreditNumber = null;
  }
}
