/*
 * Links the address form's seven view fields to views in a layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the other takes any root
 * view. findRequiredViewAsType throws when an id is missing or its view has a different type.
 * unbind works once: it clears the target and every field, and a second call throws
 * IllegalStateException.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", Button.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.addressArea = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'addressArea'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddNewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeat call stops at the null check above.
    this.target = null;

    target.titleBar = null;
    target.addressPhone = null;
    target.switchButton = null;
    target.addButton = null;
    target.editName = null;
    target.addressArea = null;
    target.addressName = null;
  }
}
