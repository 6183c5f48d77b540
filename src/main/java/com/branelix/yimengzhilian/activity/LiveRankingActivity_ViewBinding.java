/*
 * Binds the view fields of LiveRankingActivity from a root view and clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks each id up under the given source view,
 * with the typed lookups also casting to the declared class, and stores the result straight into
 * the activity's fields. unbind later nulls the same fields and the stored target, so it can
 * succeed only once per binding.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveRankingActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the binding as cleared.
   */
  private LiveRankingActivity target;

  /**
   * Convenience form for an activity: searches the whole window by using its decor view as the
   * root.
   */
  @UiThread
  public LiveRankingActivity_ViewBinding(LiveRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRankingActivity_ViewBinding(LiveRankingActivity target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the field when the id is absent from the layout,
    // and the typed form also fails when the view is not of the stated class, so a layout mismatch
    // surfaces at bind time rather than as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Plain findRequiredView results are stored as View, so these fields need no cast.
    target.ll_fixedBlock = Utils.findRequiredView(source, R.id.ll_fixedBlock, "field 'll_fixedBlock'");
    target.tv_tab1_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1_1, "field 'tv_tab1_1'", TextView.class);
    target.tv_tab1_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab1_2, "field 'tv_tab1_2'", TextView.class);
    target.ll_tab2_1 = Utils.findRequiredView(source, R.id.ll_tab2_1, "field 'll_tab2_1'");
    target.ll_tab2_2 = Utils.findRequiredView(source, R.id.ll_tab2_2, "field 'll_tab2_2'");
    target.tv_tab2_1_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab2_1_1, "field 'tv_tab2_1_1'", TextView.class);
    target.tv_tab2_1_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2_1_2, "field 'tv_tab2_1_2'", TextView.class);
    target.tv_tab2_1_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab2_1_3, "field 'tv_tab2_1_3'", TextView.class);
    target.tv_tab2_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab2_2_1, "field 'tv_tab2_2_1'", TextView.class);
    target.tv_tab2_2_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2_2_2, "field 'tv_tab2_2_2'", TextView.class);
    target.v_tab2_1_1 = Utils.findRequiredView(source, R.id.v_tab2_1_1, "field 'v_tab2_1_1'");
    target.v_tab2_1_2 = Utils.findRequiredView(source, R.id.v_tab2_1_2, "field 'v_tab2_1_2'");
    target.v_tab2_1_3 = Utils.findRequiredView(source, R.id.v_tab2_1_3, "field 'v_tab2_1_3'");
    target.v_tab2_2_1 = Utils.findRequiredView(source, R.id.v_tab2_2_1, "field 'v_tab2_2_1'");
    target.v_tab2_2_2 = Utils.findRequiredView(source, R.id.v_tab2_2_2, "field 'v_tab2_2_2'");
    // Views for the top-three block; the three ranks use parallel fields (head icon, nickname,
    // follow) numbered 1 to 3.
    target.ll_preTopthree = Utils.findRequiredView(source, R.id.ll_preTopthree, "field 'll_preTopthree'");
    target.tv_preTopthreeTilte = Utils.findRequiredViewAsType(source, R.id.tv_preTopthreeTilte, "field 'tv_preTopthreeTilte'", TextView.class);
    target.tv_explainPower = Utils.findRequiredView(source, R.id.tv_explainPower, "field 'tv_explainPower'");
    target.iv_top1Headicon = Utils.findRequiredViewAsType(source, R.id.iv_top1Headicon, "field 'iv_top1Headicon'", ImageView.class);
    target.iv_top2Headicon = Utils.findRequiredViewAsType(source, R.id.iv_top2Headicon, "field 'iv_top2Headicon'", ImageView.class);
    target.iv_top3Headicon = Utils.findRequiredViewAsType(source, R.id.iv_top3Headicon, "field 'iv_top3Headicon'", ImageView.class);
    target.tv_top1_nickname = Utils.findRequiredViewAsType(source, R.id.tv_top1_nickname, "field 'tv_top1_nickname'", TextView.class);
    target.tv_top2_nickname = Utils.findRequiredViewAsType(source, R.id.tv_top2_nickname, "field 'tv_top2_nickname'", TextView.class);
    target.tv_top3_nickname = Utils.findRequiredViewAsType(source, R.id.tv_top3_nickname, "field 'tv_top3_nickname'", TextView.class);
    target.ll_top1_follow = Utils.findRequiredView(source, R.id.ll_top1_follow, "field 'll_top1_follow'");
    target.ll_top2_follow = Utils.findRequiredView(source, R.id.ll_top2_follow, "field 'll_top2_follow'");
    target.ll_top3_follow = Utils.findRequiredView(source, R.id.ll_top3_follow, "field 'll_top3_follow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRankingActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views once they are no
    // longer shown.
    target.titleBar = null;
    target.ll_fixedBlock = null;
    target.tv_tab1_1 = null;
    target.tv_tab1_2 = null;
    target.ll_tab2_1 = null;
    target.ll_tab2_2 = null;
    target.tv_tab2_1_1 = null;
    target.tv_tab2_1_2 = null;
    target.tv_tab2_1_3 = null;
    target.tv_tab2_2_1 = null;
    target.tv_tab2_2_2 = null;
    target.v_tab2_1_1 = null;
    target.v_tab2_1_2 = null;
    target.v_tab2_1_3 = null;
    target.v_tab2_2_1 = null;
    target.v_tab2_2_2 = null;
    target.ll_preTopthree = null;
    target.tv_preTopthreeTilte = null;
    target.tv_explainPower = null;
    target.iv_top1Headicon = null;
    target.iv_top2Headicon = null;
    target.iv_top3Headicon = null;
    target.tv_top1_nickname = null;
    target.tv_top2_nickname = null;
    target.tv_top3_nickname = null;
    target.ll_top1_follow = null;
    target.ll_top2_follow = null;
    target.ll_top3_follow = null;
  }
}
