/*
 * Binds five views of AddBankActivity's layout to its fields and sets them back to null on unbind.
 * The one-argument constructor uses the window's decor view as the search root. Each lookup throws
 * if the id is absent or the view has another type. unbind may be called only once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'cardHolder'", TextView.class);
    target.cardReminder = Utils.findRequiredViewAsType(source, R.id.card_reminder, "field 'cardReminder'", ImageView.class);
    target.cardEdittext = Utils.findRequiredViewAsType(source, R.id.card_edittext, "field 'cardEdittext'", EditText.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankActivity target = this.target;
    // A repeated unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cardHolder = null;
    target.cardReminder = null;
    target.cardEdittext = null;
    target.nextStep = null;
  }
}
