/*
 * Connects ShopDataActivity's @BindView fields to its views and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Each lookup throws if the id is missing or the view has another type, naming the
 * field in the message. unbind nulls every field and can succeed only once.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class ShopDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private ShopDataActivity target;

  @UiThread
  public ShopDataActivity_ViewBinding(ShopDataActivity target) {
    // Searching the decor view covers the whole window, including the title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDataActivity_ViewBinding(ShopDataActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", CircleImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopQr = Utils.findRequiredViewAsType(source, R.id.shop_qr, "field 'shopQr'", ImageView.class);
    target.shopLevel = Utils.findRequiredViewAsType(source, R.id.shop_level, "field 'shopLevel'", TextView.class);
    target.shopId = Utils.findRequiredViewAsType(source, R.id.shop_id, "field 'shopId'", TextView.class);
    target.shopLocation = Utils.findRequiredViewAsType(source, R.id.shop_location, "field 'shopLocation'", TextView.class);
    target.shopWx = Utils.findRequiredViewAsType(source, R.id.shop_wx, "field 'shopWx'", TextView.class);
    target.shopQq = Utils.findRequiredViewAsType(source, R.id.shop_qq, "field 'shopQq'", TextView.class);
    target.shopIntro = Utils.findRequiredViewAsType(source, R.id.shop_intro, "field 'shopIntro'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.titleBar = null;
    target.shopLogo = null;
    target.shopName = null;
    target.shopQr = null;
    target.shopLevel = null;
    target.shopId = null;
    target.shopLocation = null;
    target.shopWx = null;
    target.shopQq = null;
    target.shopIntro = null;
    target.scrollView = null;
  }
}
