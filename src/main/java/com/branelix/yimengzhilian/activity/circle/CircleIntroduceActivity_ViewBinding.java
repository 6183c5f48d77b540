/*
 * Fills the activity's title bar, web view and two text fields from its window and sets each field
 * back to null on unbind(), which may run only once.
 */
package com.branelix.yimengzhilian.activity.circle;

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
 * Binds CircleIntroduceActivity's view fields by id and clears them again on unbind.
 */
public class CircleIntroduceActivity_ViewBinding implements Unbinder {
  private CircleIntroduceActivity target;

  @UiThread
  public CircleIntroduceActivity_ViewBinding(CircleIntroduceActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleIntroduceActivity_ViewBinding(CircleIntroduceActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // wv must be a WebView; any other view class under that id fails the cast with
    // IllegalStateException.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleIntroduceActivity target = this.target;
    // This check makes unbind() one-shot: the first call nulls this.target, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.wv = null;
    target.tv_name = null;
    target.tv_tel = null;
  }
}
