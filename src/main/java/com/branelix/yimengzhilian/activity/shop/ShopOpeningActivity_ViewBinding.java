/*
 * Fills four view fields on the activity and attaches listeners to two more views that have no
 * activity field at all. Both listeners forward to onViewClicked. The binding's own references to
 * those two views are the only handles unbind() has for detaching their listeners.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds ShopOpeningActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class ShopOpeningActivity_ViewBinding implements Unbinder {
  private ShopOpeningActivity target;

  /**
   * Only reference to the open_vip view, which is bound for its click and is not stored on the
   * activity.
   */
  private View viewOpenVip;

  private View viewPriceLayout;

  @UiThread
  public ShopOpeningActivity_ViewBinding(ShopOpeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpeningActivity_ViewBinding(final ShopOpeningActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.vipTime = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vipTime'", TextView.class);
    target.vipMoney = Utils.findRequiredViewAsType(source, R.id.vip_money, "field 'vipMoney'", TextView.class);
    // The status field comes from the type_status id.
    target.status = Utils.findRequiredViewAsType(source, R.id.type_status, "field 'status'", TextView.class);
    // This is a method-only binding, so the message names just onViewClicked if the id is missing.
    view = Utils.findRequiredView(source, R.id.open_vip, "method 'onViewClicked'");
    viewOpenVip = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell open_vip from price_layout by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_layout, "method 'onViewClicked'");
    viewPriceLayout = view;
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
    ShopOpeningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vipTime = null;
    target.vipMoney = null;
    target.status = null;

    // Detaching the listeners ends their hold on the activity; a second unbind() never gets here
    // because of the check above.
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewPriceLayout.setOnClickListener(null);
    viewPriceLayout = null;
  }
}
