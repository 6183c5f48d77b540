/*
 * Fills four fields on the activity from its window (a title bar, a list, an add text view and a
 * helper LinearLayout) and nulls them in unbind(). Nothing here handles clicks.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds ShopClassChoiceActivity's view fields by id and clears them again on unbind.
 */
public class ShopClassChoiceActivity_ViewBinding implements Unbinder {
  private ShopClassChoiceActivity target;

  @UiThread
  public ShopClassChoiceActivity_ViewBinding(ShopClassChoiceActivity target) {
    // All four ids are searched under the window's decor view, so they must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassChoiceActivity_ViewBinding(ShopClassChoiceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The list comes from the rv id, not from an id named after the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // helperLayout must be a LinearLayout in this layout; a different class fails castView with
    // IllegalStateException.
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassChoiceActivity target = this.target;
    // A second unbind() call throws because this.target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.tvAdd = null;
    target.helperLayout = null;
  }
}
