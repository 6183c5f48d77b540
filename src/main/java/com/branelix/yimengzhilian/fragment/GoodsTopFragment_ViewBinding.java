/*
 * Connects GoodsTopFragment's view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each field by id in the given root view, and unbind nulls every
 * one of them, after which the binding is used up.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obsarix.bdvideoplayer.BDVideoView2;
import com.branelix.yimengzhilian.R;

public class GoodsTopFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private GoodsTopFragment target;

  @UiThread
  public GoodsTopFragment_ViewBinding(GoodsTopFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class raises an error instead of leaving a null field, and the
    // quoted text names the field in that error.
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", ConvenientBanner.class);
    target.deliveryType = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'deliveryType'", TextView.class);
    target.deliveryNumber = Utils.findRequiredViewAsType(source, R.id.delivery_number, "field 'deliveryNumber'", TextView.class);
    target.deliveryPlace = Utils.findRequiredViewAsType(source, R.id.delivery_place, "field 'deliveryPlace'", TextView.class);
    target.topTypeLayout = Utils.findRequiredViewAsType(source, R.id.top_type_layout, "field 'topTypeLayout'", LinearLayout.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'selectType'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", BDVideoView2.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'store'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.markPrice = Utils.findRequiredViewAsType(source, R.id.mark_price, "field 'markPrice'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.text_des, "field 'textDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTopFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled so the fragment holds no references to views of a layout that
    // is going away.
    target.goodsBanner = null;
    target.deliveryType = null;
    target.deliveryNumber = null;
    target.deliveryPlace = null;
    target.topTypeLayout = null;
    target.goodsLayout = null;
    target.selectType = null;
    target.videoView = null;
    target.img = null;
    target.video = null;
    target.store = null;
    target.goodsPrice = null;
    target.markPrice = null;
    target.goodsName = null;
    target.textDes = null;
  }
}
