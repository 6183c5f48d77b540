/*
 * Connects HomeFragment's title bar, list, refresh layout, unread-count text, two buttons, tab
 * labels and markers, ranking and fans views, and view pager to ids in its inflated layout. The
 * constructor fills every field from the given source view. Each lookup throws if its id is
 * missing under that view, or if the view is not of the class requested. unbind then nulls the
 * same fields in the same order and refuses a second call. Any field added to HomeFragment must be
 * assigned in the constructor and cleared in unbind.
 */
package com.branelix.yimengzhilian.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Must run on the UI thread after the layout is inflated, because every lookup searches the
   * children of source. Adding a field here without clearing it in unbind keeps that view
   * reachable from the fragment.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.textview_msgNoreadNumber = Utils.findRequiredViewAsType(source, R.id.textview_msgNoreadNumber, "field 'textview_msgNoreadNumber'", TextView.class);
    // The buttons and the plain markers below are fetched as bare View with no type check. The
    // labels, list, pager and title bar are checked against their declared classes.
    target.btn_liveTest = Utils.findRequiredView(source, R.id.btn_liveTest, "field 'btn_liveTest'");
    target.btn_beginlive = Utils.findRequiredView(source, R.id.btn_beginlive, "field 'btn_beginlive'");
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    target.tv_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tv_tab4'", TextView.class);
    target.tv_tab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tv_tab5'", TextView.class);
    target.tv_tab_video = Utils.findRequiredViewAsType(source, R.id.tv_tab_video, "field 'tv_tab_video'", TextView.class);
    // These markers pair with the tab labels above by number, but there is no marker for the video
    // tab.
    target.v_tab1 = Utils.findRequiredView(source, R.id.v_tab1, "field 'v_tab1'");
    target.v_tab2 = Utils.findRequiredView(source, R.id.v_tab2, "field 'v_tab2'");
    target.v_tab3 = Utils.findRequiredView(source, R.id.v_tab3, "field 'v_tab3'");
    target.v_tab4 = Utils.findRequiredView(source, R.id.v_tab4, "field 'v_tab4'");
    target.v_tab5 = Utils.findRequiredView(source, R.id.v_tab5, "field 'v_tab5'");
    target.v_yuleLivelistSeizeseat = Utils.findRequiredView(source, R.id.v_yuleLivelistSeizeseat, "field 'v_yuleLivelistSeizeseat'");
    target.iv_ranking = Utils.findRequiredView(source, R.id.iv_ranking, "field 'iv_ranking'");
    target.iv_myfans = Utils.findRequiredView(source, R.id.iv_myfans, "field 'iv_myfans'");
    // The pager is the last required lookup. A layout without it fails here, after every earlier
    // field has already been assigned.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target reference is copied to a local and cleared before the fields are nulled, so a
    // repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.textview_msgNoreadNumber = null;
    target.btn_liveTest = null;
    target.btn_beginlive = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.tv_tab5 = null;
    target.tv_tab_video = null;
    target.v_tab1 = null;
    target.v_tab2 = null;
    target.v_tab3 = null;
    target.v_tab4 = null;
    target.v_tab5 = null;
    target.v_yuleLivelistSeizeseat = null;
    target.iv_ranking = null;
    target.iv_myfans = null;
    target.vp = null;
  }
}
