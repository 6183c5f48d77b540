/*
 * Connects DebitPayActivity's annotated fields to views found under a given root and sends clicks
 * on the pay, warning and authorization views to onViewClicked. The constructor looks up each id
 * with required lookups, which throw when a view is missing or has the wrong type. It keeps the
 * three clickable views so that unbind can detach their listeners. unbind clears every field and
 * works only once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class DebitPayActivity_ViewBinding implements Unbinder {
  private DebitPayActivity target;

  /**
   * Holds the sure_pay view so that unbind can remove its listener. The next two fields do the
   * same for device_pre and device_accredit.
   */
  private View view7f090768;

  private View view7f0901e8;

  private View view7f0901e1;

  @UiThread
  public DebitPayActivity_ViewBinding(DebitPayActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebitPayActivity_ViewBinding(final DebitPayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    target.theAddress = Utils.findRequiredViewAsType(source, R.id.the_address, "field 'theAddress'", TextView.class);
    target.ownerIcon = Utils.findRequiredViewAsType(source, R.id.owner_icon, "field 'ownerIcon'", ImageView.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", TextView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
    target.orderAcount = Utils.findRequiredViewAsType(source, R.id.order_acount, "field 'orderAcount'", TextView.class);
    target.deviceNote = Utils.findRequiredViewAsType(source, R.id.device_note, "field 'deviceNote'", TextView.class);
    target.userPreMoney = Utils.findRequiredViewAsType(source, R.id.user_pre_money, "field 'userPreMoney'", TextView.class);
    target.updateDate = Utils.findRequiredViewAsType(source, R.id.update_date, "field 'updateDate'", TextView.class);
    target.accountMoney = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'accountMoney'", TextView.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", ScrollView.class);
    // Views that also get a click listener are found first and cast in a separate step, so the
    // same View can be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.sure_pay, "field 'surePay' and method 'onViewClicked'");
    target.surePay = Utils.castView(view, R.id.sure_pay, "field 'surePay'", Button.class);
    view7f090768 = view;
    // The debouncing listener ignores a click that follows another too quickly, then forwards the
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_pre, "field 'devicePre' and method 'onViewClicked'");
    target.devicePre = Utils.castView(view, R.id.device_pre, "field 'devicePre'", TextView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_accredit, "field 'deviceAccredit' and method 'onViewClicked'");
    target.deviceAccredit = Utils.castView(view, R.id.device_accredit, "field 'deviceAccredit'", TextView.class);
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebitPayActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dateTitle = null;
    target.theAddress = null;
    target.ownerIcon = null;
    target.userCompany = null;
    target.userNumber = null;
    target.orderAcount = null;
    target.deviceNote = null;
    target.userPreMoney = null;
    target.updateDate = null;
    target.accountMoney = null;
    target.helperLayout = null;
    target.surePay = null;
    target.devicePre = null;
    target.deviceAccredit = null;
    target.bottomLayout = null;

    // Removing the listeners drops their references to the activity, and the stored views are then
    // released.
    view7f090768.setOnClickListener(null);
    view7f090768 = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
  }
}
