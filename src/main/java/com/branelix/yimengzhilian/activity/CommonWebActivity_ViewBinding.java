/*
 * Looks up CommonWebActivity's WebView and title bar by id, stores them in the activity's fields
 * and nulls both on unbind. No listeners are attached.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds CommonWebActivity's view fields by id and clears them again on unbind.
 */
public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mCommonWebview if common_webview is missing or is not a
    // WebView.
    target.mCommonWebview = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mCommonWebview'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonWebview = null;
    target.titleBar = null;
  }
}
