/*
 * Looks up DepositMoneyActivity's title bar, balance and text labels, the four input fields, the
 * submit button and the helper layout by id and stores them in its fields, then nulls them all on
 * unbind.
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

/**
 * Holds the bound activity only until unbind, so it can detect a repeated unbind.
 */
public class DepositMoneyActivity_ViewBinding implements Unbinder {
  private DepositMoneyActivity target;

  @UiThread
  public DepositMoneyActivity_ViewBinding(DepositMoneyActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositMoneyActivity_ViewBinding(DepositMoneyActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately, naming the field, when the id is missing or the view is of
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.theMoney = Utils.findRequiredViewAsType(source, R.id.the_money, "field 'theMoney'", TextView.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'payText'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // The edit_phone view goes into editPhone, which the activity fills from the "openingbank"
    // extra.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.submitAppeal = Utils.findRequiredViewAsType(source, R.id.submit_appeal, "field 'submitAppeal'", Button.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositMoneyActivity target = this.target;
    // Unbinding works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbind.
    target.titleBar = null;
    target.theMoney = null;
    target.payText = null;
    target.editName = null;
    target.editPhone = null;
    target.editBank = null;
    target.editMoney = null;
    target.submitAppeal = null;
    target.helperLayout = null;
  }
}
