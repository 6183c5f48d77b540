/*
 * ButterKnife binding for TestLiveActivity: it looks up the video view by id into mVideoView and
 * nulls it on unbind. A binding can be unbound only once.
 */
package com.branelix.yimengzhilian.activityv2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ksyun.media.player.KSYVideoView;
import com.branelix.yimengzhilian.R;

public class TestLiveActivity_ViewBinding implements Unbinder {
  private TestLiveActivity target;

  @UiThread
  public TestLiveActivity_ViewBinding(TestLiveActivity target) {
    // The decor view is the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestLiveActivity_ViewBinding(TestLiveActivity target, View source) {
    this.target = target;

    // Throws if ksy_videoview is missing or is not a KSYVideoView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.ksy_videoview, "field 'mVideoView'", KSYVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestLiveActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
