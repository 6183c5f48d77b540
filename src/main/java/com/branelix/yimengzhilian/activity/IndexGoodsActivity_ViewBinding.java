/*
 * Connects the seven view fields of IndexGoodsActivity to views found by id in its layout, and
 * sets them back to null in unbind so the activity no longer holds references to those views.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class IndexGoodsActivity_ViewBinding implements Unbinder {
  private IndexGoodsActivity target;

  @UiThread
  public IndexGoodsActivity_ViewBinding(IndexGoodsActivity target) {
    // The window's decor view is the search root, so the activity's layout has to be in place
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexGoodsActivity_ViewBinding(IndexGoodsActivity target, View source) {
    this.target = target;
    
    // findRequiredViewAsType throws if an id is absent or the view is not of the stated class; the
    // quoted text names the field in that error message.
    target.blur = Utils.findRequiredViewAsType(source, R.id.blur, "field 'blur'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    target.lookDetail = Utils.findRequiredViewAsType(source, R.id.look_detail, "field 'lookDetail'", TextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexGoodsActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.blur = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.priceText = null;
    target.marketPrice = null;
    target.lookDetail = null;
    target.layoutParent = null;
  }
}
