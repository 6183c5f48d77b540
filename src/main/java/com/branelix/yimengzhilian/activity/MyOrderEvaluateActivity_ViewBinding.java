/*
 * Reads four views from the activity's layout into its fields: a title bar, a rating bar, a text
 * input and a list. unbind() nulls them again. No listeners are attached, so unbind() only has
 * fields to clear.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds MyOrderEvaluateActivity's view fields by id and clears them again on unbind.
 */
public class MyOrderEvaluateActivity_ViewBinding implements Unbinder {
  private MyOrderEvaluateActivity target;

  @UiThread
  public MyOrderEvaluateActivity_ViewBinding(MyOrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderEvaluateActivity_ViewBinding(MyOrderEvaluateActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.rb_score = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rb_score'", RatingBar.class);
    target.evaluateText = Utils.findRequiredViewAsType(source, R.id.evaluate_text, "field 'evaluateText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderEvaluateActivity target = this.target;
    // target is null after a first unbind(), so a second call fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rb_score = null;
    target.evaluateText = null;
    target.mRecyclerView = null;
  }
}
