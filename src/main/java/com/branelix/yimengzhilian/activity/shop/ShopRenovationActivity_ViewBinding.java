/*
 * Fills eight fields on the activity and attaches listeners to five views. All five listeners
 * forward to one onViewClicked, which must branch on the clicked view. Three of the clickable
 * views are also activity fields, while the two typesetting layouts are bound only for their
 * clicks. Each clickable view is kept in this binding too, so unbind() can detach the listeners
 * after it has nulled the activity's fields.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.google.android.material.tabs.TabLayout;
import com.suke.widget.SwitchButton;

/**
 * Binds ShopRenovationActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class ShopRenovationActivity_ViewBinding implements Unbinder {
  private ShopRenovationActivity target;

  private View viewSelectTop1;

  private View viewSelectTop2;

  /**
   * Same view as target.addText; unbind() needs this copy because it nulls target.addText first.
   */
  private View viewAddText;

  /**
   * Only reference to the ll_typesetting1 view, which has no activity field.
   */
  private View viewLlTypesetting1;

  private View viewLlTypesetting2;

  @UiThread
  public ShopRenovationActivity_ViewBinding(ShopRenovationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRenovationActivity_ViewBinding(final ShopRenovationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // switchButton must be the SwitchButton widget class; another class under that id fails with
    // IllegalStateException.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.select_top1, "field 'selectTop1' and method 'onViewClicked'");
    target.selectTop1 = Utils.castView(view, R.id.select_top1, "field 'selectTop1'", TextView.class);
    viewSelectTop1 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_top2, "field 'selectTop2' and method 'onViewClicked'");
    target.selectTop2 = Utils.castView(view, R.id.select_top2, "field 'selectTop2'", TextView.class);
    viewSelectTop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Untyped lookup: no cast is made, so the field takes the plain View found under
    // switch_layout.
    target.switchLayout = Utils.findRequiredView(source, R.id.switch_layout, "field 'switchLayout'");
    // The tab layout comes from the tl_home id.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'tabLayout'", TabLayout.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_text, "field 'addText' and method 'onViewClicked'");
    target.addText = Utils.castView(view, R.id.add_text, "field 'addText'", TextView.class);
    viewAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order matters for errors: the first missing id throws, and every later field and
    // listener stays unset.
    view = Utils.findRequiredView(source, R.id.ll_typesetting1, "method 'onViewClicked'");
    viewLlTypesetting1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both typesetting layouts reach the same handler as the other clickable views, passing
        // the clicked view so the handler can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_typesetting2, "method 'onViewClicked'");
    viewLlTypesetting2 = view;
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
    ShopRenovationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.switchButton = null;
    target.selectTop1 = null;
    target.selectTop2 = null;
    target.switchLayout = null;
    target.tabLayout = null;
    target.helperLayout = null;
    target.addText = null;

    // All five listeners are removed after the activity's fields are nulled, using the binding's
    // own view references; this drops each listener's captured activity reference.
    viewSelectTop1.setOnClickListener(null);
    viewSelectTop1 = null;
    viewSelectTop2.setOnClickListener(null);
    viewSelectTop2 = null;
    viewAddText.setOnClickListener(null);
    viewAddText = null;
    viewLlTypesetting1.setOnClickListener(null);
    viewLlTypesetting1 = null;
    viewLlTypesetting2.setOnClickListener(null);
    viewLlTypesetting2 = null;
  }
}
