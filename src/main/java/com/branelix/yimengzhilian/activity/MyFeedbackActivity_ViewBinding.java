/*
 * Binds MyFeedbackActivity's title bar, feedback text input and submit button, and forwards clicks
 * on the button to onClick(View). The button is also remembered in the binder, so unbind() can
 * remove its listener after the activity's fields are nulled.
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
 * Binds MyFeedbackActivity's view fields by id and routes the clicks to onClick; unbind() clears
 * them again and may run only once.
 */
public class MyFeedbackActivity_ViewBinding implements Unbinder {
  private MyFeedbackActivity target;

  /**
   * Binder-side copy of btn_feedback, needed because target.btn_feedback is already null when
   * unbind() removes the listener.
   */
  private View viewBtnFeedback;

  @UiThread
  public MyFeedbackActivity_ViewBinding(MyFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFeedbackActivity_ViewBinding(final MyFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    // The button is found once as a plain View for the listener and then cast to Button for the
    // field, so both uses share one lookup.
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btn_feedback' and method 'onClick'");
    target.btn_feedback = Utils.castView(view, R.id.btn_feedback, "field 'btn_feedback'", Button.class);
    viewBtnFeedback = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only btn_feedback is wired to onClick; the title bar and the text input get no listener
        // here.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Without this early clear, a second call would reach viewBtnFeedback after it had been
    // nulled.
    this.target = null;

    target.titleBar = null;
    target.et_feedback = null;
    target.btn_feedback = null;

    // Removing the listener drops the view's hold on the anonymous listener that captured the
    // activity.
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
  }
}
