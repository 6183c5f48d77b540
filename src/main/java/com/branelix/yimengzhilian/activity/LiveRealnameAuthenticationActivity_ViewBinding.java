/*
 * Connects LiveRealnameAuthenticationActivity's bound fields to views found in a source view, and
 * sends clicks on the front photo area, back photo area and submit button to its onClick. Every
 * lookup is required, so the layout must already contain each id when this is built. unbind
 * reverses all of it: it clears the fields and removes the three click listeners it set.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveRealnameAuthenticationActivity_ViewBinding implements Unbinder {
  private LiveRealnameAuthenticationActivity target;

  /**
   * Holds the front layout's view so that unbind can remove its click listener; the next two
   * fields do the same for the back layout and the submit button.
   */
  private View view7f090297;

  private View view7f0900c1;

  private View view7f090056;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public LiveRealnameAuthenticationActivity_ViewBinding(LiveRealnameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRealnameAuthenticationActivity_ViewBinding(final LiveRealnameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.realId = Utils.findRequiredViewAsType(source, R.id.real_id, "field 'realId'", EditText.class);
    target.realPic = Utils.findRequiredViewAsType(source, R.id.real_pic, "field 'realPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.front_layout, "field 'frontLayout' and method 'onClick'");
    target.frontLayout = Utils.castView(view, R.id.front_layout, "field 'frontLayout'", RelativeLayout.class);
    view7f090297 = view;
    // Debounced: a second click that arrives before the main thread has run again is dropped, so
    // one tap starts one permission chain or one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.realPicBack = Utils.findRequiredViewAsType(source, R.id.real_pic_back, "field 'realPicBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_authentication_btn, "field 'activityAuthenticationBtn' and method 'onClick'");
    target.activityAuthenticationBtn = Utils.castView(view, R.id.activity_authentication_btn, "field 'activityAuthenticationBtn'", Button.class);
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.round_img = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'round_img'", ImageView.class);
    target.id_icon = Utils.findRequiredViewAsType(source, R.id.id_icon, "field 'id_icon'", ImageView.class);
    target.id_text = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'id_text'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared first. Afterwards the
   * activity's bound fields are null and the three clickable views no longer call back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveRealnameAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.realName = null;
    target.realId = null;
    target.realPic = null;
    target.frontLayout = null;
    target.realPicBack = null;
    target.backLayout = null;
    target.activityAuthenticationBtn = null;
    target.round_img = null;
    target.id_icon = null;
    target.id_text = null;

    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
