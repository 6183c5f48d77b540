/*
 * Fills ServiceRulesDetailsActivity's title bar, title text, WebView and ScrollView fields by id
 * and nulls them in unbind(). No listeners are installed, so unbind() only resets these fields.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds ServiceRulesDetailsActivity's view fields by id and clears them again on unbind.
 */
public class ServiceRulesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is caught.
   */
  private ServiceRulesDetailsActivity target;

  @UiThread
  public ServiceRulesDetailsActivity_ViewBinding(ServiceRulesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRulesDetailsActivity_ViewBinding(ServiceRulesDetailsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The field tvTitle is read from the id message_detials_title_tv, so changing that id in the
    // layout breaks the lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.message_detials_title_tv, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The ScrollView comes from activity_message_deatails_sv, spelled exactly as the layout id.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.activity_message_deatails_sv, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRulesDetailsActivity target = this.target;
    // this.target is cleared right after, so a second unbind() fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.webView = null;
    target.mScrollView = null;
  }
}
