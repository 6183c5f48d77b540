/*
 * Connects one address-choice row's views to the fields of ChooseAddressAdapter.ViewHolder: the
 * name, phone, default label, address text and selection image. The constructor fills the five
 * fields from the row. unbind clears them and can run only once per binding.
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

public class ChooseAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseAddressAdapter.ViewHolder target;

  @UiThread
  public ChooseAddressAdapter$ViewHolder_ViewBinding(ChooseAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws with the quoted
    // field name, so all five ids must exist in the row layout.
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.receive_name, "field 'receiveName'", TextView.class);
    target.receiveNumber = Utils.findRequiredViewAsType(source, R.id.receive_number, "field 'receiveNumber'", TextView.class);
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", TextView.class);
    target.receiveAddressContent = Utils.findRequiredViewAsType(source, R.id.receive_address_content, "field 'receiveAddressContent'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind fails at the check above.
    this.target = null;

    target.receiveName = null;
    target.receiveNumber = null;
    target.defaultAddress = null;
    target.receiveAddressContent = null;
    target.selectImg = null;
  }
}
