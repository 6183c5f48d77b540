/*
 * Binds the title bar, the phone and code inputs and the get-code button of a
 * PayPasswordCodeActivity layout. Clicks on the get-code and next buttons both go to the
 * activity's single onViewClicked, which is handed the clicked view so it can tell them apart.
 * This object also keeps both clicked views, because the next button has no field in the activity
 * and unbind() must still reach it to remove its listener.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds PayPasswordCodeActivity's view fields by id and routes the clicks to onViewClicked;
 * unbind() clears them again and may run only once.
 */
public class PayPasswordCodeActivity_ViewBinding implements Unbinder {
  private PayPasswordCodeActivity target;

  /**
   * Kept so unbind() can detach this listener after the activity's fields have been cleared.
   */
  private View viewButtonGetValidate;

  private View viewButtonNext;

  @UiThread
  public PayPasswordCodeActivity_ViewBinding(PayPasswordCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call into it on each click.
   */
  @UiThread
  public PayPasswordCodeActivity_ViewBinding(final PayPasswordCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_getValidate, "field 'buttonGetValidate' and method 'onViewClicked'");
    // The same found view is cast to Button for the field and is also the one given the listener
    // below, so a single lookup serves both.
    target.buttonGetValidate = Utils.castView(view, R.id.button_getValidate, "field 'buttonGetValidate'", Button.class);
    viewButtonGetValidate = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextValidate = Utils.findRequiredViewAsType(source, R.id.editText_validate, "field 'editTextValidate'", EditText.class);
    // The next button is needed only for its click, so it is looked up without a cast and without
    // an activity field.
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onViewClicked'");
    viewButtonNext = view;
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
    PayPasswordCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.telephone = null;
    target.buttonGetValidate = null;
    target.editTextValidate = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so these views
    // stop calling into it.
    viewButtonGetValidate.setOnClickListener(null);
    viewButtonGetValidate = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
