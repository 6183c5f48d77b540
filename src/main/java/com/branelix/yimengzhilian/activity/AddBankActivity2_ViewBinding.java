/*
 * Binds eleven views of AddBankActivity2's layout to the activity's fields and clears them again
 * on unbind. The one-argument constructor searches the window's decor view and hands off to the
 * two-argument one, which looks up each id and casts it to the expected widget type, throwing if a
 * view is missing or has another type. unbind may run only once, because it drops the target
 * reference before clearing the fields.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class AddBankActivity2_ViewBinding implements Unbinder {
  private AddBankActivity2 target;

  @UiThread
  public AddBankActivity2_ViewBinding(AddBankActivity2 target) {
    // The decor view is the root of the whole window, so the lookups below find the activity's
    // views only after its content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity2_ViewBinding(AddBankActivity2 target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", EditText.class);
    target.nameReminder = Utils.findRequiredViewAsType(source, R.id.name_reminder, "field 'nameReminder'", ImageView.class);
    target.idsEdittext = Utils.findRequiredViewAsType(source, R.id.ids_edittext, "field 'idsEdittext'", EditText.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", EditText.class);
    target.cardBankLayout = Utils.findRequiredViewAsType(source, R.id.card_bank_layout, "field 'cardBankLayout'", LinearLayout.class);
    target.cardBank = Utils.findRequiredViewAsType(source, R.id.card_bank, "field 'cardBank'", TextView.class);
    target.phoneEdittext = Utils.findRequiredViewAsType(source, R.id.phone_edittext, "field 'phoneEdittext'", EditText.class);
    target.codeEdittext = Utils.findRequiredViewAsType(source, R.id.code_edittext, "field 'codeEdittext'", EditText.class);
    // The field name and the layout id differ here, so a rename must change both the field and the
    // id.
    target.getCode = Utils.findRequiredViewAsType(source, R.id.bank_button_getCode, "field 'getCode'", Button.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankActivity2 target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, which makes any later unbind call fail at the check above.
    this.target = null;

    target.titleBar = null;
    target.cardName = null;
    target.nameReminder = null;
    target.idsEdittext = null;
    target.cardNumber = null;
    target.cardBankLayout = null;
    target.cardBank = null;
    target.phoneEdittext = null;
    target.codeEdittext = null;
    target.getCode = null;
    target.nextStep = null;
  }
}
