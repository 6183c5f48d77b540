/*
 * Connects AddDriveActivity's four view fields to views found under a root view, and releases them
 * again on unbind.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class AddDriveActivity_ViewBinding implements Unbinder {
  private AddDriveActivity target;

  @UiThread
  public AddDriveActivity_ViewBinding(AddDriveActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDriveActivity_ViewBinding(AddDriveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.imgFront = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'imgFront'", ImageView.class);
    target.imgBehind = Utils.findRequiredViewAsType(source, R.id.img_behind, "field 'imgBehind'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.sure_upload, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDriveActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgFront = null;
    target.imgBehind = null;
    target.button = null;
  }
}
