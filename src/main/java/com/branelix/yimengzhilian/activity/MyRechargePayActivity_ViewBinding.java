/*
 * Binds and releases the three @BindView fields of MyRechargePayActivity. The constructor looks up
 * each id in the source view and fails if a view is absent or of the wrong type. unbind nulls
 * those fields and the target; a second call throws IllegalStateException because target is
 * already null.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class MyRechargePayActivity_ViewBinding implements Unbinder {
  private MyRechargePayActivity target;

  @UiThread
  public MyRechargePayActivity_ViewBinding(MyRechargePayActivity target) {
    // When only the activity is given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRechargePayActivity_ViewBinding(MyRechargePayActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textviewMoney = Utils.findRequiredViewAsType(source, R.id.textview_money, "field 'textviewMoney'", TextView.class);
    target.textview_pay = Utils.findRequiredViewAsType(source, R.id.textview_pay, "field 'textview_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRechargePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textviewMoney = null;
    target.textview_pay = null;
  }
}
