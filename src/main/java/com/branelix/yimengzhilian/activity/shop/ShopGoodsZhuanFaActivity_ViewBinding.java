/*
 * Connects the activity's annotated view fields and its click handler to views in the layout. The
 * constructor looks up each field's view by id and fails if a view is absent or of the wrong type.
 * It wires the rise, type and transmit views to onViewClicked through debouncing listeners. unbind
 * undoes all of this and may run only once, since a second call finds target cleared and throws.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;

public class ShopGoodsZhuanFaActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ShopGoodsZhuanFaActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View layoutRiseView;
  private View layoutTypeView;
  private View transmitView;

  @UiThread
  public ShopGoodsZhuanFaActivity_ViewBinding(ShopGoodsZhuanFaActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodsZhuanFaActivity_ViewBinding(final ShopGoodsZhuanFaActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup passes a description of the field, which goes into the error message if the view
    // is missing or has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsDes = Utils.findRequiredViewAsType(source, R.id.goods_des, "field 'goodsDes'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.modelRise = Utils.findRequiredViewAsType(source, R.id.model_rise, "field 'modelRise'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.synGoodsLayout = Utils.findRequiredViewAsType(source, R.id.syn_goods_layout, "field 'synGoodsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_rise, "method 'onViewClicked'");
    layoutRiseView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a fast double tap on transmit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onViewClicked'");
    layoutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transmit, "method 'onViewClicked'");
    transmitView = view;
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
    ShopGoodsZhuanFaActivity target = this.target;
    // target is read into a local first, so the null check catches a repeated unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds its views after unbinding.
    target.titleBar = null;
    target.rvModel = null;
    target.switchButton = null;
    target.scrollView = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsDes = null;
    target.goodsPrice = null;
    target.modelRise = null;
    target.goodsType = null;
    target.synGoodsLayout = null;

    // Listeners are removed before the saved views are released, because these fields are the only
    // references to those views here.
    layoutRiseView.setOnClickListener(null);
    layoutRiseView = null;
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    transmitView.setOnClickListener(null);
    transmitView = null;
  }
}
