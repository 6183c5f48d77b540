/*
 * Connects ShopBatchSyn2Activity's @BindView fields to views found by id under a root view, which
 * is the window's decor view by default, and clears them on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which throws when a required id is missing or has the wrong type
 * instead of leaving the field null.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class ShopBatchSyn2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be nulled. A null value marks the binding as already
   * released.
   */
  private ShopBatchSyn2Activity target;

  @UiThread
  public ShopBatchSyn2Activity_ViewBinding(ShopBatchSyn2Activity target) {
    // Binds against the whole window, so the layout's views must already be in the window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBatchSyn2Activity_ViewBinding(ShopBatchSyn2Activity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tvGoodsChoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_goodsChoiceNumber, "field 'tvGoodsChoiceNumber'", TextView.class);
    target.modelRise = Utils.findRequiredViewAsType(source, R.id.modelRise, "field 'modelRise'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", RelativeLayout.class);
    target.tvSynClassChoice = Utils.findRequiredViewAsType(source, R.id.tv_synClassChoice, "field 'tvSynClassChoice'", TextView.class);
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", RelativeLayout.class);
    target.tvBatchSyn = Utils.findRequiredViewAsType(source, R.id.tv_batchSyn, "field 'tvBatchSyn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBatchSyn2Activity target = this.target;
    // unbind works only once: a second call throws IllegalStateException because the first call
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds references to its views after
    // unbinding.
    target.titleBar = null;
    target.tvGoodsChoiceNumber = null;
    target.modelRise = null;
    target.layoutPrice = null;
    target.tvSynClassChoice = null;
    target.layoutType = null;
    target.tvBatchSyn = null;
  }
}
