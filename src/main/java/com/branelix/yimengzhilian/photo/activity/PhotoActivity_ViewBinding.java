/*
 * Binds PhotoActivity's annotated view fields and click handlers to views found under a source
 * view, and clears them again on unbind. The constructor looks up each required view by id and
 * type and stores it on the activity. It then attaches debounced click listeners to the back and
 * delete controls, which forward to PhotoActivity.onClick. unbind nulls the fields and detaches
 * the listeners, and it can succeed only once.
 */
package com.branelix.yimengzhilian.photo.activity;

import android.view.View;
import android.widget.LinearLayout;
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
 * Holds the bound activity and the two clickable views so that their listeners can be removed in
 * unbind.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  private View view7f090083;

  private View view7f090082;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.activity_photo_rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.activity_photo_tv_title, "field 'tv_title'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_photo_vp, "field 'mViewPager'", ViewPagerFixed.class);
    target.vGZ = Utils.findRequiredViewAsType(source, R.id.vGZ, "field 'vGZ'", LinearLayout.class);
    target.vGood = Utils.findRequiredViewAsType(source, R.id.vGood, "field 'vGood'", LinearLayout.class);
    target.vGoodOne = Utils.findRequiredViewAsType(source, R.id.vGoodOne, "field 'vGoodOne'", TextView.class);
    target.vGZUser = Utils.findRequiredViewAsType(source, R.id.vGZUser, "field 'vGZUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_photo_rl_back, "method 'onClick'");
    view7f090083 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after an earlier one, so a
    // quick double tap on delete removes only one image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_photo_iv_delete, "method 'onClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_title = null;
    target.mViewPager = null;
    target.vGZ = null;
    target.vGood = null;
    target.vGoodOne = null;
    target.vGZUser = null;

    // Removing the listeners means the views no longer reference the activity through them.
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
