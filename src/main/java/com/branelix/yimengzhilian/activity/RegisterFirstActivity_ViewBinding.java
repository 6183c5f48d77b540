/*
 * Binds the phone and code inputs, a delete icon, the get-code button and an agreement text of a
 * RegisterFirstActivity layout. Clicks on five views go to the activity's single onClick, which
 * gets the clicked view so it can tell them apart. Two of those views, the go-login text and the
 * next button, have no activity field and are reached only through this object's own references.
 * unbind() nulls the six fields first and then detaches all five listeners.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds RegisterFirstActivity's view fields by id and routes the clicks to onClick; unbind() clears
 * them again and may run only once.
 */
public class RegisterFirstActivity_ViewBinding implements Unbinder {
  private RegisterFirstActivity target;

  /**
   * Each of the five held views is set once in the constructor and cleared in unbind(). They exist
   * so listeners can be removed, including from views that have no activity field.
   */
  private View viewActivityRegisterImgDelete;

  private View viewActivityRegisterButtonGetValidate;

  private View viewActivityRegisterTextViewAgreement;

  private View viewActivityRegisterTextViewGoLogin;

  private View viewNextButtonRegister;

  @UiThread
  public RegisterFirstActivity_ViewBinding(RegisterFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because five anonymous listeners capture it.
   */
  @UiThread
  public RegisterFirstActivity_ViewBinding(final RegisterFirstActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The id is activity_register_editText_phone but the field is phone; the field name appears
    // only in error messages.
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_register_img_delete, "field 'img_delete' and method 'onClick'");
    // Throws IllegalStateException if the view under this id is not an ImageView.
    target.img_delete = Utils.castView(view, R.id.activity_register_img_delete, "field 'img_delete'", ImageView.class);
    viewActivityRegisterImgDelete = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_validate = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_validate, "field 'et_validate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_register_button_getValidate, "field 'bt_validate' and method 'onClick'");
    target.bt_validate = Utils.castView(view, R.id.activity_register_button_getValidate, "field 'bt_validate'", Button.class);
    viewActivityRegisterButtonGetValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_textView_agreement, "field 'text' and method 'onClick'");
    target.text = Utils.castView(view, R.id.activity_register_textView_agreement, "field 'text'", TextView.class);
    viewActivityRegisterTextViewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id here, or for the next button, fails with a message naming only onClick, since
    // no field depends on either.
    view = Utils.findRequiredView(source, R.id.activity_register_textView_goLogin, "method 'onClick'");
    viewActivityRegisterTextViewGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button_register, "method 'onClick'");
    viewNextButtonRegister = view;
    // Clicks here and on the other four views pass through Butter Knife's shared debounce flag. Of
    // several taps within one main-thread turn, only the first reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phone = null;
    target.img_delete = null;
    target.et_validate = null;
    target.bt_validate = null;
    target.text = null;

    // Only the first unbind() gets this far, so all five held views are still non-null here.
    viewActivityRegisterImgDelete.setOnClickListener(null);
    viewActivityRegisterImgDelete = null;
    viewActivityRegisterButtonGetValidate.setOnClickListener(null);
    viewActivityRegisterButtonGetValidate = null;
    viewActivityRegisterTextViewAgreement.setOnClickListener(null);
    viewActivityRegisterTextViewAgreement = null;
    viewActivityRegisterTextViewGoLogin.setOnClickListener(null);
    viewActivityRegisterTextViewGoLogin = null;
    viewNextButtonRegister.setOnClickListener(null);
    viewNextButtonRegister = null;
  }
}
