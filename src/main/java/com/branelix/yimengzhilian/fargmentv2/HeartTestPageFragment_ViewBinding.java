/*
 * Fills HeartTestPageFragment's three view fields from its layout by id and nulls them on unbind.
 * Lookup throws if an id is missing or the view has another type.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class HeartTestPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then throws if called again.
   */
  private HeartTestPageFragment target;

  @UiThread
  public HeartTestPageFragment_ViewBinding(HeartTestPageFragment target, View source) {
    this.target = target;

    target.vActionBar = Utils.findRequiredViewAsType(source, R.id.vActionBar, "field 'vActionBar'", CommonTitleBar.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'vTitle'", TextView.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartTestPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.vTitle = null;
    target.vRecyclerView = null;
  }
}
