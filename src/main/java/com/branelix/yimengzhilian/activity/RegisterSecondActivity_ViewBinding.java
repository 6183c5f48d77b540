/*
 * Connects a RegisterSecondActivity to its views. The constructor looks up each required view by
 * id, stores it in the activity's fields, and installs listeners that forward clicks to the
 * activity's onClick. It keeps the clicked views so unbind() can detach them later. The content
 * view must be set before construction. unbind() reverses every assignment and removes both
 * listeners.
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
 * Binds RegisterSecondActivity's view fields by id and routes the clicks to onClick; unbind()
 * clears them again and may run only once.
 */
public class RegisterSecondActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), so its null state is how a repeated unbind()
   * is detected.
   */
  private RegisterSecondActivity target;

  /**
   * Kept only so unbind() can remove the listener installed on button_two.
   */
  private View viewButtonTwo;

  private View viewPasswordVisible;

  @UiThread
  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSecondActivity_ViewBinding(final RegisterSecondActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_password, "field 'password'", EditText.class);
    // button_two is looked up once and serves both as the button field and as a click source;
    // castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_two, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button_two, "field 'button'", Button.class);
    viewButtonTwo = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iconPwd = Utils.findRequiredViewAsType(source, R.id.icon_pwd, "field 'iconPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.password_visible, "method 'onClick'");
    viewPasswordVisible = view;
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
    RegisterSecondActivity target = this.target;
    // this.target is cleared on the next line, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.password = null;
    target.button = null;
    target.iconPwd = null;

    // Removing each listener drops the reference to the activity that it holds through the
    // captured target.
    viewButtonTwo.setOnClickListener(null);
    viewButtonTwo = null;
    viewPasswordVisible.setOnClickListener(null);
    viewPasswordVisible = null;
  }
}
