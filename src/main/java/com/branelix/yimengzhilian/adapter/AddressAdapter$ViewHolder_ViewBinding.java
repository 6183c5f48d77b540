/*
 * Connects one address row's views to the fields of AddressAdapter.ViewHolder: the name, phone and
 * address texts, the default-marker icon and label, and three clickable LinearLayout areas. The
 * constructor fills all eight fields from the inflated row. unbind sets them back to null and
 * works only once.
 */
package com.branelix.yimengzhilian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is found by id in source and checked against the expected class. If one is missing
    // or has another type, the lookup throws and names the field in quotes, so a layout change
    // must keep all eight ids.
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.receive_name, "field 'receiveName'", TextView.class);
    target.receiveNumber = Utils.findRequiredViewAsType(source, R.id.receive_number, "field 'receiveNumber'", TextView.class);
    target.receiveAddressContent = Utils.findRequiredViewAsType(source, R.id.receive_address_content, "field 'receiveAddressContent'", TextView.class);
    target.isnotSelectIcon = Utils.findRequiredViewAsType(source, R.id.isnot_select_icon, "field 'isnotSelectIcon'", ImageView.class);
    target.setDefault = Utils.findRequiredViewAsType(source, R.id.set_default, "field 'setDefault'", TextView.class);
    target.isnotSelect = Utils.findRequiredViewAsType(source, R.id.isnot_select, "field 'isnotSelect'", LinearLayout.class);
    target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", LinearLayout.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // Because target is set to null just below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiveName = null;
    target.receiveNumber = null;
    target.receiveAddressContent = null;
    target.isnotSelectIcon = null;
    target.setDefault = null;
    target.isnotSelect = null;
    target.bianji = null;
    target.shanchu = null;
  }
}
