/*
 * Connects the views of CircleDetailsListActivity's layout to its fields by id, and nulls them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root and hands off to the two-argument one, which looks up each id and assigns the view
 * to the matching field. unbind clears the same fields once and rejects a second call. Binding has
 * to happen after the layout is inflated into the window, or the required lookups fail.
 */
package com.branelix.yimengzhilian.activity.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.EaseTitleBar;

public class CircleDetailsListActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which nulls it to mark the bindings as released.
     */
    private CircleDetailsListActivity target;

    @UiThread
    public CircleDetailsListActivity_ViewBinding(CircleDetailsListActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleDetailsListActivity_ViewBinding(CircleDetailsListActivity target, View source) {
        // Stored first so unbind can later reach the same activity.
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when an id is missing,
        // and the AsType variants also cast to the given class, so removing or retyping one of
        // these views in the layout fails at bind time rather than later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
        // Summary header: two column containers holding the fansnum, totalRevenue, brandnum and
        // second fansnum texts.
        target.ll_fansnumColumn1 = Utils.findRequiredView(source, R.id.ll_fansnumColumn1, "field 'll_fansnumColumn1'");
        target.tv_fansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tv_fansnum'", TextView.class);
        target.tv_totalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_totalRevenue, "field 'tv_totalRevenue'", TextView.class);
        target.ll_fansnumColumn2 = Utils.findRequiredView(source, R.id.ll_fansnumColumn2, "field 'll_fansnumColumn2'");
        target.tv_brandnum = Utils.findRequiredViewAsType(source, R.id.tv_brandnum, "field 'tv_brandnum'", TextView.class);
        target.tv_fansnum2 = Utils.findRequiredViewAsType(source, R.id.tv_fansnum2, "field 'tv_fansnum2'", TextView.class);
        // First tab group: its container and two text labels.
        target. ll_tab1= Utils.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1'");
        target.textview_tab1_1 = Utils.findRequiredViewAsType(source, R.id.textview_tab1_1, "field 'textview_tab1_1'", TextView.class);
        target.textview_tab1_2 = Utils.findRequiredViewAsType(source, R.id.textview_tab1_2, "field 'textview_tab1_2'", TextView.class);
        // goodsznum and second totalRevenue rows, each a clickable container plus its text.
        target.ll_goodsznum = Utils.findRequiredView(source, R.id.ll_goodsznum, "field 'll_goodsznum'");
        target.tv_goodsznum = Utils.findRequiredViewAsType(source, R.id.tv_goodsznum, "field 'tv_goodsznum'", TextView.class);
        target.ll_totalRevenue2 = Utils.findRequiredView(source, R.id.ll_totalRevenue2, "field 'll_totalRevenue2'");
        target.tv_totalRevenue2 = Utils.findRequiredViewAsType(source, R.id.tv_totalRevenue2, "field 'tv_totalRevenue2'", TextView.class);
        // Second tab group: three items, each with a container, a TextView label and a plain View,
        // so the item views carry no type check.
        target.ll_tab2= Utils.findRequiredView(source, R.id.ll_tab2, "field 'll_tab2'");
        target.ll_tab2_1= Utils.findRequiredView(source, R.id.ll_tab2_1, "field 'll_tab2_1'");
        target.ll_tab2_2= Utils.findRequiredView(source, R.id.ll_tab2_2, "field 'll_tab2_2'");
        target.ll_tab2_3= Utils.findRequiredView(source, R.id.ll_tab2_3, "field 'll_tab2_3'");
        target.tv_tab2_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab2_1, "field 'tv_tab2_1'", TextView.class);
        target.tv_tab2_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2_2, "field 'tv_tab2_2'", TextView.class);
        target.tv_tab2_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab2_3, "field 'tv_tab2_3'", TextView.class);
        target.v_tab2_1 = Utils.findRequiredView(source, R.id.v_tab2_1, "field 'v_tab2_1'");
        target.v_tab2_2 = Utils.findRequiredView(source, R.id.v_tab2_2, "field 'v_tab2_2'");
        target.v_tab2_3 = Utils.findRequiredView(source, R.id.v_tab2_3, "field 'v_tab2_3'");
        // Detail sections for fans, day, week and month profit, each bound as a container view and
        // its RecyclerView.
        target.rv_fansDetailed = Utils.findRequiredViewAsType(source, R.id.rv_fansDetailed, "field 'rv_fansDetailed'", RecyclerView.class);
        target.rl_fansDetailed = Utils.findRequiredView(source, R.id.rl_fansDetailed, "field 'rl_fansDetailed'");
        target.rl_dayProfit = Utils.findRequiredView(source, R.id.rl_dayProfit, "field 'rl_dayProfit'");
        target.rv_dayProfit = Utils.findRequiredViewAsType(source, R.id.rv_dayProfit, "field 'rv_dayProfit'", RecyclerView.class);
        target.rl_weekProfit = Utils.findRequiredView(source, R.id.rl_weekProfit, "field 'rl_weekProfit'");
        target.rv_weekProfit = Utils.findRequiredViewAsType(source, R.id.rv_weekProfit, "field 'rv_weekProfit'", RecyclerView.class);
        target.rl_monthProfit = Utils.findRequiredView(source, R.id.rl_monthProfit, "field 'rl_monthProfit'");
        target.rv_monthProfit = Utils.findRequiredViewAsType(source, R.id.rv_monthProfit, "field 'rv_monthProfit'", RecyclerView.class);
        // Swipe layout and inner list use the same srl and rv ids as the other circle list
        // screens.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        CircleDetailsListActivity target = this.target;
        // A second unbind throws instead of doing nothing, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fields in the same groups the constructor set; a field added to one list
        // must also be added to the other, or its view outlives unbind.
        target.titleBar = null;
        target.ll_fansnumColumn1 = null;
        target.tv_fansnum = null;
        target.tv_totalRevenue = null;
        target.ll_fansnumColumn2 = null;
        target.tv_brandnum = null;
        target.tv_fansnum2 = null;
        target. ll_tab1= null;
        target.textview_tab1_1 = null;
        target.textview_tab1_2 = null;
        target.ll_goodsznum = null;
        target.tv_goodsznum = null;
        target.ll_totalRevenue2 = null;
        target.tv_totalRevenue2 = null;
        target.ll_tab2= null;
        target.ll_tab2_1= null;
        target.ll_tab2_2= null;
        target.ll_tab2_3= null;
        target.tv_tab2_1 = null;
        target.tv_tab2_2 = null;
        target.tv_tab2_3 = null;
        target.v_tab2_1 = null;
        target.v_tab2_2 = null;
        target.v_tab2_3 = null;
        target.rv_fansDetailed = null;

        target.rl_fansDetailed = null;
        target.rl_dayProfit = null;
        target.rv_dayProfit = null;
        target.rl_weekProfit = null;
        target.rv_weekProfit = null;
        target.rl_monthProfit = null;
        target.rv_monthProfit = null;

        // After this last pair, every field set by the constructor is null until the activity is
        // bound again.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
