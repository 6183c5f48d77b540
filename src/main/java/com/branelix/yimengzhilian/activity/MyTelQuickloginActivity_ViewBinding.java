/*
 * Binds eight views of the activity's layout and stores each in the activity's fields: a title
 * bar, a page title, two text inputs and four clickable views. Four DebouncingOnClickListener
 * instances each call the same onViewClicked with the clicked view, so the handler has to branch
 * on that view. The four clickable views are also kept in private fields here. unbind() nulls the
 * activity's fields first and then needs these references to detach the listeners.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds MyTelQuickloginActivity's view fields by id and routes the clicks to onViewClicked;
 * unbind() clears them again and may run only once.
 */
public class MyTelQuickloginActivity_ViewBinding implements Unbinder {
  private MyTelQuickloginActivity target;

  /**
   * One private view field per click listener. Each is set in the constructor and cleared only in
   * unbind().
   */
  private View viewTextviewGettelcode;

  private View viewTextviewAccountpwdLogin;

  private View viewBtnLogin;

  private View viewTextviewReg;

  @UiThread
  public MyTelQuickloginActivity_ViewBinding(MyTelQuickloginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTelQuickloginActivity_ViewBinding(final MyTelQuickloginActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is looked up untyped, cast into the activity field,
    // saved privately, and then given its listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textview_pageTitle = Utils.findRequiredViewAsType(source, R.id.textview_pageTitle, "field 'textview_pageTitle'", TextView.class);
    target.edittextTel = Utils.findRequiredViewAsType(source, R.id.edittext_tel, "field 'edittextTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textview_gettelcode, "field 'textviewGettelcode' and method 'onViewClicked'");
    target.textviewGettelcode = Utils.castView(view, R.id.textview_gettelcode, "field 'textviewGettelcode'", TextView.class);
    viewTextviewGettelcode = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input lookups are interleaved with the clickable ones. A missing id anywhere throws
    // out of the constructor at that point, after any earlier listeners have already been set.
    target.edittextTelCode = Utils.findRequiredViewAsType(source, R.id.edittext_tel_code, "field 'edittextTelCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textview_accountpwd_login, "field 'textviewAccountpwdLogin' and method 'onViewClicked'");
    target.textviewAccountpwdLogin = Utils.castView(view, R.id.textview_accountpwd_login, "field 'textviewAccountpwdLogin'", TextView.class);
    viewTextviewAccountpwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws, naming the field, if it is not.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_reg, "field 'textviewReg' and method 'onViewClicked'");
    target.textviewReg = Utils.castView(view, R.id.textview_reg, "field 'textviewReg'", TextView.class);
    viewTextviewReg = view;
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
    // Copies target to a local before nulling the field, so the check and the clearing below share
    // one reference.
    MyTelQuickloginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textview_pageTitle = null;
    target.edittextTel = null;
    target.textviewGettelcode = null;
    target.edittextTelCode = null;
    target.textviewAccountpwdLogin = null;
    target.btnLogin = null;
    target.textviewReg = null;

    // Runs after the activity fields are nulled, which works because the binding holds its own
    // view references.
    viewTextviewGettelcode.setOnClickListener(null);
    viewTextviewGettelcode = null;
    viewTextviewAccountpwdLogin.setOnClickListener(null);
    viewTextviewAccountpwdLogin = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTextviewReg.setOnClickListener(null);
    viewTextviewReg = null;
  }
}
