/*
 * Binds the views of ShopShareGoodsActivity: each field's view is found in the source view and
 * cast to the field type. share_layout is wired to onViewClicked through a debouncing listener.
 * unbind clears the fields and the listener and can run only once, because a second call throws
 * IllegalStateException.
 */
package com.branelix.yimengzhilian.activity.shop;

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
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class ShopShareGoodsActivity_ViewBinding implements Unbinder {
  private ShopShareGoodsActivity target;

  private View view7f09071a;

  @UiThread
  public ShopShareGoodsActivity_ViewBinding(ShopShareGoodsActivity target) {
    // When bound to the activity itself, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShareGoodsActivity_ViewBinding(final ShopShareGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsDes = Utils.findRequiredViewAsType(source, R.id.goods_des, "field 'goodsDes'", TextView.class);
    // share_layout is fetched once as a View so that the same instance gets the listener and is
    // kept in view7f09071a for unbind.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    view7f09071a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopShareGoodsActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.goodsName = null;
    target.goodsDes = null;
    target.shareLayout = null;
    target.goodsImg = null;

    // Removing the listener drops the click path to target.
    view7f09071a.setOnClickListener(null);
    view7f09071a = null;
  }
}
