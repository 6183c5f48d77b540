/*
 * Fills the activity's video player and image fields from the window's view tree and nulls both in
 * unbind(), which may run only once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.obsarix.bdvideoplayer.BDVideoView;

/**
 * Binds VideoDetailActivity's view fields by id and clears them again on unbind.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // The decor view covers the whole window, so both ids must be present in the inflated layout
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text, if the id is missing or
    // the view is not of the requested class.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.vv, "field 'videoView'", BDVideoView.class);
    target.downImg = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'downImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.downImg = null;
  }
}
