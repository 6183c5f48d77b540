/*
 * Connects LoginActivity2's view fields to the views in a layout and clears them again on unbind.
 * The one-argument constructor searches the whole window through its decor view, and the
 * two-argument one searches any given root. Each lookup names its field, so a missing id or a view
 * of the wrong type fails with a message that shows which field was affected. unbind may run only
 * once: it drops the target first, then nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings are already cleared.
   */
  private LoginActivity2 target;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // The decor view is the root of the whole window, so this constructor is meant for use after
    // the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_login_editText_username, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.activity_login_editText_password, "field 'etPassword'", EditText.class);
    target.goRegister = Utils.findRequiredViewAsType(source, R.id.activity_login_textView_goRegister, "field 'goRegister'", TextView.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.activity_login_textView_goPassword, "field 'forgetPassword'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.activity_login_button_login, "field 'btnLogin'", Button.class);
    target.agreeImg = Utils.findRequiredViewAsType(source, R.id.activity_register_imageView_agree, "field 'agreeImg'", ImageView.class);
    target.agreeText = Utils.findRequiredViewAsType(source, R.id.activity_register_textView_agreement, "field 'agreeText'", TextView.class);
    target.loginImgWeixin = Utils.findRequiredViewAsType(source, R.id.login_img_weixin, "field 'loginImgWeixin'", ImageView.class);
    target.loginImgQq = Utils.findRequiredViewAsType(source, R.id.login_img_qq, "field 'loginImgQq'", ImageView.class);
    // Bound with findRequiredView and no type argument, so this field receives the view as a plain
    // View.
    target.image_account_clear = Utils.findRequiredView(source, R.id.image_account_clear, "field 'image_account_clear'");
    target.image_pwd_encryption = Utils.findRequiredViewAsType(source, R.id.image_pwd_encryption, "field 'image_pwd_encryption'", ImageView.class);
    target.linear_jizhu_pwd = Utils.findRequiredView(source, R.id.linear_jizhu_pwd, "field 'linear_jizhu_pwd'");
    target.image_jizhu_pwd = Utils.findRequiredViewAsType(source, R.id.image_jizhu_pwd, "field 'image_jizhu_pwd'", ImageView.class);
    target.image_tel_login = Utils.findRequiredView(source, R.id.image_tel_login, "field 'image_tel_login'");
    target.tv_next = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
    target.tv_userAgreement = Utils.findRequiredViewAsType(source, R.id.tv_userAgreement, "field 'tv_userAgreement'", TextView.class);
    target.tv_privacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacyPolicy, "field 'tv_privacyPolicy'", TextView.class);
    // The WebView and the no-network views are bound here together with the login form, so the
    // layout must contain all of them.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.ll_nonet = Utils.findRequiredView(source, R.id.ll_nonet, "field 'll_nonet'");
    target.tv_nonet_refresh = Utils.findRequiredView(source, R.id.tv_nonet_refresh, "field 'tv_nonet_refresh'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity2 target = this.target;
    // Guards against a double unbind, which would otherwise null fields that may already belong to
    // a later binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references, so the activity no longer holds them after
    // unbind.
    target.etName = null;
    target.etPassword = null;
    target.goRegister = null;
    target.forgetPassword = null;
    target.btnLogin = null;
    target.agreeImg = null;
    target.agreeText = null;
    target.loginImgWeixin = null;
    target.loginImgQq = null;
    target.image_account_clear = null;
    target.image_pwd_encryption = null;
    target.linear_jizhu_pwd = null;
    target.image_jizhu_pwd = null;
    target.image_tel_login = null;
    target.tv_next = null;
    target.tv_userAgreement = null;
    target.tv_privacyPolicy = null;
    target.wv = null;
    target.ll_nonet = null;
    target.tv_nonet_refresh = null;
  }
}
