/*
 * Links LiveSuperalertActivity's view fields to views in its layout and clears those links again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id under the given root and assigns the result to the matching field,
 * and for fields declared as View subclasses it also checks the class. unbind nulls every field
 * and throws if it is called a second time.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveSuperalertActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind. Null means the bindings have already been
	 * cleared.
	 */
	private LiveSuperalertActivity target;

	@UiThread
	public LiveSuperalertActivity_ViewBinding(LiveSuperalertActivity target) {
		// Uses the whole window's decor view as the search root, so the activity's content view
		// must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LiveSuperalertActivity_ViewBinding(LiveSuperalertActivity target, View source) {
		this.target = target;

		// If the id is not found under source, the required lookup throws an exception whose
		// message names the field given here. The AsType form also casts the view to the stated
		// class.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
		// Fields typed as plain View need no class check, so these lookups use findRequiredView.
		target.v_upperHalfRegionBg = Utils.findRequiredView(source, R.id.v_upperHalfRegionBg, "field 'v_upperHalfRegionBg'");
		target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
		target.ll_title2 = Utils.findRequiredView(source, R.id.ll_title2, "field 'll_title2'");
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
		target.v_banner_point1 = Utils.findRequiredView(source, R.id.v_banner_point1, "field 'v_banner_point1'");
		target.v_banner_point2 = Utils.findRequiredView(source, R.id.v_banner_point2, "field 'v_banner_point2'");
		target.v_banner_point3 = Utils.findRequiredView(source, R.id.v_banner_point3, "field 'v_banner_point3'");
		target.v_banner_point4 = Utils.findRequiredView(source, R.id.v_banner_point4, "field 'v_banner_point4'");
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
		// Reading and nulling target before clearing the fields makes a second unbind throw
		// instead of silently running again.
		LiveSuperalertActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping every view reference here lets the layout's views be released even while the
		// activity object itself is still held.
		target.titleBar = null;
		target.v_upperHalfRegionBg = null;
		target.sv = null;
		target.ll_title2 = null;
		target.vp = null;
		target.v_banner_point1 = null;
		target.v_banner_point2 = null;
		target.v_banner_point3 = null;
		target.v_banner_point4 = null;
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
