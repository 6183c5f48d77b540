/*
 * Connects ChangePasswordActivity to its layout by storing the title bar and three EditTexts in
 * the activity's fields. It also gives exit_button a debouncing listener that forwards to
 * target.onClick. The button is stored in no activity field, so viewExitButton is the only
 * reference unbind can use to detach its listener.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds ChangePasswordActivity's view fields by id and routes the clicks to onClick; unbind()
 * clears them again and may run only once.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The only stored reference to the exit button, which unbind needs to remove its listener.
   */
  private View viewExitButton;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_old = Utils.findRequiredViewAsType(source, R.id.change_pwd_et, "field 'et_old'", EditText.class);
    target.et_new = Utils.findRequiredViewAsType(source, R.id.change_pwd_et_new, "field 'et_new'", EditText.class);
    // et_validate is bound to change_pwd_et_next. The field name and the id differ, so search by
    // the id when editing the layout.
    target.et_validate = Utils.findRequiredViewAsType(source, R.id.change_pwd_et_next, "field 'et_validate'", EditText.class);
    // The description names only the method because no field receives this view. It appears in the
    // exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.exit_button, "method 'onClick'");
    viewExitButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view even though only the exit button routes here.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Throws on a repeated call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_old = null;
    target.et_new = null;
    target.et_validate = null;

    // The anonymous listener captures the final target, so removing it stops the button from
    // keeping the activity reachable.
    viewExitButton.setOnClickListener(null);
    viewExitButton = null;
  }
}
