/*
 * Finds each view named by the activity's @BindView fields by its resource id and assigns it to
 * that field; unbind clears the same fields again.
 */
package com.branelix.yimengzhilian.activity;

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

public class MyInviteDetailedActivity_ViewBinding implements Unbinder {
    private MyInviteDetailedActivity target;

    @UiThread
    public MyInviteDetailedActivity_ViewBinding(MyInviteDetailedActivity target) {
        // Uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviteDetailedActivity_ViewBinding(MyInviteDetailedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming
        // the quoted field in its message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up as a plain View, so no type cast is checked.
        target.ll_inviteRewardBottomModule = Utils.findRequiredView(source, R.id.ll_inviteRewardBottomModule, "field 'll_inviteRewardBottomModule'");
        target.textview_tab1 = Utils.findRequiredViewAsType(source, R.id.textview_tab1, "field 'textview_tab1'", TextView.class);
        target.textview_tab2 = Utils.findRequiredViewAsType(source, R.id.textview_tab2, "field 'textview_tab2'", TextView.class);
        target.textview_onTheWay_money = Utils.findRequiredViewAsType(source, R.id.textview_onTheWay_money, "field 'textview_onTheWay_money'", TextView.class);
        target.textview_earned_money = Utils.findRequiredViewAsType(source, R.id.textview_earned_money, "field 'textview_earned_money'", TextView.class);
        target.rv_inviteReward = Utils.findRequiredViewAsType(source, R.id.rv_inviteReward, "field 'rv_inviteReward'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInviteDetailedActivity target = this.target;
        // A second unbind throws; target is cleared first so the binding no longer holds the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.ll_inviteRewardBottomModule = null;
        target.textview_tab1 = null;
        target.textview_tab2 = null;
        target.textview_onTheWay_money = null;
        target.textview_earned_money = null;
        target.rv_inviteReward = null;
    }
}
