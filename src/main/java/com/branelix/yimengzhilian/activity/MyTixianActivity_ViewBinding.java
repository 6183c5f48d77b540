/*
 * Reads four text fields and two clickable text views from the activity's layout into its fields
 * and sends both clicks to one onViewClicked handler. unbind() nulls the six activity fields, then
 * reaches the two clickable views through the binding's own copies to take their listeners off.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds MyTixianActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class MyTixianActivity_ViewBinding implements Unbinder {
  private MyTixianActivity target;

  private View viewTextviewOk;

  private View viewTvCancel;

  @UiThread
  public MyTixianActivity_ViewBinding(MyTixianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTixianActivity_ViewBinding(final MyTixianActivity target, View source) {
    this.target = target;

    View view;
    // These four are checked only as TextView, so an EditText at these ids also passes, since
    // EditText extends TextView.
    target.edittext_money = Utils.findRequiredViewAsType(source, R.id.edittext_money, "field 'edittext_money'", TextView.class);
    target.edittext_realName = Utils.findRequiredViewAsType(source, R.id.edittext_realName, "field 'edittext_realName'", TextView.class);
    target.edittext_bankOfDeposit = Utils.findRequiredViewAsType(source, R.id.edittext_bankOfDeposit, "field 'edittext_bankOfDeposit'", TextView.class);
    target.edittext_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.edittext_bankCardNumber, "field 'edittext_bankCardNumber'", TextView.class);
    // The error message uses the activity's field name textview_ok, while the binding keeps its
    // own copy under viewTextviewOk.
    view = Utils.findRequiredView(source, R.id.textview_ok, "field 'textview_ok' and method 'onViewClicked'");
    target.textview_ok = Utils.castView(view, R.id.textview_ok, "field 'textview_ok'", TextView.class);
    viewTextviewOk = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The second listener calls the same handler as the first, so onViewClicked gets the view and
    // must tell the two apart by it.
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
    MyTixianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext_money = null;
    target.edittext_realName = null;
    target.edittext_bankOfDeposit = null;
    target.edittext_bankCardNumber = null;
    target.textview_ok = null;
    target.tvCancel = null;

    // Each private view is non-null here because the constructor either set it or threw, and an
    // unbind() that has already finished cannot reach this point again.
    viewTextviewOk.setOnClickListener(null);
    viewTextviewOk = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
