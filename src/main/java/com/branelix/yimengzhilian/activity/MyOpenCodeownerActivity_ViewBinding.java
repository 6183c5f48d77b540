/*
 * Finds the title bar and one clickable text view in the activity's layout, stores both in the
 * activity and forwards that view's clicks to the activity's onViewClicked. The clicked view is
 * also kept in viewTextviewOpenCodeowner, so unbind() can detach the listener after the activity's
 * fields are nulled.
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
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds MyOpenCodeownerActivity's view fields by id and routes the clicks to onViewClicked;
 * unbind() clears them again and may run only once.
 */
public class MyOpenCodeownerActivity_ViewBinding implements Unbinder {
  private MyOpenCodeownerActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after that field is
   * set to null.
   */
  private View viewTextviewOpenCodeowner;

  @UiThread
  public MyOpenCodeownerActivity_ViewBinding(MyOpenCodeownerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOpenCodeownerActivity_ViewBinding(final MyOpenCodeownerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Fetched once as a plain View and then cast below. The message names both the field and the
    // method, so a missing id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.textview_open_codeowner, "field 'textviewOpenCodeowner' and method 'onViewClicked'");
    target.textviewOpenCodeowner = Utils.castView(view, R.id.textview_open_codeowner, "field 'textviewOpenCodeowner'", TextView.class);
    viewTextviewOpenCodeowner = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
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
    MyOpenCodeownerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textviewOpenCodeowner = null;

    viewTextviewOpenCodeowner.setOnClickListener(null);
    viewTextviewOpenCodeowner = null;
  }
}
