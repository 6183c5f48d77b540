/*
 * Fills the fragment's two @BindView fields from the inflated layout and clears them again on
 * unbind. Binding must happen before initData touches the views. unbind may run only once, because
 * a second call finds target null and throws.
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
public class LiveLiveGuardlistFragment1_ViewBinding implements Unbinder {
    private LiveLiveGuardlistFragment1 target;

    @UiThread
    public LiveLiveGuardlistFragment1_ViewBinding(LiveLiveGuardlistFragment1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view is
        // not a RecyclerView.
        target.rv_guard_f1 = Utils.findRequiredViewAsType(source, R.id.rv_guard_f1, "field 'rv_guard_f1'", RecyclerView.class);
        target.ll_openGuard_f1 = Utils.findRequiredView(source, R.id.ll_openGuard_f1, "field 'll_openGuard_f1'");
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveLiveGuardlistFragment1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_guard_f1 = null;
        target.ll_openGuard_f1 = null;
    }
}
