/*
 * Copies views from a root view into LiveWhoseenmeActivity's annotated fields by resource id, and
 * clears those fields again on unbind. ButterKnife.bind in the activity looks up this class by its
 * name.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveWhoseenmeActivity_ViewBinding implements Unbinder {
  private LiveWhoseenmeActivity target;

  @UiThread
  public LiveWhoseenmeActivity_ViewBinding(LiveWhoseenmeActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveWhoseenmeActivity_ViewBinding(LiveWhoseenmeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the root or the view has another
    // type. The quoted field name appears in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    // These are declared as plain View, so they are only looked up, not cast.
    target.v_tab1 = Utils.findRequiredView(source, R.id.v_tab1, "field 'v_tab1'");
    target.v_tab2 = Utils.findRequiredView(source, R.id.v_tab2, "field 'v_tab2'");
    target.iv_righttop = Utils.findRequiredViewAsType(source, R.id.iv_righttop, "field 'iv_righttop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWhoseenmeActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call. Subclasses
    // overriding unbind must call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vp = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.v_tab1 = null;
    target.v_tab2 = null;
    target.iv_righttop = null;
  }
}
