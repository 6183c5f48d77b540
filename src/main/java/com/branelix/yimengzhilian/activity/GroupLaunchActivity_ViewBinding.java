/*
 * Binds GroupLaunchActivity's view fields to views found under a root view and routes clicks on
 * two of them to the activity's onViewClicked. The constructor looks up and casts every field by
 * id, puts debounced click listeners on the button and the look_detail layout, and keeps those two
 * views in its own fields. unbind reverses this: it clears the activity's fields and detaches both
 * listeners, and it works only once per binding.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.CircleImageView;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class GroupLaunchActivity_ViewBinding implements Unbinder {
  private GroupLaunchActivity target;

  private View view7f090115;

  private View view7f090557;

  @UiThread
  public GroupLaunchActivity_ViewBinding(GroupLaunchActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupLaunchActivity_ViewBinding(final GroupLaunchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent under
    // source, and the typed form also fails if the view is not of the given class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.layoutNumber = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'layoutNumber'", LinearLayout.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.layoutEndTime = Utils.findRequiredViewAsType(source, R.id.layout_endTime, "field 'layoutEndTime'", LinearLayout.class);
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", LinearLayout.class);
    target.circleImageView1 = Utils.findRequiredViewAsType(source, R.id.circleImageView1, "field 'circleImageView1'", CircleImageView.class);
    target.circleImageView2 = Utils.findRequiredViewAsType(source, R.id.circleImageView2, "field 'circleImageView2'", CircleImageView.class);
    target.circleImageView3 = Utils.findRequiredViewAsType(source, R.id.circleImageView3, "field 'circleImageView3'", CircleImageView.class);
    // button and look_detail both call the same onViewClicked, which must tell them apart by the
    // passed view's id; the view is kept in a field so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f090115 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_detail, "field 'lookDetail' and method 'onViewClicked'");
    target.lookDetail = Utils.castView(view, R.id.look_detail, "field 'lookDetail'", LinearLayout.class);
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coloursImg = Utils.findRequiredViewAsType(source, R.id.colours_img, "field 'coloursImg'", ImageView.class);
    target.helperLayout = Utils.findRequiredViewAsType(source, R.id.helper_layout, "field 'helperLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupLaunchActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textNum = null;
    target.layoutNumber = null;
    target.endTime = null;
    target.layoutEndTime = null;
    target.layoutSuccess = null;
    target.circleImageView1 = null;
    target.circleImageView2 = null;
    target.circleImageView3 = null;
    target.button = null;
    target.lookDetail = null;
    target.coloursImg = null;
    target.helperLayout = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, so these
    // views no longer keep it reachable after unbinding.
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
  }
}
