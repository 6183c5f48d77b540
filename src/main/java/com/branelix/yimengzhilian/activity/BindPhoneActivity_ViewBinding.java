/*
 * Connects BindPhoneActivity to its layout in two passes over the same view tree. The first pass
 * fills seven typed fields: the title bar, three EditTexts, an ImageView and two Buttons. The
 * second pass looks up seven views by id and gives each a debouncing listener that forwards to
 * target.onClick; three of these views are ones already stored in fields. Every lookup is
 * required, so the layout must contain all eleven distinct ids. The seven View fields keep the
 * clicked views, so unbind can remove their listeners after the activity's fields are cleared.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds BindPhoneActivity's view fields by id and routes the clicks to onClick; unbind() clears
 * them again and may run only once.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null here marks the binder as already cleared.
   */
  private BindPhoneActivity target;

  /**
   * Each of the seven View fields holds one clicked view only so that unbind can detach its
   * listener.
   */
  private View view2131296400;

  private View view2131296403;

  private View view2131296392;

  private View view2131296399;

  private View view2131296401;

  private View view2131296393;

  private View view2131296402;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_username, "field 'phone'", EditText.class);
    target.et_validate = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_validate, "field 'et_validate'", EditText.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
    // img_delete, bt_validate and button are looked up again below for their listeners. The same
    // id in the same tree returns the same view, so the field and the listener refer to one
    // widget.
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.activity_register_img_delete, "field 'img_delete'", ImageView.class);
    target.bt_validate = Utils.findRequiredViewAsType(source, R.id.activity_register_button_getValidate, "field 'bt_validate'", Button.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.activity_register_button_register, "field 'button'", Button.class);
    // This lookup is untyped because attaching a listener needs only a View, so no cast is made.
    view = Utils.findRequiredView(source, R.id.activity_register_img_delete, "method 'onClick'");
    view2131296400 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, which receives the clicked view and has to
        // branch on it to know which action was requested.
        target.onClick(p0);
      }
    });
    // activity_register_user_delete gets a listener but sets no activity field, so this binder's
    // view field is its only stored reference.
    view = Utils.findRequiredView(source, R.id.activity_register_user_delete, "method 'onClick'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_button_getValidate, "method 'onClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_imageView_agree, "method 'onClick'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_textView_agreement, "method 'onClick'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_button_register, "method 'onClick'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_textView_goLogin, "method 'onClick'");
    view2131296402 = view;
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
    BindPhoneActivity target = this.target;
    // Throws on a second call, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code that runs later must not touch them.
    target.titleBar = null;
    target.phone = null;
    target.et_validate = null;
    target.inviteCode = null;
    target.img_delete = null;
    target.bt_validate = null;
    target.button = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captures the
    // final target, so the activity no longer stays reachable through its views.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
