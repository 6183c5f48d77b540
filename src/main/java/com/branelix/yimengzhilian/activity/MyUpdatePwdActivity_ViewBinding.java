/*
 * Binds seven views of the activity, three clickable text views and four inputs, and sends every
 * click to the activity's onViewClicked with the clicked view. Lookups and listener setup run in
 * declaration order, starting with the cancel view. unbind() nulls the activity fields and then
 * detaches the three listeners through the private view fields kept here.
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
 * Binds MyUpdatePwdActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class MyUpdatePwdActivity_ViewBinding implements Unbinder {
  private MyUpdatePwdActivity target;

  /**
   * The three private view fields exist so unbind() can remove listeners after the activity's
   * fields are gone.
   */
  private View viewTvCancel;

  private View viewTextviewSendTelcode;

  private View viewTextviewConfirm;

  @UiThread
  public MyUpdatePwdActivity_ViewBinding(MyUpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUpdatePwdActivity_ViewBinding(final MyUpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as TextView, not EditText, so any TextView at this id satisfies the check.
    target.edittextTel = Utils.findRequiredViewAsType(source, R.id.edittext_tel, "field 'edittextTel'", TextView.class);
    target.edittextTelCode = Utils.findRequiredViewAsType(source, R.id.edittext_tel_code, "field 'edittextTelCode'", EditText.class);
    // Same pattern as above: an untyped lookup, a typed cast into the activity, a private copy,
    // then the listener.
    view = Utils.findRequiredView(source, R.id.textview_send_telcode, "field 'textviewSendTelcode' and method 'onViewClicked'");
    target.textviewSendTelcode = Utils.castView(view, R.id.textview_send_telcode, "field 'textviewSendTelcode'", TextView.class);
    viewTextviewSendTelcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both password inputs must exist under these ids, or the constructor throws here after two
    // listeners are already set.
    target.edittextNewPwd = Utils.findRequiredViewAsType(source, R.id.edittext_new_pwd, "field 'edittextNewPwd'", EditText.class);
    target.edittextConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.edittext_confirm_new_pwd, "field 'edittextConfirmNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textview_confirm, "field 'textviewConfirm' and method 'onViewClicked'");
    target.textviewConfirm = Utils.castView(view, R.id.textview_confirm, "field 'textviewConfirm'", TextView.class);
    viewTextviewConfirm = view;
    // Third listener on the same handler, and the three are told apart only by the view passed in.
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
    // Local copy, then null: the first unbind() proceeds and any later one throws at the check.
    MyUpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.edittextTel = null;
    target.edittextTelCode = null;
    target.textviewSendTelcode = null;
    target.edittextNewPwd = null;
    target.edittextConfirmNewPwd = null;
    target.textviewConfirm = null;

    // Listener removal follows the field clearing, and the views are reached through this
    // binding's own references, not the activity's.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTextviewSendTelcode.setOnClickListener(null);
    viewTextviewSendTelcode = null;
    viewTextviewConfirm.setOnClickListener(null);
    viewTextviewConfirm = null;
  }
}
