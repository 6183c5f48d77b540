/*
 * Connects ShopReceptionActivity's annotated view fields to views found under a root view, and
 * sends clicks on the follow label, search box and back button to its onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root. Each lookup throws
 * when the id is absent or the view has the wrong type, so a layout change surfaces at bind time.
 * unbind reverses every step and may run only once.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.branelix.yimengzhilian.R;

public class ShopReceptionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ShopReceptionActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View shopCareStateView;
  private View searchTextView;
  private View mBtnBackView;

  @UiThread
  public ShopReceptionActivity_ViewBinding(ShopReceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReceptionActivity_ViewBinding(final ShopReceptionActivity target, View source) {
    this.target = target;

    View view;
    target.bacImg = Utils.findRequiredViewAsType(source, R.id.bac_img, "field 'bacImg'", ImageView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopId = Utils.findRequiredViewAsType(source, R.id.shop_id, "field 'shopId'", TextView.class);
    target.shopType = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'shopType'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.shopEq = Utils.findRequiredViewAsType(source, R.id.shop_eq, "field 'shopEq'", ImageView.class);
    // The view is looked up once, kept both as the field and as the listener holder; the message
    // names the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.shop_care_state, "field 'shopCareState' and method 'onViewClicked'");
    target.shopCareState = Utils.castView(view, R.id.shop_care_state, "field 'shopCareState'", TextView.class);
    shopCareStateView = view;
    // The debouncing listener ignores a click that arrives before the previous click's debounce
    // has been reset, so a double tap does not send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
    target.shopIntro = Utils.findRequiredViewAsType(source, R.id.shop_intro, "field 'shopIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.moreType = Utils.findRequiredViewAsType(source, R.id.more_type, "field 'moreType'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    mBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReceptionActivity target = this.target;
    // A second call fails here, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bacImg = null;
    target.shopLogo = null;
    target.shopName = null;
    target.shopId = null;
    target.shopType = null;
    target.shopAddress = null;
    target.shopEq = null;
    target.shopCareState = null;
    target.shopLayout = null;
    target.shopIntro = null;
    target.searchText = null;
    target.userType = null;
    target.tabLayout = null;
    target.moreType = null;
    target.mAppBarLayout = null;
    target.viewpager = null;
    target.mTitleView = null;
    target.mBtnBack = null;
    target.helperLayout = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    shopCareStateView.setOnClickListener(null);
    shopCareStateView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    mBtnBackView.setOnClickListener(null);
    mBtnBackView = null;
  }
}
