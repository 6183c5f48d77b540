/*
 * Binds the views of a DeviceSettingActivity's layout into the activity's fields and sends clicks
 * on three of them to its onViewClicked method, using ButterKnife's Unbinder contract so the
 * references can be released later. The two-argument constructor finds each required view by id
 * under a source view and assigns it, and keeps the three clickable views in private fields.
 * unbind may be called once after that: it nulls the activity's fields and detaches those
 * listeners.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private DeviceSettingActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View view7f090156;

  private View view7f0901b1;

  private View view7f090150;

  @UiThread
  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source or the view has a different
    // type, so a layout missing any of these ids fails during construction.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textStatus1 = Utils.findRequiredViewAsType(source, R.id.text_status1, "field 'textStatus1'", TextView.class);
    target.theDate = Utils.findRequiredViewAsType(source, R.id.the_date, "field 'theDate'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field,
    // stored for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.choice_layout, "field 'choiceLayout' and method 'onViewClicked'");
    target.choiceLayout = Utils.castView(view, R.id.choice_layout, "field 'choiceLayout'", LinearLayout.class);
    view7f090156 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so rapid taps
    // reach onViewClicked once. All three listeners pass the clicked view, so onViewClicked must
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textStatus2 = Utils.findRequiredViewAsType(source, R.id.text_status2, "field 'textStatus2'", TextView.class);
    target.daikouMoney = Utils.findRequiredViewAsType(source, R.id.daikou_money, "field 'daikouMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daikou_layout, "field 'daikouLayout' and method 'onViewClicked'");
    target.daikouLayout = Utils.castView(view, R.id.daikou_layout, "field 'daikouLayout'", LinearLayout.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_set, "field 'chargeSet' and method 'onViewClicked'");
    target.chargeSet = Utils.castView(view, R.id.charge_set, "field 'chargeSet'", Button.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payUnits = Utils.findRequiredViewAsType(source, R.id.pay_units, "field 'payUnits'", TextView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.userBuckle = Utils.findRequiredViewAsType(source, R.id.user_buckle, "field 'userBuckle'", TextView.class);
    target.userDate = Utils.findRequiredViewAsType(source, R.id.user_date, "field 'userDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textStatus1 = null;
    target.theDate = null;
    target.choiceLayout = null;
    target.textStatus2 = null;
    target.daikouMoney = null;
    target.daikouLayout = null;
    target.chargeSet = null;
    target.payUnits = null;
    target.userNumber = null;
    target.userType = null;
    target.userAddress = null;
    target.userBuckle = null;
    target.userDate = null;

    // Removing the listeners stops these views from holding callbacks that reference the activity.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
