/*
 * Connects the report screen's views to LiveTipoff2Activity's fields and later clears them. The
 * constructor looks up each view by id under a root view and assigns it to the matching field.
 * unbind sets every one of those fields to null, along with the stored target.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveTipoff2Activity_ViewBinding implements Unbinder {
  private LiveTipoff2Activity target;

  @UiThread
  public LiveTipoff2Activity_ViewBinding(LiveTipoff2Activity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTipoff2Activity_ViewBinding(LiveTipoff2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_contentWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_contentWordsNum, "field 'tv_contentWordsNum'", TextView.class);
    target.iv_upimg = Utils.findRequiredViewAsType(source, R.id.iv_upimg, "field 'iv_upimg'", ImageView.class);
    target.rv_upimg = Utils.findRequiredViewAsType(source, R.id.rv_upimg, "field 'rv_upimg'", RecyclerView.class);
    target.et_realName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'et_realName'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTipoff2Activity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_content = null;
    target.tv_contentWordsNum = null;
    target.iv_upimg = null;
    target.rv_upimg = null;
    target.et_realName = null;
    target.et_tel = null;
  }
}
