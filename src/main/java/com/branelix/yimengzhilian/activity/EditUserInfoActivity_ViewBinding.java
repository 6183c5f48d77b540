/*
 * Binds the title bar and view pager of an EditUserInfoActivity's layout into its @BindView
 * fields, and clears them again on unbind under ButterKnife's Unbinder contract.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong type throws here instead of leaving a null
    // field.
    target.vActionBar = Utils.findRequiredViewAsType(source, R.id.vActionBar, "field 'vActionBar'", CommonTitleBar.class);
    target.vViewPager = Utils.findRequiredViewAsType(source, R.id.vViewPager, "field 'vViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.vViewPager = null;
  }
}
