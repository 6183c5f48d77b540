/*
 * Looks up ImageGridActivity's views by id in a root view, stores them in the activity's fields
 * and hangs a listener on each clickable one; unbind() undoes both. A missing id or wrong view
 * type throws in the constructor.
 */
package com.branelix.yimengzhilian.photo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * Binds ImageGridActivity's view fields by id and routes the clicks to onClick; unbind() clears
 * them again and may run only once.
 */
public class ImageGridActivity_ViewBinding implements Unbinder {
  private ImageGridActivity target;

  /**
   * Kept so unbind() can detach this view's listener; the activity's bt field is the same view but
   * is nulled on its own.
   */
  private View viewActivityImageGridBtn;

  private View viewActivityImageGridLinearLayoutBack;

  private View viewActivityImageGridTextViewCancel;

  @UiThread
  public ImageGridActivity_ViewBinding(ImageGridActivity target) {
    // The window's decor view as root finds ids anywhere in the content, so this works only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageGridActivity_ViewBinding(final ImageGridActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_image_grid_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_image_grid_textView_title, "field 'title'", TextView.class);
    // A single lookup feeds both the bt field and the listener; the description string is what the
    // error message names when the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_image_grid_btn, "field 'bt' and method 'onClick'");
    target.bt = Utils.castView(view, R.id.activity_image_grid_btn, "field 'bt'", Button.class);
    viewActivityImageGridBtn = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call this same onClick, which tells them apart only by the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_image_grid_linearLayout_back, "method 'onClick'");
    viewActivityImageGridLinearLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_image_grid_textView_cancel, "method 'onClick'");
    viewActivityImageGridTextViewCancel = view;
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
    ImageGridActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call throws above instead of dereferencing listener fields
    // already set to null.
    this.target = null;

    target.mRecyclerView = null;
    target.title = null;
    target.bt = null;

    viewActivityImageGridBtn.setOnClickListener(null);
    viewActivityImageGridBtn = null;
    viewActivityImageGridLinearLayoutBack.setOnClickListener(null);
    viewActivityImageGridLinearLayoutBack = null;
    viewActivityImageGridTextViewCancel.setOnClickListener(null);
    viewActivityImageGridTextViewCancel = null;
  }
}
