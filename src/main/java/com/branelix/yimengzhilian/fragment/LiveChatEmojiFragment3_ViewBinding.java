/*
 * Butter Knife binding for LiveChatEmojiFragment3. The constructor finds rv_emoji_imggroup in the
 * inflated layout and assigns it to the fragment. unbind clears the field and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.branelix.yimengzhilian.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branelix.yimengzhilian.R;

public class LiveChatEmojiFragment3_ViewBinding implements Unbinder {
    private LiveChatEmojiFragment3 target;

    @UiThread
    public LiveChatEmojiFragment3_ViewBinding(LiveChatEmojiFragment3 target, View source) {
        this.target = target;

        target.rv_emoji_imggroup = Utils.findRequiredViewAsType(source, R.id.rv_emoji_imggroup, "field 'rv_emoji_imggroup'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChatEmojiFragment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_emoji_imggroup = null;
    }
}
