/*
 * Fills a title bar, three clickable layouts and four text fields on the activity. Each of the
 * three layouts gets a listener that forwards to one shared onViewClicked, so that method has to
 * branch on the clicked view. The binding keeps its own references to the three clickable views
 * because unbind() nulls the activity's fields first and still needs the views to detach their
 * listeners.
 */
package com.branelix.yimengzhilian.activity.circle;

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

/**
 * Binds CircleActivity's view fields by id and routes the clicks to onViewClicked; unbind() clears
 * them again and may run only once.
 */
public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  /**
   * Holds the same view as target.ll_function1 and is kept only so unbind() can remove its
   * listener.
   */
  private View viewLlFunction1;

  private View viewLlFunction2;

  private View viewLlFunction3;

  @UiThread
  public CircleActivity_ViewBinding(CircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleActivity_ViewBinding(final CircleActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.ll_function1, "field 'll_function1' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a LinearLayout.
    target.ll_function1 = Utils.castView(view, R.id.ll_function1, "field 'll_function1'", LinearLayout.class);
    viewLlFunction1 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function2, "field 'll_function2' and method 'onViewClicked'");
    target.ll_function2 = Utils.castView(view, R.id.ll_function2, "field 'll_function2'", LinearLayout.class);
    viewLlFunction2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function3, "field 'll_function3' and method 'onViewClicked'");
    target.ll_function3 = Utils.castView(view, R.id.ll_function3, "field 'll_function3'", LinearLayout.class);
    viewLlFunction3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four money text views carry no listeners, so the binding keeps no reference of its own
    // to them.
    target.tv_money1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money1'", TextView.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.tv_money3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tv_money3'", TextView.class);
    target.tv_money4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tv_money4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ll_function1 = null;
    target.ll_function2 = null;
    target.ll_function3 = null;
    target.tv_money1 = null;
    target.tv_money2 = null;
    target.tv_money3 = null;
    target.tv_money4 = null;

    // Listeners are detached after the fields are nulled, which works only because the binding's
    // own view references are still set here.
    viewLlFunction1.setOnClickListener(null);
    viewLlFunction1 = null;
    viewLlFunction2.setOnClickListener(null);
    viewLlFunction2 = null;
    viewLlFunction3.setOnClickListener(null);
    viewLlFunction3 = null;
  }
}
