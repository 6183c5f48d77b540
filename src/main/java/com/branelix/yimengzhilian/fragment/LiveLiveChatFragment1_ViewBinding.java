/*
 * Butter Knife binding for LiveLiveChatFragment1. The constructor finds rv_chat_f in the inflated
 * layout and assigns it to the fragment. unbind nulls the field and the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveLiveChatFragment1_ViewBinding implements Unbinder {
    private LiveLiveChatFragment1 target;

    @UiThread
    public LiveLiveChatFragment1_ViewBinding(LiveLiveChatFragment1 target, View source) {
        this.target = target;

        target.rv_chat_f = Utils.findRequiredViewAsType(source, R.id.rv_chat_f, "field 'rv_chat_f'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveLiveChatFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_chat_f = null;
    }
}
