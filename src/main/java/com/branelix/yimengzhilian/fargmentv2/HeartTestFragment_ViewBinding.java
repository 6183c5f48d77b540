/*
 * Looks up the four views of HeartTestFragment's layout by id and assigns them to its fields, then
 * clears them again in unbind. findRequiredViewAsType throws if a view is missing or has another
 * type.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class HeartTestFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws instead of clearing the fields twice.
   */
  private HeartTestFragment target;

  @UiThread
  public HeartTestFragment_ViewBinding(HeartTestFragment target, View source) {
    this.target = target;

    target.vActionBar = Utils.findRequiredViewAsType(source, R.id.vActionBar, "field 'vActionBar'", CommonTitleBar.class);
    target.vViewPager = Utils.findRequiredViewAsType(source, R.id.vViewPager, "field 'vViewPager'", ViewPager.class);
    target.vPage = Utils.findRequiredViewAsType(source, R.id.vPage, "field 'vPage'", TextView.class);
    target.vBefore = Utils.findRequiredViewAsType(source, R.id.vBefore, "field 'vBefore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.vViewPager = null;
    target.vPage = null;
    target.vBefore = null;
  }
}
