/*
 * Binds IndexGoodscontentActivity's WebView, ImageView and LinearLayout fields from the view tree
 * and releases them on unbind; it binds no title bar.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds IndexGoodscontentActivity's view fields by id and clears them again on unbind.
 */
public class IndexGoodscontentActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can find the activity whose fields it clears; it also acts as the flag for
   * whether unbind has already run.
   */
  private IndexGoodscontentActivity target;

  @UiThread
  public IndexGoodscontentActivity_ViewBinding(IndexGoodscontentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexGoodscontentActivity_ViewBinding(IndexGoodscontentActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent or the view
    // has another type.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.blur = Utils.findRequiredViewAsType(source, R.id.blur, "field 'blur'", ImageView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexGoodscontentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.blur = null;
    target.layoutParent = null;
  }
}
