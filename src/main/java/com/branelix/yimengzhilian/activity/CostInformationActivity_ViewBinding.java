/*
 * Binds the cost-information screen's views into the fields of CostInformationActivity and later
 * clears them. The one-argument constructor passes the window's decor view to the two-argument
 * one, which looks up each view by its resource id and assigns the typed result straight into the
 * activity. unbind() releases those references and can run only once per binding instance.
 */
package com.branelix.yimengzhilian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class CostInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a second unbind() call
   * is detected.
   */
  private CostInformationActivity target;

  @UiThread
  public CostInformationActivity_ViewBinding(CostInformationActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostInformationActivity_ViewBinding(CostInformationActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is not in the source hierarchy or the
    // view is not of the given class, and the quoted field name appears in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.theStartTime = Utils.findRequiredViewAsType(source, R.id.the_start_time, "field 'theStartTime'", TextView.class);
    target.theEndTime = Utils.findRequiredViewAsType(source, R.id.the_end_time, "field 'theEndTime'", TextView.class);
    target.queryButton = Utils.findRequiredViewAsType(source, R.id.query_button, "field 'queryButton'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    // The three RelativeLayouts and the three popText views are separate fields bound to separate
    // ids, so each is looked up on its own even though the names run in sequence.
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'tabLayout1'", RelativeLayout.class);
    target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tabLayout2, "field 'tabLayout2'", RelativeLayout.class);
    target.tabLayout3 = Utils.findRequiredViewAsType(source, R.id.tabLayout3, "field 'tabLayout3'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.popText1 = Utils.findRequiredViewAsType(source, R.id.pop_text1, "field 'popText1'", TextView.class);
    target.popText2 = Utils.findRequiredViewAsType(source, R.id.pop_text2, "field 'popText2'", TextView.class);
    target.popText3 = Utils.findRequiredViewAsType(source, R.id.pop_text3, "field 'popText3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostInformationActivity target = this.target;
    // Guards against double unbinding; a second call finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity even if a later
    // step fails.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views after
    // unbind(); any later use of these fields would meet null.
    target.titleBar = null;
    target.theStartTime = null;
    target.theEndTime = null;
    target.queryButton = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.emptyText = null;
    target.tabLayout1 = null;
    target.tabLayout2 = null;
    target.tabLayout3 = null;
    target.tabLayout = null;
    target.popText1 = null;
    target.popText2 = null;
    target.popText3 = null;
  }
}
