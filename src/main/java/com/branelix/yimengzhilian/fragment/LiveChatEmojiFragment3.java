/*
 * Shows a fixed set of five greeting image groups in a 4-column grid that does not scroll. Tapping
 * any group asks the host LiveChatActivity to refresh its group images, always passing 1,
 * whichever group was tapped. The list is built in code each time refreshImggroupData runs, so
 * nothing is read from storage.
 */
package com.branelix.yimengzhilian.fragment;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveChatActivity;
import com.branelix.yimengzhilian.adapter.LiveChatEmojiImggroupAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.LiveChatEmojiImggroupBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveChatEmojiFragment3 extends BaseFragment {
    @BindView(R.id.rv_emoji_imggroup)
    RecyclerView rv_emoji_imggroup;

    public LiveChatEmojiFragment3() {
    }

    public static LiveChatEmojiFragment3 newInstance() {
        LiveChatEmojiFragment3 fragment = new LiveChatEmojiFragment3();
        return fragment;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_chat_emoji3;
    }

    @Override
    protected void initData() {
        super.initData();

        // Four columns fit the five groups into two rows: four in the first and one in the second.
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(getActivity(), 4);
        gridLayoutManager.setScrollEnabled(false);
        rv_emoji_imggroup.setLayoutManager(gridLayoutManager);

        refreshImggroupData();
    }

    public void refreshImggroupData() {
        // A fresh list is built on each call, with positions 0 to 4 in this order.
        List<LiveChatEmojiImggroupBean> imggroupListdata = new ArrayList<>();
        imggroupListdata.add(new LiveChatEmojiImggroupBean("打招呼"));
        imggroupListdata.add(new LiveChatEmojiImggroupBean("在吗?"));
        imggroupListdata.add(new LiveChatEmojiImggroupBean("聊聊吗?"));
        imggroupListdata.add(new LiveChatEmojiImggroupBean("在做什么?"));
        imggroupListdata.add(new LiveChatEmojiImggroupBean("早上好"));

        LiveChatEmojiImggroupAdapter suggestAdapter = new LiveChatEmojiImggroupAdapter(getActivity(), imggroupListdata);
        rv_emoji_imggroup.setAdapter(suggestAdapter);

        // The clicked position is ignored, and the cast requires the host to be LiveChatActivity.
        suggestAdapter.setItemClickListener(new LiveChatEmojiImggroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ((LiveChatActivity) getActivity()).refreshImggroupImgData(1);
            }
        });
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
}
