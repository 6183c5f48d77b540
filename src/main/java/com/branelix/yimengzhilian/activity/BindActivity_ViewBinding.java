/*
 * Connects BindActivity to its layout by storing the title bar, three EditTexts and two buttons
 * from the given view tree into the activity's fields, then attaching a debouncing listener to
 * each button. Both listeners forward to target.onViewClicked. The binder keeps its own references
 * to the two clicked views, so unbind can still detach their listeners after the activity's fields
 * are cleared.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds BindActivity's view fields by id and routes the clicks to onViewClicked; unbind() clears
 * them again and may run only once.
 */
public class BindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what lets a second unbind call be detected.
   */
  private BindActivity target;

  /**
   * Holds the same view as target.getCode. unbind nulls the activity field before it removes
   * listeners, so it needs this separate reference to reach the view.
   */
  private View viewActivityFindPasswordButtonGetValidate;

  private View viewActivityFindPasswordButtonCommit;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // Searches the activity's whole window, so it has to run after the content view is set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch fails here rather than as a later
    // NullPointerException.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_find_password_editText_username, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.activity_find_password_editText_validate, "field 'code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.activity_find_password_editText_password, "field 'password'", EditText.class);
    // One untyped lookup serves both the field and the listener, and castView then checks that the
    // view is a Button, so the field and the listener refer to the same widget.
    view = Utils.findRequiredView(source, R.id.activity_find_password_button_getValidate, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.activity_find_password_button_getValidate, "field 'getCode'", Button.class);
    viewActivityFindPasswordButtonGetValidate = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons reach the same onViewClicked, and the view passed in is the only thing that
        // tells the get-code button from the commit button.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_find_password_button_commit, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.activity_find_password_button_commit, "field 'button'", Button.class);
    viewActivityFindPasswordButtonCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind lands here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phone = null;
    target.code = null;
    target.password = null;
    target.getCode = null;
    target.button = null;

    // The anonymous listeners capture the final target, so each view keeps the activity reachable
    // until its listener is removed here.
    viewActivityFindPasswordButtonGetValidate.setOnClickListener(null);
    viewActivityFindPasswordButtonGetValidate = null;
    viewActivityFindPasswordButtonCommit.setOnClickListener(null);
    viewActivityFindPasswordButtonCommit = null;
  }
}
