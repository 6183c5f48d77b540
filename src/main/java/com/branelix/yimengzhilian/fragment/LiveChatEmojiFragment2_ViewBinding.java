/*
 * Butter Knife binding for LiveChatEmojiFragment2. The constructor finds rv_emoji_emoji in the
 * inflated layout and assigns it to the fragment's field. unbind nulls that field and the target,
 * so calling it twice throws IllegalStateException.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveChatEmojiFragment2_ViewBinding implements Unbinder {
    private LiveChatEmojiFragment2 target;

    @UiThread
    public LiveChatEmojiFragment2_ViewBinding(LiveChatEmojiFragment2 target, View source) {
        this.target = target;

        target.rv_emoji_emoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji_emoji, "field 'rv_emoji_emoji'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChatEmojiFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_emoji_emoji = null;
    }
}
