/*
 * Fills LoginActivity's thirteen @BindView fields from a layout and clears them on unbind. Lookups
 * start at the window's decor view unless a root view is passed in. Each field is found by the
 * same id as in its @BindView annotation and cast to the declared type. A missing view fails at
 * once with the field's name. unbind nulls the target before the fields, so a second call throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching the decor view requires setContentView to have run already, or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each ID and type here must match the @BindView declaration and the layout. For example,
    // vLayout has to be a ConstraintLayout or the lookup fails.
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.vNotice2 = Utils.findRequiredViewAsType(source, R.id.vNotice2, "field 'vNotice2'", TextView.class);
    target.vPhone = Utils.findRequiredViewAsType(source, R.id.vPhone, "field 'vPhone'", EditText.class);
    target.vPwd = Utils.findRequiredViewAsType(source, R.id.vPwd, "field 'vPwd'", EditText.class);
    target.vSendCode = Utils.findRequiredViewAsType(source, R.id.vSendCode, "field 'vSendCode'", TextView.class);
    target.vReadBook = Utils.findRequiredViewAsType(source, R.id.vReadBook, "field 'vReadBook'", CheckBox.class);
    target.vUserRead = Utils.findRequiredViewAsType(source, R.id.vUserRead, "field 'vUserRead'", LinearLayout.class);
    target.vPwdLogin = Utils.findRequiredViewAsType(source, R.id.vPwdLogin, "field 'vPwdLogin'", TextView.class);
    target.vQuestion = Utils.findRequiredViewAsType(source, R.id.vQuestion, "field 'vQuestion'", TextView.class);
    target.vVersion = Utils.findRequiredViewAsType(source, R.id.vVersion, "field 'vVersion'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", ImageView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    target.vLayout = Utils.findRequiredViewAsType(source, R.id.vLayout, "field 'vLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind is an error, because this.target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order as they were bound; LoginActivity's handlers must
    // not run after this point.
    target.notice = null;
    target.vNotice2 = null;
    target.vPhone = null;
    target.vPwd = null;
    target.vSendCode = null;
    target.vReadBook = null;
    target.vUserRead = null;
    target.vPwdLogin = null;
    target.vQuestion = null;
    target.vVersion = null;
    target.wechat = null;
    target.xieyi = null;
    target.vLayout = null;
  }
}
