/*
 * Binds the four views AddHouseActivity needs into its fields: the title bar, the front and back
 * previews and the button. unbind clears them again. Each lookup uses findRequiredViewAsType,
 * which fails with an error naming the field when the id is absent or the view has the wrong type.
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

public class AddHouseActivity_ViewBinding implements Unbinder {
  private AddHouseActivity target;

  @UiThread
  public AddHouseActivity_ViewBinding(AddHouseActivity target) {
    // Searches from the activity window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseActivity_ViewBinding(AddHouseActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.imgFront = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'imgFront'", ImageView.class);
    target.imgBehind = Utils.findRequiredViewAsType(source, R.id.img_behind, "field 'imgBehind'", ImageView.class);
    // The button field is filled from the view with id sure_upload.
    target.button = Utils.findRequiredViewAsType(source, R.id.sure_upload, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseActivity target = this.target;
    // Clearing twice throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgFront = null;
    target.imgBehind = null;
    target.button = null;
  }
}
