/*
 * Looks up PhotoDetailsActivity's pager, top and bottom bars, title, select label and commit
 * button by id, and routes clicks on the commit button, back area and select area to onClick;
 * unbind() clears all of it. Any missing id or wrong view type makes the constructor throw.
 */
package com.branelix.yimengzhilian.photo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.ViewPagerFixed;

/**
 * Binds PhotoDetailsActivity's view fields by id and routes the clicks to onClick; unbind() clears
 * them again and may run only once.
 */
public class PhotoDetailsActivity_ViewBinding implements Unbinder {
  private PhotoDetailsActivity target;

  /**
   * The commit button is stored here as a plain View as well, so unbind() can detach its listener
   * after btn_commit is nulled.
   */
  private View viewActivityPhotoDetailsBtn;

  private View viewActivityPhotoDetailsRlBack;

  private View viewActivityPhotoDetailsRlSelect;

  @UiThread
  public PhotoDetailsActivity_ViewBinding(PhotoDetailsActivity target) {
    // Binding against the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the three anonymous listeners capture it, which keeps the activity
   * reachable until unbind() removes them.
   */
  @UiThread
  public PhotoDetailsActivity_ViewBinding(final PhotoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The pager view with this id must be a ViewPagerFixed, or this lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_photo_details_vp, "field 'mViewPager'", ViewPagerFixed.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.activity_photo_details_rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.activity_photo_details_rl, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.activity_photo_details_tv_title, "field 'tv_title'", TextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.activity_photo_details_tv_select, "field 'tv_select'", TextView.class);
    // This lookup both fills btn_commit and gets the listener; the cast below checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.activity_photo_details_btn, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.activity_photo_details_btn, "field 'btn_commit'", Button.class);
    viewActivityPhotoDetailsBtn = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_photo_details_rl_back, "method 'onClick'");
    viewActivityPhotoDetailsRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_photo_details_rl_select, "method 'onClick'");
    viewActivityPhotoDetailsRlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three views share one onClick, so it must decide by the clicked view which action
        // runs.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes a second call fail fast at the check rather than on null view
    // fields.
    this.target = null;

    target.mViewPager = null;
    target.rl_bottom = null;
    target.rl_title = null;
    target.tv_title = null;
    target.tv_select = null;
    target.btn_commit = null;

    viewActivityPhotoDetailsBtn.setOnClickListener(null);
    viewActivityPhotoDetailsBtn = null;
    viewActivityPhotoDetailsRlBack.setOnClickListener(null);
    viewActivityPhotoDetailsRlBack = null;
    viewActivityPhotoDetailsRlSelect.setOnClickListener(null);
    viewActivityPhotoDetailsRlSelect = null;
  }
}
