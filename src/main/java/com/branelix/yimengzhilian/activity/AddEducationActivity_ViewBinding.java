/*
 * Connects AddEducationActivity's four view fields, including the number input, to views under a
 * root view, and nulls them again on unbind.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class AddEducationActivity_ViewBinding implements Unbinder {
  private AddEducationActivity target;

  @UiThread
  public AddEducationActivity_ViewBinding(AddEducationActivity target) {
    // Takes the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEducationActivity_ViewBinding(AddEducationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.eduNumber = Utils.findRequiredViewAsType(source, R.id.edu_number, "field 'eduNumber'", EditText.class);
    target.imgFront = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'imgFront'", ImageView.class);
    target.sureUpload = Utils.findRequiredViewAsType(source, R.id.sure_upload, "field 'sureUpload'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEducationActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.eduNumber = null;
    target.imgFront = null;
    target.sureUpload = null;
  }
}
