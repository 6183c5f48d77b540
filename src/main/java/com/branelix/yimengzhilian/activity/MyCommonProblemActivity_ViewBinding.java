/*
 * Resolves five required views under the root (title bar, the wv WebView, a title text, a details
 * text and a time text) and stores them in MyCommonProblemActivity's fields. unbind() nulls all
 * five. Each lookup is required, so the activity's layout must contain every id.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds MyCommonProblemActivity's view fields by id and clears them again on unbind.
 */
public class MyCommonProblemActivity_ViewBinding implements Unbinder {
  private MyCommonProblemActivity target;

  @UiThread
  public MyCommonProblemActivity_ViewBinding(MyCommonProblemActivity target) {
    // Uses the window's decor view as the root, so all five ids must be reachable from the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommonProblemActivity_ViewBinding(MyCommonProblemActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tvWebviewTitle'", TextView.class);
    // The id keeps its mixed-case spelling tv_seeDetails, and the layout must match it exactly,
    // letter case included.
    target.tvSeeDetails = Utils.findRequiredViewAsType(source, R.id.tv_seeDetails, "field 'tvSeeDetails'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommonProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the target reference is never restored, so this instance binds only once.
    this.target = null;

    target.titleBar = null;
    target.wv = null;
    target.tvWebviewTitle = null;
    target.tvSeeDetails = null;
    target.tvTime = null;
  }
}
