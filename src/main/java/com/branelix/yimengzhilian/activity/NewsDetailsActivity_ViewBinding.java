/*
 * Looks up ten views in a NewsDetailsActivity layout by resource id, checks each one's class, and
 * stores it in the matching field of the activity, including a WebView, a ProgressBar and the
 * comment-area layouts. unbind() later sets those fields and the held activity back to null.
 * Create this object once the activity's content view is set.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

/**
 * Binds NewsDetailsActivity's view fields by id and clears them again on unbind.
 */
public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private NewsDetailsActivity target;

  /**
   * Searches the window's decor view, so it only finds these views after the activity's layout has
   * been set.
   */
  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view has another class. A layout missing any of these ten ids therefore fails here
    // rather than later with a NullPointerException.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.llCommentRoot = Utils.findRequiredViewAsType(source, R.id.ll_comment_root, "field 'llCommentRoot'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tvCommentNum'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.the_comment_text, "field 'commentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the null check above instead of clearing
    // the fields again.
    this.target = null;

    target.titleBar = null;
    target.llCommentRoot = null;
    target.llComment = null;
    target.ivShare = null;
    target.ivSave = null;
    target.rlComment = null;
    target.tvCommentNum = null;
    target.progressBar = null;
    target.webView = null;
    target.commentText = null;
  }
}
