/*
 * Links the document screen's six view fields to views in a layout and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the other takes a given
 * root. A missing id or a view of the wrong type makes findRequiredViewAsType throw. unbind clears
 * the target and each field, and throws IllegalStateException if called again.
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

public class AddOtherActivity_ViewBinding implements Unbinder {
  private AddOtherActivity target;

  @UiThread
  public AddOtherActivity_ViewBinding(AddOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOtherActivity_ViewBinding(AddOtherActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.nameId = Utils.findRequiredViewAsType(source, R.id.name_id, "field 'nameId'", EditText.class);
    target.cardEdittext = Utils.findRequiredViewAsType(source, R.id.card_edittext, "field 'cardEdittext'", EditText.class);
    target.imgFront = Utils.findRequiredViewAsType(source, R.id.activity_authentication_iv_front, "field 'imgFront'", ImageView.class);
    target.imgBehind = Utils.findRequiredViewAsType(source, R.id.activity_authentication_iv_behind, "field 'imgBehind'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.sure_add_button, "field 'button'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the null check.
    this.target = null;

    target.titleBar = null;
    target.nameId = null;
    target.cardEdittext = null;
    target.imgFront = null;
    target.imgBehind = null;
    target.button = null;
  }
}
