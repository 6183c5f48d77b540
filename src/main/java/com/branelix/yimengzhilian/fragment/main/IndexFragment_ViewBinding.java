/*
 * Copies views from an inflated layout into IndexFragment's fields and later clears them. The
 * constructor looks up each id in source and assigns the result straight to the fragment, so those
 * fields cannot be private. unbind() sets the same eleven fields back to null. No listeners are
 * attached, so clearing the fields is all unbind has to undo.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds IndexFragment's view fields by id and clears them again on unbind.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null value is how unbind detects a repeat
   * call.
   */
  private IndexFragment target;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // Untyped lookup: searchLayout receives whatever view has this id, as a plain View.
    target.searchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
    target.tv_testNetFrameworkInjectionCookir = Utils.findRequiredViewAsType(source, R.id.tv_testNetFrameworkInjectionCookir, "field 'tv_testNetFrameworkInjectionCookir'", TextView.class);
    target.textview_msgNoreadNumber = Utils.findRequiredViewAsType(source, R.id.textview_msgNoreadNumber, "field 'textview_msgNoreadNumber'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // pb_ll_live and rl_switch_withdraw are likewise stored as plain Views with no type check.
    target.pb_ll_live = Utils.findRequiredView(source, R.id.pb_ll_live, "field 'pb_ll_live'");
    target.rl_switch_withdraw = Utils.findRequiredView(source, R.id.rl_switch_withdraw, "field 'rl_switch_withdraw'");
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, IndexFragment code that dereferences any of these eleven fields gets a
    // NullPointerException.
    target.mViewPager = null;
    target.indicator = null;
    target.searchLayout = null;
    target.tv_testNetFrameworkInjectionCookir = null;
    target.textview_msgNoreadNumber = null;
    target.layoutAll = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.pb_ll_live = null;
    target.rl_switch_withdraw = null;
    target.tuijian = null;
  }
}
