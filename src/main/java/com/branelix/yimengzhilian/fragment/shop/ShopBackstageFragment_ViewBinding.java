/*
 * Connects ShopBackstageFragment to its inflated layout. The constructor looks up each required
 * view by id under source, casts it and stores it in the fragment's field. For the ten tappable
 * rows it also sets a debouncing click listener that forwards to onViewClicked, and keeps those
 * views so unbind can detach their listeners. unbind clears every bound field on the fragment and
 * every stored view, and may run only once per binding.
 */
package com.branelix.yimengzhilian.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.CircleImageView;

public class ShopBackstageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ShopBackstageFragment target;

  /**
   * Kept only so unbind can remove the click listener from each of the ten clickable views; the
   * fragment's own fields are nulled separately.
   */
  private View llShopDataView;
  private View llShopOrderView;
  private View llShopRevenueView;
  private View llShopRenovationView;
  private View llShopAgentSystemView;
  private View llShopGoodsManageView;
  private View llShopAuthenticationView;
  private View llShopFrontDeskPreviewView;
  private View llShopDataAnalysisView;
  private View shopTvShopEntranceView;

  /**
   * Must run on the UI thread with source holding every id below. A missing id throws from
   * findRequiredView, so the layout and the fragment's annotations have to stay in step.
   */
  @UiThread
  public ShopBackstageFragment_ViewBinding(final ShopBackstageFragment target, View source) {
    this.target = target;

    View view;
    // The text names the field and method and is used in the exception message if the id is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.ll_shopData, "field 'llShopData' and method 'onViewClicked'");
    // Casts to LinearLayout. A view of another type with this id fails here, with a message naming
    // the field.
    target.llShopData = Utils.castView(view, R.id.ll_shopData, "field 'llShopData'", LinearLayout.class);
    llShopDataView = view;
    // The listener captures target, so each click reaches onViewClicked with the tapped view,
    // whose id selects the branch. Debouncing drops further clicks until the main thread has
    // handled the one just accepted, so a quick double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each clickable row. Adding a row
    // means a block here, a field above and a cleanup pair in unbind.
    view = Utils.findRequiredView(source, R.id.ll_shopOrder, "field 'llShopOrder' and method 'onViewClicked'");
    target.llShopOrder = Utils.castView(view, R.id.ll_shopOrder, "field 'llShopOrder'", LinearLayout.class);
    llShopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopRevenue, "field 'llShopRevenue' and method 'onViewClicked'");
    target.llShopRevenue = Utils.castView(view, R.id.ll_shopRevenue, "field 'llShopRevenue'", LinearLayout.class);
    llShopRevenueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopRenovation, "field 'llShopRenovation' and method 'onViewClicked'");
    target.llShopRenovation = Utils.castView(view, R.id.ll_shopRenovation, "field 'llShopRenovation'", LinearLayout.class);
    llShopRenovationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopAgentSystem, "field 'llShopAgentSystem' and method 'onViewClicked'");
    target.llShopAgentSystem = Utils.castView(view, R.id.ll_shopAgentSystem, "field 'llShopAgentSystem'", LinearLayout.class);
    llShopAgentSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopGoodsManage, "field 'llShopGoodsManage' and method 'onViewClicked'");
    target.llShopGoodsManage = Utils.castView(view, R.id.ll_shopGoodsManage, "field 'llShopGoodsManage'", LinearLayout.class);
    llShopGoodsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here reach the branch that checks the stored auth type before opening any screen.
    view = Utils.findRequiredView(source, R.id.ll_shopAuthentication, "field 'llShopAuthentication' and method 'onViewClicked'");
    target.llShopAuthentication = Utils.castView(view, R.id.ll_shopAuthentication, "field 'llShopAuthentication'", LinearLayout.class);
    llShopAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopFrontDeskPreview, "field 'llShopFrontDeskPreview' and method 'onViewClicked'");
    target.llShopFrontDeskPreview = Utils.castView(view, R.id.ll_shopFrontDeskPreview, "field 'llShopFrontDeskPreview'", LinearLayout.class);
    llShopFrontDeskPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopDataAnalysis, "field 'llShopDataAnalysis' and method 'onViewClicked'");
    target.llShopDataAnalysis = Utils.castView(view, R.id.ll_shopDataAnalysis, "field 'llShopDataAnalysis'", LinearLayout.class);
    llShopDataAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on this row open the shop opening screen with the test-shop flag as an extra.
    view = Utils.findRequiredView(source, R.id.shop_tv_shopEntrance, "field 'shopTvShopEntrance' and method 'onViewClicked'");
    target.shopTvShopEntrance = Utils.castView(view, R.id.shop_tv_shopEntrance, "field 'shopTvShopEntrance'", LinearLayout.class);
    shopTvShopEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // unbind has no listener to remove from them.
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", LinearLayout.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", CircleImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopType = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'shopType'", TextView.class);
    target.shopDateLimit = Utils.findRequiredViewAsType(source, R.id.shop_date_limit, "field 'shopDateLimit'", TextView.class);
    target.shopOrderNum = Utils.findRequiredViewAsType(source, R.id.shop_order_num, "field 'shopOrderNum'", TextView.class);
    target.shopOrderAccount = Utils.findRequiredViewAsType(source, R.id.shop_order_account, "field 'shopOrderAccount'", TextView.class);
    target.shopOpen = Utils.findRequiredViewAsType(source, R.id.shop_date_open, "field 'shopOpen'", TextView.class);
    target.typeStatus = Utils.findRequiredViewAsType(source, R.id.type_status, "field 'typeStatus'", TextView.class);
    target.hasAuth = Utils.findRequiredViewAsType(source, R.id.has_auth, "field 'hasAuth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBackstageFragment target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above still trips on a repeat call even if a later
    // step here throws.
    this.target = null;

    // Nulling each bound field leaves the fragment holding no views after unbinding.
    target.llShopData = null;
    target.llShopOrder = null;
    target.llShopRevenue = null;
    target.llShopRenovation = null;
    target.llShopAgentSystem = null;
    target.llShopGoodsManage = null;
    target.llShopAuthentication = null;
    target.llShopFrontDeskPreview = null;
    target.llShopDataAnalysis = null;
    target.shopTvShopEntrance = null;
    target.helperLayout = null;
    target.shopLogo = null;
    target.shopName = null;
    target.shopType = null;
    target.shopDateLimit = null;
    target.shopOrderNum = null;
    target.shopOrderAccount = null;
    target.shopOpen = null;
    target.typeStatus = null;
    target.hasAuth = null;

    // Removing each listener breaks the link from the view to its listener, which captures the
    // fragment; then the stored view is dropped.
    llShopDataView.setOnClickListener(null);
    llShopDataView = null;
    llShopOrderView.setOnClickListener(null);
    llShopOrderView = null;
    llShopRevenueView.setOnClickListener(null);
    llShopRevenueView = null;
    llShopRenovationView.setOnClickListener(null);
    llShopRenovationView = null;
    llShopAgentSystemView.setOnClickListener(null);
    llShopAgentSystemView = null;
    llShopGoodsManageView.setOnClickListener(null);
    llShopGoodsManageView = null;
    llShopAuthenticationView.setOnClickListener(null);
    llShopAuthenticationView = null;
    llShopFrontDeskPreviewView.setOnClickListener(null);
    llShopFrontDeskPreviewView = null;
    llShopDataAnalysisView.setOnClickListener(null);
    llShopDataAnalysisView = null;
    // Last of the ten pairs. Each clickable view bound in the constructor needs a matching pair
    // here.
    shopTvShopEntranceView.setOnClickListener(null);
    shopTvShopEntranceView = null;
  }
}
