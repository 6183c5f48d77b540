/*
 * Binds the five view fields of LiveLivelistMyfansFragment3 from an inflated layout by id, and
 * nulls them on unbind. The constructor must run before the fragment touches those fields, and
 * unbind may run only once.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.view.shop.refreshview.XRefreshView;

public class LiveLivelistMyfansFragment3_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private LiveLivelistMyfansFragment3 target;

    @UiThread
    public LiveLivelistMyfansFragment3_ViewBinding(LiveLivelistMyfansFragment3 target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws IllegalStateException if the id is absent,
        // and the AsType form also checks the view's class.
        target.tv_livenum = Utils.findRequiredViewAsType(source, R.id.tv_livenum_livelistMyfans_f3, "field 'tv_livenum'", TextView.class);
        target.ll_livenum = Utils.findRequiredView(source, R.id.ll_livenum_livelistMyfans_f3, "field 'll_livenum'");
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv_livelistMyfans_f3, "field 'xrv'", XRefreshView.class);
        target.no_data = Utils.findRequiredView(source, R.id.no_data_livelistMyfans_f3, "field 'no_data'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_livelistMyfans_f3, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveLivelistMyfansFragment3 target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbind.
        target.tv_livenum = null;
        target.ll_livenum = null;
        target.xrv = null;
        target.no_data = null;
        target.rv = null;
    }
}
