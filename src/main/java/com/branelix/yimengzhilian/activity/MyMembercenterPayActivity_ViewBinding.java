/*
 * Connects MyMembercenterPayActivity's annotated view fields to views in its layout and clears
 * them again. The one-argument constructor uses the window's decor view as the lookup root. The
 * two-argument constructor looks up each id under source and casts it where the field needs a
 * concrete type; the findRequired calls fail when an id is missing. unbind sets the same nine
 * fields to null and drops the target, so the activity no longer holds those views.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class MyMembercenterPayActivity_ViewBinding implements Unbinder {
  private MyMembercenterPayActivity target;

  @UiThread
  public MyMembercenterPayActivity_ViewBinding(MyMembercenterPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMembercenterPayActivity_ViewBinding(MyMembercenterPayActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textviewMoney = Utils.findRequiredViewAsType(source, R.id.textview_money, "field 'textviewMoney'", TextView.class);
    target.textview_pay = Utils.findRequiredView(source, R.id.textview_pay, "field 'textview_pay'");
    target.ll_yue_pay = Utils.findRequiredView(source, R.id.ll_yue_pay, "field 'll_yue_pay'");
    target.ll_wechat_pay = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'll_wechat_pay'");
    target.ll_alipay_pay = Utils.findRequiredView(source, R.id.ll_alipay_pay, "field 'll_alipay_pay'");
    target.iv_yue_pay_check = Utils.findRequiredViewAsType(source, R.id.iv_yue_pay_check, "field 'iv_yue_pay_check'", ImageView.class);
    target.iv_wechat_pay_check = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay_check, "field 'iv_wechat_pay_check'", ImageView.class);
    target.iv_alipay_pay_check = Utils.findRequiredViewAsType(source, R.id.iv_alipay_pay_check, "field 'iv_alipay_pay_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMembercenterPayActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textviewMoney = null;
    target.textview_pay = null;
    target.ll_yue_pay = null;
    target.ll_wechat_pay = null;
    target.ll_alipay_pay = null;
    target.iv_yue_pay_check = null;
    target.iv_wechat_pay_check = null;
    target.iv_alipay_pay_check = null;
  }
}
