/*
 * Connects each @BindView field of LiveSuperrecommendActivity to the view found by its id under a
 * root view, and clears those fields again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root, so the content view must already be set. Every lookup
 * uses a ButterKnife required-view helper, which throws if the id is missing; the quoted field
 * description goes into that error. unbind nulls its target before the fields, so a second call
 * throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveSuperrecommendActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private LiveSuperrecommendActivity target;

  @UiThread
  public LiveSuperrecommendActivity_ViewBinding(LiveSuperrecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSuperrecommendActivity_ViewBinding(LiveSuperrecommendActivity target, View source) {
    this.target = target;

    // The typed lookup also casts to the given class. A layout view of another type under
    // title_bar or sv therefore fails here, at bind time, instead of at first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // Rows stored as plain View only have to exist, so any view type is accepted for them.
    target.ll_title2 = Utils.findRequiredView(source, R.id.ll_title2, "field 'll_title2'");
    target.ll_wechat_pay = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'll_wechat_pay'");
    target.ll_alipay_pay = Utils.findRequiredView(source, R.id.ll_alipay_pay, "field 'll_alipay_pay'");
    target.ll_yinlian_pay = Utils.findRequiredView(source, R.id.ll_yinlian_pay, "field 'll_yinlian_pay'");
    target.ll_buynummin = Utils.findRequiredView(source, R.id.ll_buynummin, "field 'll_buynummin'");
    target.tv_buynummin_sellprice = Utils.findRequiredViewAsType(source, R.id.tv_buynummin_sellprice, "field 'tv_buynummin_sellprice'", TextView.class);
    target.tv_buynummin_unitprice = Utils.findRequiredViewAsType(source, R.id.tv_buynummin_unitprice, "field 'tv_buynummin_unitprice'", TextView.class);
    target.ll_buynum5 = Utils.findRequiredView(source, R.id.ll_buynum5, "field 'll_buynum5'");
    target.tv_buynum5_delprice = Utils.findRequiredViewAsType(source, R.id.tv_buynum5_delprice, "field 'tv_buynum5_delprice'", TextView.class);
    target.tv_buynum5_sellprice = Utils.findRequiredViewAsType(source, R.id.tv_buynum5_sellprice, "field 'tv_buynum5_sellprice'", TextView.class);
    target.tv_buynum5_unitprice = Utils.findRequiredViewAsType(source, R.id.tv_buynum5_unitprice, "field 'tv_buynum5_unitprice'", TextView.class);
    target.ll_buynum10 = Utils.findRequiredView(source, R.id.ll_buynum10, "field 'll_buynum10'");
    target.tv_buynum10_delprice = Utils.findRequiredViewAsType(source, R.id.tv_buynum10_delprice, "field 'tv_buynum10_delprice'", TextView.class);
    target.tv_buynum10_sellprice = Utils.findRequiredViewAsType(source, R.id.tv_buynum10_sellprice, "field 'tv_buynum10_sellprice'", TextView.class);
    target.tv_buynum10_unitprice = Utils.findRequiredViewAsType(source, R.id.tv_buynum10_unitprice, "field 'tv_buynum10_unitprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSuperrecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later call stops at the guard above.
    this.target = null;

    // After this, the activity holds no view references. Its listeners and helper methods would
    // see null fields if they ran again.
    target.titleBar = null;
    target.sv = null;
    target.ll_title2 = null;
    target.ll_wechat_pay = null;
    target.ll_alipay_pay = null;
    target.ll_yinlian_pay = null;
    target.ll_buynummin = null;
    target.tv_buynummin_sellprice = null;
    target.tv_buynummin_unitprice = null;
    target.ll_buynum5 = null;
    target.tv_buynum5_delprice = null;
    target.tv_buynum5_sellprice = null;
    target.tv_buynum5_unitprice = null;
    target.ll_buynum10 = null;
    target.tv_buynum10_delprice = null;
    target.tv_buynum10_sellprice = null;
    target.tv_buynum10_unitprice = null;
  }
}
