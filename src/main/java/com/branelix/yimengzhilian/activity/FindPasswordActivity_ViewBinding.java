/*
 * Connects FindPasswordActivity to its layout by storing four EditTexts, the title bar and three
 * clickable views in the activity's fields. The EditTexts hold the username, the password, the
 * validation code and the repeated password. The get-code button, the commit button and the delete
 * image each get a debouncing listener that forwards the clicked view to target.onClick. The three
 * View fields keep those clicked views, so unbind can detach their listeners after the activity's
 * eight fields are cleared.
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
 * Binds FindPasswordActivity's view fields by id and routes the clicks to onClick; unbind() clears
 * them again and may run only once.
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * Holds the same view as target.bt_validate. unbind nulls the activity field before removing
   * listeners, so it needs this reference.
   */
  private View viewActivityFindPasswordButtonGetValidate;

  private View viewActivityFindPasswordButtonCommit;

  private View viewActivityFindPasswordImgDelete;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Searches the decor view, so the content view must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findRequiredViewAsType(source, R.id.activity_find_password_editText_username, "field 'et_username'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.activity_find_password_editText_password, "field 'et_password'", EditText.class);
    target.et_validate = Utils.findRequiredViewAsType(source, R.id.activity_find_password_editText_validate, "field 'et_validate'", EditText.class);
    // For views that are both fields and click targets, one untyped lookup is cast to the field
    // type. The field and the listener therefore always refer to the same widget.
    view = Utils.findRequiredView(source, R.id.activity_find_password_button_getValidate, "field 'bt_validate' and method 'onClick'");
    target.bt_validate = Utils.castView(view, R.id.activity_find_password_button_getValidate, "field 'bt_validate'", Button.class);
    viewActivityFindPasswordButtonGetValidate = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three listeners share onClick, which has to branch on the view it receives to tell
        // the two buttons and the delete image apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_find_password_button_commit, "field 'bt_commit' and method 'onClick'");
    target.bt_commit = Utils.castView(view, R.id.activity_find_password_button_commit, "field 'bt_commit'", Button.class);
    viewActivityFindPasswordButtonCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_find_password_img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = Utils.castView(view, R.id.activity_find_password_img_delete, "field 'img_delete'", ImageView.class);
    viewActivityFindPasswordImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The repeated-password field uses the activity_register_editText_password_again id, so that
    // id must be present in this activity's layout too, or this lookup throws.
    target.againPassword = Utils.findRequiredViewAsType(source, R.id.activity_register_editText_password_again, "field 'againPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.et_password = null;
    target.et_validate = null;
    target.bt_validate = null;
    target.bt_commit = null;
    target.img_delete = null;
    target.titleBar = null;
    target.againPassword = null;

    // Each listener captures the final target, so all three are removed here to stop the views
    // from keeping the activity reachable.
    viewActivityFindPasswordButtonGetValidate.setOnClickListener(null);
    viewActivityFindPasswordButtonGetValidate = null;
    viewActivityFindPasswordButtonCommit.setOnClickListener(null);
    viewActivityFindPasswordButtonCommit = null;
    viewActivityFindPasswordImgDelete.setOnClickListener(null);
    viewActivityFindPasswordImgDelete = null;
  }
}
