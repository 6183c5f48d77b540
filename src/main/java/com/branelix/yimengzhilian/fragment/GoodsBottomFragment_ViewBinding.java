/*
 * Connects GoodsBottomFragment's web view, list view and no-data text fields to views found by id,
 * and nulls them on unbind. A second unbind throws because the target reference is cleared first.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.slide.CustListView;
import com.branelix.yimengzhilian.view.slide.CustWebView;

public class GoodsBottomFragment_ViewBinding implements Unbinder {
  private GoodsBottomFragment target;

  @UiThread
  public GoodsBottomFragment_ViewBinding(GoodsBottomFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given type, naming the field
    // in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.cusWebView, "field 'webView'", CustWebView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind hits the guard above.
    this.target = null;

    target.webView = null;
    target.listView = null;
    target.noData = null;
  }
}
