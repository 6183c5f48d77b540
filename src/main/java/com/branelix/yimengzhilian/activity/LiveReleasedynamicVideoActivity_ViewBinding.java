/*
 * ButterKnife binding for the publish screen: the constructor looks up each required view by ID in
 * the source view (the window's decor view by default) and assigns it to the matching activity
 * field, failing if a view is missing or of the wrong type. unbind nulls every bound field and the
 * target, and a second call throws because the target is already cleared.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveReleasedynamicVideoActivity_ViewBinding implements Unbinder {
  private LiveReleasedynamicVideoActivity target;

  @UiThread
  public LiveReleasedynamicVideoActivity_ViewBinding(LiveReleasedynamicVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReleasedynamicVideoActivity_ViewBinding(LiveReleasedynamicVideoActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType checks the view exists and casts it; the last three use
    // findRequiredView because those fields are plain View.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_numberOfWords = Utils.findRequiredViewAsType(source, R.id.tv_numberOfWords, "field 'tv_numberOfWords'", TextView.class);
    target.iv_video_coverimg = Utils.findRequiredViewAsType(source, R.id.iv_video_coverimg, "field 'iv_video_coverimg'", ImageView.class);
    target.s = Utils.findRequiredViewAsType(source, R.id.s, "field 's'", Switch.class);
    target.ll_synchronToMyGroup_top = Utils.findRequiredView(source, R.id.ll_synchronToMyGroup_top, "field 'll_synchronToMyGroup_top'");
    target.ll_huaTi = Utils.findRequiredView(source, R.id.ll_huaTi, "field 'll_huaTi'");
    target.tbrpb = Utils.findRequiredView(source, R.id.tbrpb, "field 'tbrpb'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReleasedynamicVideoActivity target = this.target;
    // Clearing target first makes unbind single-use: a repeat call sees null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_input = null;
    target.tv_numberOfWords = null;
    target.iv_video_coverimg = null;
    target.s = null;
    target.ll_synchronToMyGroup_top = null;
    target.ll_huaTi = null;
    target.tbrpb = null;
  }
}
