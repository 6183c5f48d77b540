/*
 * Looks up SigninActivity's views and stores them in the activity's fields: a title bar, a banner,
 * a day counter, seven card day texts and seven card layouts, four user-info views and three
 * clickable views. All three clicks go to onViewClicked, which must branch on the view id. Only
 * the clickable views are also kept here, for unbind. Lookups run in source order, so fields bound
 * before a failing lookup keep their values when it throws.
 */
package com.branelix.yimengzhilian.activity;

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
import com.youth.banner.Banner;

/**
 * Binds SigninActivity's view fields by id and routes the clicks to onViewClicked; unbind() clears
 * them again and may run only once.
 */
public class SigninActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until the first unbind; unbind uses the null it leaves as its once-only marker.
   */
  private SigninActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewTextviewGonglue;

  /**
   * Each of these two fields is read once, in unbind, to remove the listener on its view.
   */
  private View viewTextviewSignin;

  private View viewTextviewInviteReg;

  /**
   * Works only once the activity's content view is set, because every lookup is required.
   */
  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * final, so the anonymous listeners can call onViewClicked directly on the activity.
   */
  @UiThread
  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast and the setting of its listener.
    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Banner comes from the com.youth.banner library; the type check makes the layout use that
    // exact class or a subclass of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.textviewTopDayNumber = Utils.findRequiredViewAsType(source, R.id.textview_topDayNumber, "field 'textviewTopDayNumber'", TextView.class);
    // The seven card texts and the seven card layouts below each have their own id, numbered 1 to
    // 7; the activity gets fourteen separate fields, not an array.
    target.textviewCard1Daytext = Utils.findRequiredViewAsType(source, R.id.textview_card1_daytext, "field 'textviewCard1Daytext'", TextView.class);
    target.textviewCard2Daytext = Utils.findRequiredViewAsType(source, R.id.textview_card2_daytext, "field 'textviewCard2Daytext'", TextView.class);
    target.textviewCard3Daytext = Utils.findRequiredViewAsType(source, R.id.textview_card3_daytext, "field 'textviewCard3Daytext'", TextView.class);
    target.textviewCard4Daytext = Utils.findRequiredViewAsType(source, R.id.textview_card4_daytext, "field 'textviewCard4Daytext'", TextView.class);
    target.textviewCard5Daytext = Utils.findRequiredViewAsType(source, R.id.textview_card5_daytext, "field 'textviewCard5Daytext'", TextView.class);
    target.textviewCard6Daytext = Utils.findRequiredViewAsType(source, R.id.textview_card6_daytext, "field 'textviewCard6Daytext'", TextView.class);
    target.textviewCard7Daytext = Utils.findRequiredViewAsType(source, R.id.textview_card7_daytext, "field 'textviewCard7Daytext'", TextView.class);
    target.linearCard1 = Utils.findRequiredViewAsType(source, R.id.linear_card1, "field 'linearCard1'", LinearLayout.class);
    target.linearCard2 = Utils.findRequiredViewAsType(source, R.id.linear_card2, "field 'linearCard2'", LinearLayout.class);
    target.linearCard3 = Utils.findRequiredViewAsType(source, R.id.linear_card3, "field 'linearCard3'", LinearLayout.class);
    target.linearCard4 = Utils.findRequiredViewAsType(source, R.id.linear_card4, "field 'linearCard4'", LinearLayout.class);
    target.linearCard5 = Utils.findRequiredViewAsType(source, R.id.linear_card5, "field 'linearCard5'", LinearLayout.class);
    target.linearCard6 = Utils.findRequiredViewAsType(source, R.id.linear_card6, "field 'linearCard6'", LinearLayout.class);
    target.linearCard7 = Utils.findRequiredViewAsType(source, R.id.linear_card7, "field 'linearCard7'", LinearLayout.class);
    // The error message names both the field and the method, because a missing id breaks both the
    // field binding and the click routing.
    view = Utils.findRequiredView(source, R.id.textview_gonglue, "field 'textviewGonglue' and method 'onViewClicked'");
    target.textviewGonglue = Utils.castView(view, R.id.textview_gonglue, "field 'textviewGonglue'", TextView.class);
    viewTextviewGonglue = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_signin, "field 'textviewSignin' and method 'onViewClicked'");
    // This view is checked as an ImageView, not a TextView; another view type under this id throws
    // here.
    target.textviewSignin = Utils.castView(view, R.id.textview_signin, "field 'textviewSignin'", ImageView.class);
    viewTextviewSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no listener, so unbind nulls their fields but keeps no handle for
    // them.
    target.image_loginuser_headicon = Utils.findRequiredViewAsType(source, R.id.image_loginuser_headicon, "field 'image_loginuser_headicon'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.textview_userIntegralNumber = Utils.findRequiredViewAsType(source, R.id.textview_userIntegralNumber, "field 'textview_userIntegralNumber'", TextView.class);
    target.textviewAgainSeriesSigninDayNumber = Utils.findRequiredViewAsType(source, R.id.textview_againSeriesSigninDayNumber, "field 'textviewAgainSeriesSigninDayNumber'", TextView.class);
    // There is no castView here: the field gets the plain View, so any view type under this id
    // binds without a type check.
    view = Utils.findRequiredView(source, R.id.textview_invite_reg, "field 'textview_invite_reg' and method 'onViewClicked'");
    target.textview_invite_reg = view;
    viewTextviewInviteReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run exactly once after binding; the first call releases the activity's view fields and
   * the three listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SigninActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a repeat call stop at the check above.
    this.target = null;

    // All 24 activity fields are nulled in binding order; the activity must not use them
    // afterwards.
    target.titleBar = null;
    target.banner = null;
    target.textviewTopDayNumber = null;
    target.textviewCard1Daytext = null;
    target.textviewCard2Daytext = null;
    target.textviewCard3Daytext = null;
    target.textviewCard4Daytext = null;
    target.textviewCard5Daytext = null;
    target.textviewCard6Daytext = null;
    target.textviewCard7Daytext = null;
    target.linearCard1 = null;
    target.linearCard2 = null;
    target.linearCard3 = null;
    target.linearCard4 = null;
    target.linearCard5 = null;
    target.linearCard6 = null;
    target.linearCard7 = null;
    target.textviewGonglue = null;
    target.textviewSignin = null;
    target.image_loginuser_headicon = null;
    target.tv_userName = null;
    target.textview_userIntegralNumber = null;
    target.textviewAgainSeriesSigninDayNumber = null;
    target.textview_invite_reg = null;

    // Detaching the listeners drops the anonymous classes that still reference target.
    viewTextviewGonglue.setOnClickListener(null);
    // Removing the listener ends the view's reference to the anonymous class, and with it the
    // class's reference to the activity.
    viewTextviewGonglue = null;
    viewTextviewSignin.setOnClickListener(null);
    viewTextviewSignin = null;
    viewTextviewInviteReg.setOnClickListener(null);
    viewTextviewInviteReg = null;
  }
}
