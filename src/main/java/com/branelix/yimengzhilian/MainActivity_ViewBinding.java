/*
 * Binds MainActivity's view fields to views looked up by id and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view, the two-argument one a given
 * root; every lookup is required, so a missing id fails during binding. The target reference is
 * the only state, and unbind must run at most once, since a second call throws.
 */
package com.branelix.yimengzhilian;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; setting it to null marks the bindings as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window hierarchy as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Typed lookups check the view against FrameLayout, RadioGroup or ViewPager; the remaining
    // fields are bound as plain View.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RadioGroup.class);
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_livelistMyfans = Utils.findRequiredView(source, R.id.ll_livelistMyfans, "field 'll_livelistMyfans'");
    target.tv_tab1_livelistMyfans = Utils.findRequiredView(source, R.id.tv_tab1_livelistMyfans, "field 'tv_tab1_livelistMyfans'");
    target.v_tab1_livelistMyfans = Utils.findRequiredView(source, R.id.v_tab1_livelistMyfans, "field 'v_tab1_livelistMyfans'");
    target.tv_tab2_livelistMyfans = Utils.findRequiredView(source, R.id.tv_tab2_livelistMyfans, "field 'tv_tab2_livelistMyfans'");
    target.v_tab2_livelistMyfans = Utils.findRequiredView(source, R.id.v_tab2_livelistMyfans, "field 'v_tab2_livelistMyfans'");
    target.tv_tab3_livelistMyfans = Utils.findRequiredView(source, R.id.tv_tab3_livelistMyfans, "field 'tv_tab3_livelistMyfans'");
    target.v_tab3_livelistMyfans = Utils.findRequiredView(source, R.id.v_tab3_livelistMyfans, "field 'v_tab3_livelistMyfans'");
    target.tv_tab4_livelistMyfans = Utils.findRequiredView(source, R.id.tv_tab4_livelistMyfans, "field 'tv_tab4_livelistMyfans'");
    target.v_tab4_livelistMyfans = Utils.findRequiredView(source, R.id.v_tab4_livelistMyfans, "field 'v_tab4_livelistMyfans'");
    target.vp_livelistMyfans = Utils.findRequiredViewAsType(source, R.id.vp_livelistMyfans, "field 'vp_livelistMyfans'", ViewPager.class);
    target.rl_free_beginlive_text = Utils.findRequiredView(source, R.id.rl_free_beginlive_text, "field 'rl_free_beginlive_text'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, which would find the bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.frameLayout = null;
    target.parentLayout = null;
    target.ll_bottom = null;
    target.ll_livelistMyfans = null;
    target.tv_tab1_livelistMyfans = null;
    target.v_tab1_livelistMyfans = null;
    target.tv_tab2_livelistMyfans = null;
    target.v_tab2_livelistMyfans = null;
    target.tv_tab3_livelistMyfans = null;
    target.v_tab3_livelistMyfans = null;
    target.tv_tab4_livelistMyfans = null;
    target.v_tab4_livelistMyfans = null;
    target.vp_livelistMyfans = null;
    target.rl_free_beginlive_text = null;
  }
}
