/*
 * Shows the user's recently used emoji in an 8-column grid and recently used images in a 4-column
 * grid. Both lists are read from shared preferences as comma-separated strings by the two static
 * getters. Clicking an emoji inserts it into the host's input box at the cursor, records it
 * through Method, and rebuilds the emoji grid. Clicking an image records it, rebuilds the image
 * grid and hands it to the host LiveChatActivity to send. initData must run after the views are
 * bound, because it sets the layout managers and then fills both grids.
 */
package com.branelix.yimengzhilian.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveChatActivity;
import com.branelix.yimengzhilian.adapter.LiveChatEmojiEmojiAdapter;
import com.branelix.yimengzhilian.adapter.LiveChatEmojiLatelyusedimgAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveChatEmojiFragment1 extends BaseFragment {
    /**
     * Input box owned by the host and held by reference, so inserted emoji land directly in the
     * host's text.
     */
    private EditText et_saySomething;
    @BindView(R.id.rv_emoji_latelyusedemoji)
    RecyclerView rv_emoji_latelyusedemoji;
    @BindView(R.id.rv_emoji_latelyusedimg)
    RecyclerView rv_emoji_latelyusedimg;

    /**
     * Shown only while the recent-emoji list has at least one entry and hidden when it is empty.
     */
    @BindView(R.id.v_emoji_latelyused_emojiSeizeSeat)
    View v_emoji_latelyused_emojiSeizeSeat;

    /**
     * The framework recreates fragments through this constructor. A fragment built this way has no
     * input box, so an emoji click does nothing.
     */
    public LiveChatEmojiFragment1() {
    }

    /**
     * Lint's ValidFragment check is suppressed because this constructor takes an argument, and
     * newInstance relies on it.
     */
    @SuppressLint("ValidFragment")
    public LiveChatEmojiFragment1(EditText et_saySomething) {
        this.et_saySomething = et_saySomething;
    }

    public static LiveChatEmojiFragment1 newInstance(EditText et_saySomething) {
        LiveChatEmojiFragment1 fragment = new LiveChatEmojiFragment1(et_saySomething);
        return fragment;
    }
    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_chat_emoji1;
    }
    @Override
    protected void initData() {
        super.initData();

        // Scrolling is turned off on both grids so that each grid is laid out inside the page
        // rather than scrolling on its own.
        NoScrollGridLayoutManager gridLayoutManager1 = new NoScrollGridLayoutManager(getActivity(), 8);
        gridLayoutManager1.setScrollEnabled(false);
        rv_emoji_latelyusedemoji.setLayoutManager(gridLayoutManager1);

        NoScrollGridLayoutManager gridLayoutManager2 = new NoScrollGridLayoutManager(getActivity(), 4);
        gridLayoutManager2.setScrollEnabled(false);
        rv_emoji_latelyusedimg.setLayoutManager(gridLayoutManager2);

        // Both grids are filled only after their layout managers are set.
        refreshEmojiData();
        refreshImgData();
    }

    /**
     * Rereads the stored list on every call and builds a new adapter, so it must be called after
     * any change to the stored emoji. The click listener captures this same list, so a clicked
     * position indexes exactly what the adapter shows. For example, a stored "a,b" gives two cells
     * and a visible placeholder, and an empty store gives none and hides it.
     */
    public void refreshEmojiData() {
        final List<String> emojiListdata = latelyusedEmojiSaveGet();
        if (emojiListdata.size() == 0)
            v_emoji_latelyused_emojiSeizeSeat.setVisibility(View.GONE);
        else
            v_emoji_latelyused_emojiSeizeSeat.setVisibility(View.VISIBLE);

        LiveChatEmojiEmojiAdapter historyAdapter = new LiveChatEmojiEmojiAdapter(getActivity(), emojiListdata);
        rv_emoji_latelyusedemoji.setAdapter(historyAdapter);
        historyAdapter.setItemClickListener(new LiveChatEmojiEmojiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                insertStrToEtCursoraddress(position, emojiListdata);
            }
        });
    }

    /**
     * Works like refreshEmojiData but for images, with no placeholder to toggle.
     */
    public void refreshImgData() {
        final List<String> imgListdata = latelyusedImgSaveGet();

        LiveChatEmojiLatelyusedimgAdapter suggestAdapter = new LiveChatEmojiLatelyusedimgAdapter(getActivity(), imgListdata);
        rv_emoji_latelyusedimg.setAdapter(suggestAdapter);

        suggestAdapter.setItemClickListener(new LiveChatEmojiLatelyusedimgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is recorded and the grid rebuilt before sending. The later get still
                // reads the captured snapshot, which the rebuild does not change. The cast
                // requires the host to be LiveChatActivity; any other host throws
                // ClassCastException.
                Method.livechatLatelyusedImgSaveCreate(imgListdata.get(position));
                refreshImgData();

                ((LiveChatActivity) getActivity()).send_message_pre_img(imgListdata.get(position));
            }
        });
    }

    /**
     * Inserts at the selection start when it lies inside the text, otherwise appends. For example,
     * with text "hi", a cursor at 0 inserts before "h". A cursor at 2 equals the length and
     * appends, and -1 (no selection) also appends. With no input box it returns before recording
     * anything.
     */
    private void insertStrToEtCursoraddress(int position, List<String> listdata) {
        if (et_saySomething == null)
            return;
        int index = et_saySomething.getSelectionStart();
        String content = listdata.get(position);//要插入的表情内容
        Editable editable = et_saySomething.getEditableText();

        if (index < 0 || index >= editable.length())
            editable.append(content);
        else
            editable.insert(index, content);

        // Records the emoji and then rebuilds the grid, so the new entry appears and the
        // placeholder's visibility updates.
        Method.livechatLatelyusedEmojiSaveCreate(content);
        refreshEmojiData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //eventbus的回调
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {

    }

    /**
     * Static, so it can be called without a fragment. TextUtils.isEmpty treats null like "", and
     * both give an empty list. String.split drops trailing empty pieces, so "a,b," yields [a, b],
     * but ",a" yields ["", "a"].
     */
    public static List<String> latelyusedEmojiSaveGet() {
        String latelyusedEmoji_save = MyApplication.getInstance().getBaseSharePreference().readLiveChatLatelyusedEmoji();
        String[] latelyusedEmoji_saves = {};
        if (!TextUtils.isEmpty(latelyusedEmoji_save)) {
            latelyusedEmoji_saves = latelyusedEmoji_save.split(",");
        }
        List<String> latelyusedEmoji_savelist = new ArrayList<>();
        for (int i = 0; i < latelyusedEmoji_saves.length; i++) {
            latelyusedEmoji_savelist.add(latelyusedEmoji_saves[i]);
        }
        return latelyusedEmoji_savelist;
    }

    /**
     * Same parsing as latelyusedEmojiSaveGet, applied to the stored image string.
     */
    public static List<String> latelyusedImgSaveGet() {
        String latelyusedEmoji_save = MyApplication.getInstance().getBaseSharePreference().readLiveChatLatelyusedImg();
        String[] latelyusedEmoji_saves = {};
        if (!TextUtils.isEmpty(latelyusedEmoji_save)) {
            latelyusedEmoji_saves = latelyusedEmoji_save.split(",");
        }
        List<String> latelyusedEmoji_savelist = new ArrayList<>();
        for (int i = 0; i < latelyusedEmoji_saves.length; i++) {
            latelyusedEmoji_savelist.add(latelyusedEmoji_saves[i]);
        }
        return latelyusedEmoji_savelist;
    }
}
