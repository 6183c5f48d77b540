/*
 * Connects MyExclusiveKefuActivity's outer container and card, plus the cancel, OK, tv_tel and
 * tv_wechat labels, to its fields. Clicks on five of them go to onViewClicked(View). The card
 * linear_card is bound as a field only and gets no listener, so the binder keeps no reference to
 * it. Each clickable view is also kept in a private field, so unbind() can strip its listener
 * after the activity's fields are nulled.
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
 * Binds MyExclusiveKefuActivity's view fields by id and routes the clicks to onViewClicked;
 * unbind() clears them again and may run only once.
 */
public class MyExclusiveKefuActivity_ViewBinding implements Unbinder {
  private MyExclusiveKefuActivity target;

  /**
   * Kept only to remove listeners in unbind(); linear_card has no such field because it takes no
   * clicks.
   */
  private View viewRelativeAll;

  private View viewTvCancel;

  private View viewTvOk;

  private View viewTvTel;

  private View viewTvWechat;

  @UiThread
  public MyExclusiveKefuActivity_ViewBinding(MyExclusiveKefuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExclusiveKefuActivity_ViewBinding(final MyExclusiveKefuActivity target, View source) {
    this.target = target;

    View view;
    // The lookup text names both the field and the handler, so a missing id says which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.relative_all, "field 'relative_all' and method 'onViewClicked'");
    target.relative_all = view;
    viewRelativeAll = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, which receives the clicked view and has to
        // branch on it.
        target.onViewClicked(p0);
      }
    });
    // linear_card is assigned directly as a plain View with no listener, unlike the other views
    // here.
    target.linear_card = Utils.findRequiredView(source, R.id.linear_card, "field 'linear_card'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // castView checks that tv_cancel is a TextView and throws IllegalStateException if it is not;
    // the uncast view is the one that receives the listener.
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
    // tv_tel and tv_wechat go through the same find, cast, remember and listen sequence as the
    // cancel and OK labels.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    viewTvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    viewTvWechat = view;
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
    MyExclusiveKefuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps a second call from reaching the listener removals below, whose
    // view fields would already be null.
    this.target = null;

    target.relative_all = null;
    // linear_card is nulled along with the other fields but needs no listener cleanup.
    target.linear_card = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvTel = null;
    target.tvWechat = null;

    // Detaching each listener breaks the link from the view to the activity captured in the
    // anonymous listener.
    viewRelativeAll.setOnClickListener(null);
    viewRelativeAll = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvTel.setOnClickListener(null);
    viewTvTel = null;
    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;
  }
}
