/*
 * Binds the activity's view fields by id and clears them again. Each lookup fails with an error
 * naming the field if the view is missing or has another type. unbind sets every field back to
 * null so the views can be released.
 */
package com.branelix.yimengzhilian.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class ShopDataEditActivity_ViewBinding implements Unbinder {
  private ShopDataEditActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  @UiThread
  public ShopDataEditActivity_ViewBinding(ShopDataEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDataEditActivity_ViewBinding(ShopDataEditActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is absent or the view is
    // of a different class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", CircleImageView.class);
    target.shopLogoLayout = Utils.findRequiredViewAsType(source, R.id.shop_logo_layout, "field 'shopLogoLayout'", RelativeLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", EditText.class);
    target.shopLocation = Utils.findRequiredViewAsType(source, R.id.shop_location, "field 'shopLocation'", EditText.class);
    target.shopWx = Utils.findRequiredViewAsType(source, R.id.shop_wx, "field 'shopWx'", EditText.class);
    target.shopQq = Utils.findRequiredViewAsType(source, R.id.shop_qq, "field 'shopQq'", EditText.class);
    target.shopIntroduce = Utils.findRequiredViewAsType(source, R.id.shop_introduce, "field 'shopIntroduce'", EditText.class);
    target.shopWeizhi = Utils.findRequiredViewAsType(source, R.id.shop_weizhi, "field 'shopWeizhi'", TextView.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", LinearLayout.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataEditActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call fail the check above.
    this.target = null;

    target.titleBar = null;
    target.shopLogo = null;
    target.shopLogoLayout = null;
    target.shopName = null;
    target.shopLocation = null;
    target.shopWx = null;
    target.shopQq = null;
    target.shopIntroduce = null;
    target.shopWeizhi = null;
    target.layoutLocation = null;
    target.addButton = null;
  }
}
