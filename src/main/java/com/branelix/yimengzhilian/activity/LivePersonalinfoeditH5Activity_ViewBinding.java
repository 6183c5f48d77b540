/*
 * Looks up the web view, then pb_ll_live and tv_loading_refresh, and stores them in the activity;
 * unbind nulls the same three fields. Only the web view is cast-checked; the other two are
 * accepted as any View.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds LivePersonalinfoeditH5Activity's view fields by id and clears them again on unbind.
 */
public class LivePersonalinfoeditH5Activity_ViewBinding implements Unbinder {
  private LivePersonalinfoeditH5Activity target;

  @UiThread
  public LivePersonalinfoeditH5Activity_ViewBinding(LivePersonalinfoeditH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePersonalinfoeditH5Activity_ViewBinding(LivePersonalinfoeditH5Activity target, View source) {
    this.target = target;

    // Fails with an exception naming field 'wv' if the id is missing or the view is not a WebView.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.pb_ll_live = Utils.findRequiredView(source, R.id.pb_ll_live, "field 'pb_ll_live'");
    target.tv_loading_refresh = Utils.findRequiredView(source, R.id.tv_loading_refresh, "field 'tv_loading_refresh'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePersonalinfoeditH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields, so a repeat call throws rather than clearing twice.
    this.target = null;

    target.wv = null;
    target.pb_ll_live = null;
    target.tv_loading_refresh = null;
  }
}
