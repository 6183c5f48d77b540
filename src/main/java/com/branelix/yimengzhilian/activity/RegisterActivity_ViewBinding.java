/*
 * Connects RegisterActivity to its inflated layout. The two-argument constructor searches a root
 * view for each required id and stores the result in one of twelve activity fields. It also
 * attaches debounced listeners that send clicks on six views to the activity's single onClick. The
 * one-argument constructor uses the window's decor view as that root, so it must run after the
 * content view is set. unbind reverses every step and leaves the activity's bound fields null.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds RegisterActivity's view fields by id and routes the clicks to onClick; unbind() clears them
 * again and may run only once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind reads its null as the sign that bindings are
   * already cleared.
   */
  private RegisterActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewActivityRegisterButtonGetValidate;

  private View viewActivityRegisterButtonRegister;

  private View viewActivityRegisterImageViewAgree;

  private View viewActivityRegisterTextViewGoLogin;

  private View viewActivityRegisterTextViewAgreement;

  private View viewActivityRegisterUserDelete;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so any hierarchy that contains these ids can be
   * bound, not only the activity window. If one lookup throws, fields assigned before it stay set
   * and no binder is returned.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance goes to the field, the saved reference
    // and the listener.
    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.deleteName = Utils.findRequiredViewAsType(source, R.id.activity_register_img_delete, "field 'deleteName'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_username, "field 'phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_password, "field 'et_password'", EditText.class);
    target.passwordAgain = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_password_again, "field 'passwordAgain'", EditText.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
    // Found once and then cast, so a missing id and a wrong type are reported separately, each
    // naming the field and the method.
    view = Utils.findRequiredView(source, R.id.activity_register_button_getValidate, "field 'bt_validate' and method 'onClick'");
    target.bt_validate = Utils.castView(view, R.id.activity_register_button_getValidate, "field 'bt_validate'", TextView.class);
    viewActivityRegisterButtonGetValidate = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the activity has to tell the clicks apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_button_register, "field 'activity_register_button_register' and method 'onClick'");
    target.activity_register_button_register = Utils.castView(view, R.id.activity_register_button_register, "field 'activity_register_button_register'", Button.class);
    viewActivityRegisterButtonRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_validate = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_validate, "field 'et_validate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_register_imageView_agree, "field 'iv_agree' and method 'onClick'");
    target.iv_agree = Utils.castView(view, R.id.activity_register_imageView_agree, "field 'iv_agree'", ImageView.class);
    viewActivityRegisterImageViewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightNowLogin = Utils.findRequiredViewAsType(source, R.id.right_now_login, "field 'rightNowLogin'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Bound as a plain View, so no type check applies to this one.
    target.image_account_clear = Utils.findRequiredView(source, R.id.image_account_clear, "field 'image_account_clear'");
    // Views bound only for clicks get no activity field; the binding's saved reference is the only
    // one kept.
    view = Utils.findRequiredView(source, R.id.activity_register_textView_goLogin, "method 'onClick'");
    viewActivityRegisterTextViewGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_textView_agreement, "method 'onClick'");
    viewActivityRegisterTextViewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_user_delete, "method 'onClick'");
    viewActivityRegisterUserDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so these bindings are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be reached after this.target is cleared
    // on the next lines.
    RegisterActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any later callback that reads them
    // gets null.
    target.deleteName = null;
    target.phone = null;
    target.et_password = null;
    target.passwordAgain = null;
    target.inviteCode = null;
    target.bt_validate = null;
    target.activity_register_button_register = null;
    target.et_validate = null;
    target.iv_agree = null;
    target.rightNowLogin = null;
    target.titleBar = null;
    target.image_account_clear = null;

    // Detaching the listeners drops the anonymous classes that still reference target.
    viewActivityRegisterButtonGetValidate.setOnClickListener(null);
    // Cleared only after the listener is removed, so the binding ends up holding no views at all.
    viewActivityRegisterButtonGetValidate = null;
    viewActivityRegisterButtonRegister.setOnClickListener(null);
    viewActivityRegisterButtonRegister = null;
    viewActivityRegisterImageViewAgree.setOnClickListener(null);
    viewActivityRegisterImageViewAgree = null;
    viewActivityRegisterTextViewGoLogin.setOnClickListener(null);
    viewActivityRegisterTextViewGoLogin = null;
    viewActivityRegisterTextViewAgreement.setOnClickListener(null);
    viewActivityRegisterTextViewAgreement = null;
    viewActivityRegisterUserDelete.setOnClickListener(null);
    viewActivityRegisterUserDelete = null;
  }
}
