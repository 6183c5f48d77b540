/*
 * Sets the fragment's two @BindView fields from the inflated layout and nulls them on unbind. The
 * views must be bound before initData attaches the click listener and the layout manager. A second
 * unbind throws, because target is already null.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

/**
 * 描述：直播-守护团:View绑定
 */
public class LiveLiveGuardlistFragment2_ViewBinding implements Unbinder {
    private LiveLiveGuardlistFragment2 target;

    @UiThread
    public LiveLiveGuardlistFragment2_ViewBinding(LiveLiveGuardlistFragment2 target, View source) {
        this.target = target;

        // findRequiredView throws, naming the field, if the layout has no tv_writeImpression_f2;
        // the typed lookup below also throws when the view is not a RecyclerView.
        target.tv_writeImpression_f2 = Utils.findRequiredView(source, R.id.tv_writeImpression_f2, "field 'tv_writeImpression_f2'");
        target.rv_effect_f2 = Utils.findRequiredViewAsType(source, R.id.rv_effect_f2, "field 'rv_effect_f2'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveLiveGuardlistFragment2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_writeImpression_f2 = null;
        target.rv_effect_f2 = null;
    }
}
