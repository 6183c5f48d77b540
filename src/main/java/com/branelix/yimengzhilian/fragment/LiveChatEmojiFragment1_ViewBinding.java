/*
 * Butter Knife binding for LiveChatEmojiFragment1. The constructor finds the two RecyclerViews and
 * the placeholder view in the inflated layout and writes them into the fragment's package-private
 * fields. unbind clears them again.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveChatEmojiFragment1_ViewBinding implements Unbinder {
    private LiveChatEmojiFragment1 target;

    @UiThread
    public LiveChatEmojiFragment1_ViewBinding(LiveChatEmojiFragment1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so the layout must contain these ids.
        target.rv_emoji_latelyusedemoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji_latelyusedemoji, "field 'rv_emoji_latelyusedemoji'", RecyclerView.class);
        target.rv_emoji_latelyusedimg = Utils.findRequiredViewAsType(source, R.id.rv_emoji_latelyusedimg, "field 'rv_emoji_latelyusedimg'", RecyclerView.class);

        target.v_emoji_latelyused_emojiSeizeSeat = Utils.findRequiredView(source, R.id.v_emoji_latelyused_emojiSeizeSeat, "field 'v_emoji_latelyused_emojiSeizeSeat'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChatEmojiFragment1 target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_emoji_latelyusedemoji = null;
        target.rv_emoji_latelyusedimg = null;

        target.v_emoji_latelyused_emojiSeizeSeat = null;
    }
}
