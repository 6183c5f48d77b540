/*
 * Looks up each of AddGuaranteeActivity's bound views by layout id, checks its type and stores it
 * in the matching field, then nulls all of them again in unbind. The text views written by the
 * date picker and the rows given click listeners are all covered, so the fields onCreate and
 * onClick use are set before use.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class AddGuaranteeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AddGuaranteeActivity target;

  @UiThread
  public AddGuaranteeActivity_ViewBinding(AddGuaranteeActivity target) {
    // Delegates with the window's decor view as the search root, so views anywhere in the activity
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGuaranteeActivity_ViewBinding(AddGuaranteeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view is not
    // of the requested class; for example, insurance_start must be a TextView because the picker
    // calls setText on it.
    target.sureNext = Utils.findRequiredViewAsType(source, R.id.sure_next, "field 'sureNext'", Button.class);
    target.layoutInsurancePerson = Utils.findRequiredViewAsType(source, R.id.layout_insurance_person, "field 'layoutInsurancePerson'", LinearLayout.class);
    target.layoutInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.layout_insurance_company, "field 'layoutInsuranceCompany'", LinearLayout.class);
    target.layoutInsuranceType = Utils.findRequiredViewAsType(source, R.id.layout_insurance_type, "field 'layoutInsuranceType'", LinearLayout.class);
    target.layoutInsuranceStart = Utils.findRequiredViewAsType(source, R.id.layout_insurance_start, "field 'layoutInsuranceStart'", LinearLayout.class);
    target.layoutInsuranceEnd = Utils.findRequiredViewAsType(source, R.id.layout_insurance_end, "field 'layoutInsuranceEnd'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.insurancePerson = Utils.findRequiredViewAsType(source, R.id.insurance_person, "field 'insurancePerson'", TextView.class);
    target.insuranceCompany = Utils.findRequiredViewAsType(source, R.id.insurance_company, "field 'insuranceCompany'", TextView.class);
    target.insuranceType = Utils.findRequiredViewAsType(source, R.id.insurance_type, "field 'insuranceType'", TextView.class);
    target.insuranceName = Utils.findRequiredViewAsType(source, R.id.insurance_name, "field 'insuranceName'", EditText.class);
    target.insuranceNum = Utils.findRequiredViewAsType(source, R.id.insurance_num, "field 'insuranceNum'", EditText.class);
    target.insuranceStart = Utils.findRequiredViewAsType(source, R.id.insurance_start, "field 'insuranceStart'", TextView.class);
    target.insuranceEnd = Utils.findRequiredViewAsType(source, R.id.insurance_end, "field 'insuranceEnd'", TextView.class);
    target.insuranceMoney = Utils.findRequiredViewAsType(source, R.id.insurance_money, "field 'insuranceMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGuaranteeActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than clearing a target that is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the activity no longer holds its views; touching one after
    // this gives a NullPointerException.
    target.sureNext = null;
    target.layoutInsurancePerson = null;
    target.layoutInsuranceCompany = null;
    target.layoutInsuranceType = null;
    target.layoutInsuranceStart = null;
    target.layoutInsuranceEnd = null;
    target.titleBar = null;
    target.insurancePerson = null;
    target.insuranceCompany = null;
    target.insuranceType = null;
    target.insuranceName = null;
    target.insuranceNum = null;
    target.insuranceStart = null;
    target.insuranceEnd = null;
    target.insuranceMoney = null;
  }
}
