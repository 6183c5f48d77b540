/*
 * Connects PayResultActivity's view fields to views in its layout by id, and disconnects them
 * again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root it is given. Each lookup requires the view to exist with the stated type, and
 * the descriptive string names the field in the error raised otherwise. unbind clears the target
 * reference first and then nulls every field, so a second call throws IllegalStateException.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; being null is how a repeated unbind is detected.
   */
  private PayResultActivity target;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // The decor view is the window's root, so every view in the content layout lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", ImageView.class);
    target.moneyNumber = Utils.findRequiredViewAsType(source, R.id.money_number, "field 'moneyNumber'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.device_layout, "field 'deviceLayout'", LinearLayout.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", LinearLayout.class);
    target.rechargeNum = Utils.findRequiredViewAsType(source, R.id.recharge_num, "field 'rechargeNum'", TextView.class);
    target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'rechargeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.circleImageView = null;
    target.moneyNumber = null;
    target.payType = null;
    target.deviceLayout = null;
    target.accountLayout = null;
    target.rechargeNum = null;
    target.rechargeLayout = null;
  }
}
