/*
 * Connects each annotated view field of PayPasswordActivity to the view with the matching id found
 * under a root view, and releases them again. The single-argument constructor uses the activity
 * window's decor view as that root. unbind clears the target reference first, so a second call
 * throws instead of repeating the work.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.tuo.customview.VerificationCodeView;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as released.
   */
  private PayPasswordActivity target;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup is a required one: a layout without this id, or with a view of another type,
    // fails here rather than later with a null field.
    target.payText = Utils.findRequiredViewAsType(source, R.id.pay_text, "field 'payText'", TextView.class);
    target.newIcv = Utils.findRequiredViewAsType(source, R.id.newIcv, "field 'newIcv'", VerificationCodeView.class);
    target.icv = Utils.findRequiredViewAsType(source, R.id.icv, "field 'icv'", VerificationCodeView.class);
    target.sureSetting = Utils.findRequiredViewAsType(source, R.id.sure_setting, "field 'sureSetting'", Button.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.forget_pay_password, "field 'tv'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.payTextAgain = Utils.findRequiredViewAsType(source, R.id.pay_text_again, "field 'payTextAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordActivity target = this.target;
    // Guards against double unbinding; the reference is cleared before the fields, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once it is done with them.
    target.payText = null;
    target.newIcv = null;
    target.icv = null;
    target.sureSetting = null;
    target.tv = null;
    target.titleBar = null;
    target.payTextAgain = null;
  }
}
