/*
 * Fills the activity's title bar, edit field and add text view from its window and nulls the three
 * fields on unbind(). tvAdd gets no listener here.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds ShopClassAddActivity's view fields by id and clears them again on unbind.
 */
public class ShopClassAddActivity_ViewBinding implements Unbinder {
  private ShopClassAddActivity target;

  @UiThread
  public ShopClassAddActivity_ViewBinding(ShopClassAddActivity target) {
    // Binding against the decor view requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassAddActivity_ViewBinding(ShopClassAddActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Lookups run in order, so a missing edit_text id throws before tvAdd is assigned.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassAddActivity target = this.target;
    // Guards against unbinding twice; @CallSuper on this method asks subclass overrides to call
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editText = null;
    target.tvAdd = null;
  }
}
