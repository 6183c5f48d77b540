/*
 * Wires the view fields of LiveSmallgroupDetailsActivity in the ButterKnife style and clears them
 * again. The constructor looks up each id inside a source view and assigns the matching field, and
 * unbind nulls the same fields and can run only once.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class LiveSmallgroupDetailsActivity_ViewBinding implements Unbinder {
  private LiveSmallgroupDetailsActivity target;

  @UiThread
  public LiveSmallgroupDetailsActivity_ViewBinding(LiveSmallgroupDetailsActivity target) {
    // Searches the window's decor view, so any id in the activity's whole layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSmallgroupDetailsActivity_ViewBinding(LiveSmallgroupDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class. The
    // quoted field name goes into that exception's message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_screen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    // Fields declared as plain View need only a presence check, not a type cast.
    target.v_tab1 = Utils.findRequiredView(source, R.id.v_tab1, "field 'v_tab1'");
    target.v_tab2 = Utils.findRequiredView(source, R.id.v_tab2, "field 'v_tab2'");
    target.v_tab3 = Utils.findRequiredView(source, R.id.v_tab3, "field 'v_tab3'");
    target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.v_bottom_top = Utils.findRequiredView(source, R.id.v_bottom_top, "field 'v_bottom_top'");
    target.ll_title2 = Utils.findRequiredView(source, R.id.ll_title2, "field 'll_title2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSmallgroupDetailsActivity target = this.target;
    // A second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.vp = null;
    target.tv_screen = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.v_tab1 = null;
    target.v_tab2 = null;
    target.v_tab3 = null;
    target.ll_top = null;
    target.v_bottom_top = null;
    target.ll_title2 = null;
  }
}
