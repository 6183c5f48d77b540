/*
 * Wires the views of ShopGoodsFaBuActivity to its fields and click handler, with the same layout
 * IDs as the edit screen's binding. The main constructor resolves each required view under a root
 * view, casts it to the activity field's widget type and assigns it. Eight of the views get
 * debounced listeners that all call target.onViewClicked. Those eight views are also stored
 * privately so unbind can detach their listeners. unbind nulls every field and listener, and it
 * may run only once.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.CustomScrollView;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;

public class ShopGoodsFaBuActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as released and makes a
   * second unbind fail.
   */
  private ShopGoodsFaBuActivity target;

  /**
   * This field and the seven after it hold every view given a listener, so unbind can clear it.
   * publish_goods is included even though the activity has no field for it.
   */
  private View viewUploadVideo;

  private View viewUploadImg;

  private View viewVideoShowLayout;

  private View viewProxyLayout;

  private View viewLlAddModel;

  private View viewLayoutType;

  private View viewUploadGoods;

  private View viewPublishGoods;

  @UiThread
  public ShopGoodsFaBuActivity_ViewBinding(ShopGoodsFaBuActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run. Otherwise
    // the required views are missing and construction fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodsFaBuActivity_ViewBinding(final ShopGoodsFaBuActivity target, View source) {
    // The listeners capture the final target parameter, so nulling this field does not by itself
    // release the activity.
    this.target = target;

    // Reused across the clickable views, so one instance ends up in both the activity field and
    // the saved listener field.
    View view;
    // Lookup and cast in one call. The description string labels the field in the error raised
    // when the ID is absent or has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", EditText.class);
    // The untyped view is kept because the listener and the later unbind work on it, while the
    // cast copy goes to the activity.
    view = Utils.findRequiredView(source, R.id.upload_video, "field 'uploadVideo' and method 'onViewClicked'");
    target.uploadVideo = Utils.castView(view, R.id.upload_video, "field 'uploadVideo'", LinearLayout.class);
    viewUploadVideo = view;
    // The debouncing listener ignores rapid repeated taps. Every listener forwards to the shared
    // onViewClicked, which has to branch on the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_img, "field 'uploadImg' and method 'onViewClicked'");
    target.uploadImg = Utils.castView(view, R.id.upload_img, "field 'uploadImg'", LinearLayout.class);
    viewUploadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoShow = Utils.findRequiredViewAsType(source, R.id.video_show, "field 'videoShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_show_layout, "field 'videoShowLayout' and method 'onViewClicked'");
    target.videoShowLayout = Utils.castView(view, R.id.video_show_layout, "field 'videoShowLayout'", RelativeLayout.class);
    viewVideoShowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recyclerView_layout, "field 'recyclerViewLayout'", RelativeLayout.class);
    target.describeText = Utils.findRequiredViewAsType(source, R.id.describe_text, "field 'describeText'", EditText.class);
    target.textProxy = Utils.findRequiredViewAsType(source, R.id.text_proxy, "field 'textProxy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.proxy_layout, "field 'proxyLayout' and method 'onViewClicked'");
    target.proxyLayout = Utils.castView(view, R.id.proxy_layout, "field 'proxyLayout'", RelativeLayout.class);
    viewProxyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_addModel, "field 'llAddModel' and method 'onViewClicked'");
    target.llAddModel = Utils.castView(view, R.id.ll_addModel, "field 'llAddModel'", LinearLayout.class);
    viewLlAddModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onViewClicked'");
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", RelativeLayout.class);
    viewLayoutType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceFreight = Utils.findRequiredViewAsType(source, R.id.price_freight, "field 'priceFreight'", EditText.class);
    target.goodsDetailText = Utils.findRequiredViewAsType(source, R.id.goods_detail_text, "field 'goodsDetailText'", EditText.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.upload_goods, "field 'uploadGoods' and method 'onViewClicked'");
    target.uploadGoods = Utils.castView(view, R.id.upload_goods, "field 'uploadGoods'", LinearLayout.class);
    viewUploadGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.synGoodsLayout = Utils.findRequiredViewAsType(source, R.id.syn_goods_layout, "field 'synGoodsLayout'", RelativeLayout.class);
    // Only a click handler is bound here, and no activity field is set. The saved view is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.publish_goods, "method 'onViewClicked'");
    viewPublishGoods = view;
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
    ShopGoodsFaBuActivity target = this.target;
    // Repeat calls throw here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later line fails.
    this.target = null;

    // Releasing these lets the inflated views be garbage collected independently of the activity.
    target.titleBar = null;
    target.goodsName = null;
    target.uploadVideo = null;
    target.uploadImg = null;
    target.videoShow = null;
    target.videoShowLayout = null;
    target.recyclerViewImg = null;
    target.recyclerViewLayout = null;
    target.describeText = null;
    target.textProxy = null;
    target.proxyLayout = null;
    target.rvModel = null;
    target.llAddModel = null;
    target.textType = null;
    target.layoutType = null;
    target.priceFreight = null;
    target.goodsDetailText = null;
    target.recyclerViewGoods = null;
    target.uploadGoods = null;
    target.switchButton = null;
    target.scrollView = null;
    target.synGoodsLayout = null;

    // The listeners reference the activity, so they must be removed or the views would keep it
    // reachable.
    viewUploadVideo.setOnClickListener(null);
    viewUploadVideo = null;
    viewUploadImg.setOnClickListener(null);
    viewUploadImg = null;
    viewVideoShowLayout.setOnClickListener(null);
    viewVideoShowLayout = null;
    viewProxyLayout.setOnClickListener(null);
    viewProxyLayout = null;
    viewLlAddModel.setOnClickListener(null);
    viewLlAddModel = null;
    viewLayoutType.setOnClickListener(null);
    viewLayoutType = null;
    viewUploadGoods.setOnClickListener(null);
    viewUploadGoods = null;
    viewPublishGoods.setOnClickListener(null);
    viewPublishGoods = null;
  }
}
