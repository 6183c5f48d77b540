/*
 * Connects four views of MyCouponRuleActivity to its fields: the outer container, a card, and the
 * cancel and OK labels. A click on any of them goes to the single method onViewClicked(View),
 * which receives the clicked view. Besides writing the activity's fields, the binder keeps its own
 * reference to each clickable view. That lets unbind() detach the listeners after the activity's
 * fields are already nulled.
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
 * Binds MyCouponRuleActivity's view fields by id and routes the clicks to onViewClicked; unbind()
 * clears them again and may run only once.
 */
public class MyCouponRuleActivity_ViewBinding implements Unbinder {
  private MyCouponRuleActivity target;

  /**
   * Private copies of the clickable views, kept only so unbind() can remove their listeners.
   */
  private View viewRelativeAll;

  private View viewLinearCard;

  private View viewTvCancel;

  private View viewTvOk;

  @UiThread
  public MyCouponRuleActivity_ViewBinding(MyCouponRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponRuleActivity_ViewBinding(final MyCouponRuleActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.relative_all, "field 'relative_all' and method 'onViewClicked'");
    // relative_all and linear_card are kept as plain View, so no type check is done for them.
    target.relative_all = view;
    viewRelativeAll = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same handler, and the passed view is the only way to tell
        // which one was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_card, "field 'linear_card' and method 'onViewClicked'");
    target.linear_card = view;
    viewLinearCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // The view is found once as a plain View for the listener, then cast separately for the
    // TextView field; castView throws IllegalStateException if tv_cancel is not a TextView.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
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
    MyCouponRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching any view makes a repeat call throw, instead of calling
    // setOnClickListener on view fields that the first call already nulled.
    this.target = null;

    target.relative_all = null;
    target.linear_card = null;
    target.tvCancel = null;
    target.tvOk = null;

    // Removing the listener breaks the view's link to the anonymous listener, which holds the
    // activity.
    viewRelativeAll.setOnClickListener(null);
    viewRelativeAll = null;
    viewLinearCard.setOnClickListener(null);
    viewLinearCard = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
