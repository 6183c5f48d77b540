/*
 * Binds the four views of AddPersonalIdActivity by id into its fields and clears those fields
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

public class AddPersonalIdActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null state to detect a second call.
   */
  private AddPersonalIdActivity target;

  @UiThread
  public AddPersonalIdActivity_ViewBinding(AddPersonalIdActivity target) {
    // With no root given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonalIdActivity_ViewBinding(AddPersonalIdActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.imgFront = Utils.findRequiredViewAsType(source, R.id.activity_authentication_iv_front, "field 'imgFront'", ImageView.class);
    target.imgBehind = Utils.findRequiredViewAsType(source, R.id.activity_authentication_iv_behind, "field 'imgBehind'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.activity_authentication_btn, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonalIdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call throws instead of running again.
    this.target = null;

    target.titleBar = null;
    target.imgFront = null;
    target.imgBehind = null;
    target.button = null;
  }
}
