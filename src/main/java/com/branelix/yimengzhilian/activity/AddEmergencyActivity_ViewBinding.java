/*
 * Looks up each view field of AddEmergencyActivity by its layout id, checks its type and assigns
 * it, then clears those fields again on unbind.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class AddEmergencyActivity_ViewBinding implements Unbinder {
  private AddEmergencyActivity target;

  @UiThread
  public AddEmergencyActivity_ViewBinding(AddEmergencyActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmergencyActivity_ViewBinding(AddEmergencyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time rather than at first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.emergencyContact = Utils.findRequiredViewAsType(source, R.id.emergency_contact, "field 'emergencyContact'", EditText.class);
    target.relation = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relation'", EditText.class);
    target.emergencyPhone = Utils.findRequiredViewAsType(source, R.id.emergency_phone, "field 'emergencyPhone'", EditText.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmergencyActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first so these
    // bindings cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.emergencyContact = null;
    target.relation = null;
    target.emergencyPhone = null;
    target.nextStep = null;
  }
}
