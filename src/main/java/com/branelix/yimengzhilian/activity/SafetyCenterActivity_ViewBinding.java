/*
 * Connects a SafetyCenterActivity to eight views: a title bar, two SwitchButton toggles, two
 * clickable rows and three other views. Four of them (switch_button, set_pay_password, switch_pay
 * and change_password) are both fields and click sources. Each of these is looked up once and
 * cast, and its clicks go to onViewClicked along with the tapped view. Those four views are
 * retained here so unbind() can detach their listeners after nulling all eight activity fields,
 * and a second unbind() throws.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;

/**
 * Binds SafetyCenterActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class SafetyCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() tests it to reject a second call.
   */
  private SafetyCenterActivity target;

  /**
   * One retained view per click source, set in the constructor and released in unbind() after its
   * listener is removed.
   */
  private View viewSwitchButton;

  private View viewSetPayPassword;

  private View viewSwitchPay;

  private View viewChangePassword;

  /**
   * Binds against the decor view, so it must run after the activity's content view is set or the
   * required lookups throw.
   */
  @UiThread
  public SafetyCenterActivity_ViewBinding(SafetyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by all four anonymous listeners. Any missing id or wrong type
   * throws IllegalStateException with the quoted description, leaving earlier fields set.
   */
  @UiThread
  public SafetyCenterActivity_ViewBinding(final SafetyCenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Only a click listener is attached to the SwitchButton here; no checked-state callback is
    // bound by this class.
    view = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'onViewClicked'");
    target.switchButton = Utils.castView(view, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    viewSwitchButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switchView and payView are stored as plain View with no type check, because findRequiredView
    // does not cast.
    target.switchView = Utils.findRequiredView(source, R.id.switchView, "field 'switchView'");
    view = Utils.findRequiredView(source, R.id.set_pay_password, "field 'setPayPassword' and method 'onViewClicked'");
    // castView throws if set_pay_password is not a LinearLayout, naming the field
    // 'setPayPassword'.
    target.setPayPassword = Utils.castView(view, R.id.set_pay_password, "field 'setPayPassword'", LinearLayout.class);
    viewSetPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payView = Utils.findRequiredView(source, R.id.payView, "field 'payView'");
    view = Utils.findRequiredView(source, R.id.switch_pay, "field 'switchPay' and method 'onViewClicked'");
    target.switchPay = Utils.castView(view, R.id.switch_pay, "field 'switchPay'", SwitchButton.class);
    viewSwitchPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // payPasswordText is a field only; it gets no listener and so needs no retained view.
    target.payPasswordText = Utils.findRequiredViewAsType(source, R.id.pay_password_text, "field 'payPasswordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onViewClicked'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", LinearLayout.class);
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyCenterActivity target = this.target;
    // The first call clears this.target right after this check, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.switchButton = null;
    target.switchView = null;
    target.setPayPassword = null;
    target.payView = null;
    target.switchPay = null;
    target.payPasswordText = null;
    target.changePassword = null;

    // Removing the listeners drops the activity reference captured by each one before the retained
    // views are released.
    viewSwitchButton.setOnClickListener(null);
    viewSwitchButton = null;
    viewSetPayPassword.setOnClickListener(null);
    viewSetPayPassword = null;
    viewSwitchPay.setOnClickListener(null);
    viewSwitchPay = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
