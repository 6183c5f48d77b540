/*
 * Assigns the four views of HeartTestHomeFragment's layout to its fields by id and nulls them in
 * unbind. A missing id or a wrong view type throws during lookup.
 */
package com.branelix.yimengzhilian.fargmentv2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class HeartTestHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value here means the bindings are already released, so a repeat
   * unbind throws.
   */
  private HeartTestHomeFragment target;

  @UiThread
  public HeartTestHomeFragment_ViewBinding(HeartTestHomeFragment target, View source) {
    this.target = target;

    target.vActionBar = Utils.findRequiredViewAsType(source, R.id.vActionBar, "field 'vActionBar'", CommonTitleBar.class);
    target.vHead = Utils.findRequiredViewAsType(source, R.id.vHead, "field 'vHead'", ImageView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.vName, "field 'vName'", TextView.class);
    target.vStart = Utils.findRequiredViewAsType(source, R.id.vStart, "field 'vStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartTestHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vActionBar = null;
    target.vHead = null;
    target.vName = null;
    target.vStart = null;
  }
}
