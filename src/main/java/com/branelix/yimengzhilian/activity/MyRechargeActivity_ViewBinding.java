/*
 * Binds an input field and two clickable text views in the activity and routes both clicks into
 * the same onViewClicked method. That method receives the clicked view and can tell the two apart
 * by it. Each clickable view is also kept in this binding so unbind() can remove its listener.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds MyRechargeActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class MyRechargeActivity_ViewBinding implements Unbinder {
  private MyRechargeActivity target;

  private View viewTextviewOk;

  private View viewTvCancel;

  @UiThread
  public MyRechargeActivity_ViewBinding(MyRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRechargeActivity_ViewBinding(final MyRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.edittextTixianMoney = Utils.findRequiredViewAsType(source, R.id.edittext_tixian_money, "field 'edittextTixianMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textview_ok, "field 'textviewOk' and method 'onViewClicked'");
    target.textviewOk = Utils.castView(view, R.id.textview_ok, "field 'textviewOk'", TextView.class);
    viewTextviewOk = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused here, and its previous value is already saved in
    // viewTextviewOk, so reassigning it loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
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
    MyRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeat call throws at the check above.
    this.target = null;

    target.edittextTixianMoney = null;
    target.textviewOk = null;
    target.tvCancel = null;

    // Removing the listeners takes the anonymous classes, which hold the final target, off the
    // views, so the views no longer reach the activity through them.
    viewTextviewOk.setOnClickListener(null);
    viewTextviewOk = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
