/*
 * Connects PayPwdInputActivity's layout to its fields and clicks. The constructor looks up
 * fourteen views by id under one root view, stores each in the activity's field, and gives
 * thirteen of them a click listener that forwards to the activity's single onViewClicked(View).
 * Only passLayout gets no listener. unbind() undoes this in two passes: first it nulls the
 * activity's fields, then it detaches each listener through the view kept for it here. The binding
 * must be built once, after the content view exists, and unbound at most once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.password.PassWordLayout;

/**
 * Binds PayPwdInputActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class PayPwdInputActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private PayPwdInputActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewRlAll;

  /**
   * Each digit key keeps its own view because each has its own listener instance, which unbind
   * must remove one by one.
   */
  private View viewTextviewNumber1;

  private View viewTextviewNumber2;

  private View viewTextviewNumber3;

  private View viewTextviewNumber4;

  private View viewTextviewNumber5;

  private View viewTextviewNumber6;

  private View viewTextviewNumber7;

  private View viewTextviewNumber8;

  private View viewTextviewNumber9;

  private View viewTextviewNumber0;

  private View viewTextviewDel;

  private View viewLinearBottomModule;

  @UiThread
  public PayPwdInputActivity_ViewBinding(PayPwdInputActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root can be any view that contains these ids, not only the decor view. If a lookup throws
   * partway, the fields and listeners set before it stay on the activity, and no binding object is
   * returned.
   */
  @UiThread
  public PayPwdInputActivity_ViewBinding(final PayPwdInputActivity target, View source) {
    this.target = target;

    // Reused for every view that also needs a listener. It holds the untyped View so the listener
    // can be attached, while the typed cast goes to the field.
    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout. The same object ends up in both the
    // typed field and the kept View.
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    viewRlAll = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final parameter rather than this.target, so the listener keeps working
        // until it is detached. It passes the clicked view, for example the one with id
        // textview_number5 when the 5 key is tapped, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so it has no kept view, and unbind only nulls its field.
    target.passLayout = Utils.findRequiredViewAsType(source, R.id.passLayout, "field 'passLayout'", PassWordLayout.class);
    // Digit keys are bound 1 through 9 and then 0. The order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.textview_number1, "field 'textviewNumber1' and method 'onViewClicked'");
    target.textviewNumber1 = Utils.castView(view, R.id.textview_number1, "field 'textviewNumber1'", TextView.class);
    viewTextviewNumber1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_number2, "field 'textviewNumber2' and method 'onViewClicked'");
    target.textviewNumber2 = Utils.castView(view, R.id.textview_number2, "field 'textviewNumber2'", TextView.class);
    viewTextviewNumber2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_number3, "field 'textviewNumber3' and method 'onViewClicked'");
    target.textviewNumber3 = Utils.castView(view, R.id.textview_number3, "field 'textviewNumber3'", TextView.class);
    viewTextviewNumber3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_number4, "field 'textviewNumber4' and method 'onViewClicked'");
    target.textviewNumber4 = Utils.castView(view, R.id.textview_number4, "field 'textviewNumber4'", TextView.class);
    viewTextviewNumber4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_number5, "field 'textviewNumber5' and method 'onViewClicked'");
    target.textviewNumber5 = Utils.castView(view, R.id.textview_number5, "field 'textviewNumber5'", TextView.class);
    viewTextviewNumber5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_number6, "field 'textviewNumber6' and method 'onViewClicked'");
    target.textviewNumber6 = Utils.castView(view, R.id.textview_number6, "field 'textviewNumber6'", TextView.class);
    viewTextviewNumber6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_number7, "field 'textviewNumber7' and method 'onViewClicked'");
    target.textviewNumber7 = Utils.castView(view, R.id.textview_number7, "field 'textviewNumber7'", TextView.class);
    viewTextviewNumber7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_number8, "field 'textviewNumber8' and method 'onViewClicked'");
    target.textviewNumber8 = Utils.castView(view, R.id.textview_number8, "field 'textviewNumber8'", TextView.class);
    viewTextviewNumber8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_number9, "field 'textviewNumber9' and method 'onViewClicked'");
    target.textviewNumber9 = Utils.castView(view, R.id.textview_number9, "field 'textviewNumber9'", TextView.class);
    viewTextviewNumber9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_number0, "field 'textviewNumber0' and method 'onViewClicked'");
    target.textviewNumber0 = Utils.castView(view, R.id.textview_number0, "field 'textviewNumber0'", TextView.class);
    viewTextviewNumber0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete key shares onViewClicked with the digits and is told apart only by its id.
    view = Utils.findRequiredView(source, R.id.textview_del, "field 'textviewDel' and method 'onViewClicked'");
    target.textviewDel = Utils.castView(view, R.id.textview_del, "field 'textviewDel'", TextView.class);
    viewTextviewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom area also forwards to onViewClicked, so that method receives clicks from thirteen
    // different views.
    view = Utils.findRequiredView(source, R.id.linear_bottom_module, "field 'linearBottomModule' and method 'onViewClicked'");
    target.linearBottomModule = Utils.castView(view, R.id.linear_bottom_module, "field 'linearBottomModule'", LinearLayout.class);
    viewLinearBottomModule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass overriding unbind must still call this one, or the fields and
   * listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayPwdInputActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a second call fails at the check above instead of
    // nulling fields twice.
    this.target = null;

    // From here on, activity code that reads these fields gets null, so it must not run after
    // unbind.
    target.rlAll = null;
    target.passLayout = null;
    target.textviewNumber1 = null;
    target.textviewNumber2 = null;
    target.textviewNumber3 = null;
    target.textviewNumber4 = null;
    target.textviewNumber5 = null;
    target.textviewNumber6 = null;
    target.textviewNumber7 = null;
    target.textviewNumber8 = null;
    target.textviewNumber9 = null;
    target.textviewNumber0 = null;
    target.textviewDel = null;
    target.linearBottomModule = null;

    // Detaching the listeners drops the anonymous classes that still reference target.
    viewRlAll.setOnClickListener(null);
    // Dropping the kept view means the binding object no longer holds on to the view tree.
    viewRlAll = null;
    viewTextviewNumber1.setOnClickListener(null);
    viewTextviewNumber1 = null;
    viewTextviewNumber2.setOnClickListener(null);
    viewTextviewNumber2 = null;
    viewTextviewNumber3.setOnClickListener(null);
    viewTextviewNumber3 = null;
    viewTextviewNumber4.setOnClickListener(null);
    viewTextviewNumber4 = null;
    viewTextviewNumber5.setOnClickListener(null);
    viewTextviewNumber5 = null;
    viewTextviewNumber6.setOnClickListener(null);
    viewTextviewNumber6 = null;
    viewTextviewNumber7.setOnClickListener(null);
    viewTextviewNumber7 = null;
    viewTextviewNumber8.setOnClickListener(null);
    viewTextviewNumber8 = null;
    viewTextviewNumber9.setOnClickListener(null);
    viewTextviewNumber9 = null;
    viewTextviewNumber0.setOnClickListener(null);
    viewTextviewNumber0 = null;
    viewTextviewDel.setOnClickListener(null);
    viewTextviewDel = null;
    viewLinearBottomModule.setOnClickListener(null);
    viewLinearBottomModule = null;
  }
}
