/*
 * Shows the chat messages of a live room in a scrollable list backed by a list that the caller
 * supplies and keeps. The caller adds messages to that list and then calls chatAdapterUiRefresh to
 * redraw and jump to the newest one. Tapping a sender's avatar opens LiveLiveUserinfoActivity for
 * that user. When isYule is false, the tap first works out lianmaiBtnShowType from the anchor,
 * viewer and target ids. It also installs a static callback that prefixes "@name " to the shared
 * input box.
 */
package com.branelix.yimengzhilian.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveLiveUserinfoActivity;
import com.branelix.yimengzhilian.adapter.LiveLiveChatAdapter;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.LiveLiveChatBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveLiveChatFragment1 extends BaseFragment {
    @BindView(R.id.rv_chat_f)
    RecyclerView rv_chat_f;

    /**
     * Both flags are passed to the adapter. isYule also skips the show-type calculation, so the
     * type stays 0.
     */
    private boolean isVoice, isYule;
    private EditText et_saySomething;
    /**
     * Same list instance the adapter displays, so the caller's changes show up after
     * chatAdapterUiRefresh.
     */
    private ArrayList<LiveLiveChatBean> chatBeans;
    private String live_id, live_count, anchor_userId;
    private LiveLiveChatAdapter chatAdapter;

    public LiveLiveChatFragment1() {
    }

    @SuppressLint("ValidFragment")
    public LiveLiveChatFragment1(boolean isVoice, boolean isYule,
                                 ArrayList<LiveLiveChatBean> chatBeans, String live_id, String live_count,
                                 EditText et_saySomething, String anchor_userId) {
        this.isVoice = isVoice;
        this.isYule = isYule;
        this.chatBeans = chatBeans;
        this.live_id = live_id;
        this.live_count = live_count;
        this.et_saySomething = et_saySomething;
        this.anchor_userId = anchor_userId;
    }

    public static LiveLiveChatFragment1 newInstance(boolean isVoice, boolean isYule,
                                                    ArrayList<LiveLiveChatBean> chatBeans,
                                                    String live_id, String live_count,
                                                    EditText et_saySomething, String anchor_userId) {
        LiveLiveChatFragment1 fragment = new LiveLiveChatFragment1(isVoice, isYule, chatBeans,
                live_id, live_count, et_saySomething, anchor_userId);
        return fragment;
    }

    /**
     * Needs initData to have run first, since chatAdapter is null until then. With 10 messages it
     * scrolls to position 9.
     */
    public void chatAdapterUiRefresh() {
        chatAdapter.notifyDataSetChanged();
        rv_chat_f.scrollToPosition(chatBeans.size() - 1);
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_live_chat1;
    }

    @Override
    protected void initData() {
        super.initData();

        NoScrollLinearLayoutManager noScrollLinearLayoutManager = new NoScrollLinearLayoutManager(getActivity());
        // Unlike the emoji grids, scrolling is turned on here so long chats can be scrolled.
        noScrollLinearLayoutManager.setScrollEnabled(true);
        rv_chat_f.setLayoutManager(noScrollLinearLayoutManager);

        chatAdapter = new LiveLiveChatAdapter(getActivity(), chatBeans, isVoice, isYule);
        chatAdapter.setItemHeadiconClickListener(new LiveLiveChatAdapter.OnItemHeadiconClickListener() {
            @Override
            public void onHeadiconItemClick(String targetUserId) {
                // A null or empty id opens nothing.
                if (TextUtils.isEmpty(targetUserId)) {
                    return;
                }

                // The logged-in id is compared with both the anchor id and the tapped id to choose
                // the button type.
                String loginUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
                Intent startIntent = new Intent(getActivity(), LiveLiveUserinfoActivity.class);
                startIntent.putExtra("targetUserId", targetUserId);

                int lianmaiBtnShowType = 0;

                // In a yule room every tap keeps type 0.
                if (!isYule) {
                    // A null anchor_userId counts as not the anchor. The anchor tapping
                    // anyone else gives 2, and a viewer tapping their own avatar gives 1.
                    if (anchor_userId != null && anchor_userId.equals(loginUserId) && targetUserId.equals(loginUserId))  //主播自己
                        lianmaiBtnShowType = 0;
                    else if (anchor_userId != null && anchor_userId.equals(loginUserId)) //主播点击观众
                        lianmaiBtnShowType = 2;
                    else if (targetUserId.equals(loginUserId))  //观众点击自己
                        lianmaiBtnShowType = 1;
                    else    //观众点击其他的人
                        lianmaiBtnShowType = 0;
                }

                // For type 0 no extras beyond targetUserId are added, so the user-info screen
                // receives no live_id or live_count.
                if (lianmaiBtnShowType != 0) {
                    startIntent.putExtra("lianmaiBtnShowType", lianmaiBtnShowType);
                    startIntent.putExtra("live_id", live_id);
                    startIntent.putExtra("live_count", live_count);
                }
                startActivity(startIntent);

                // The listener is static and is set again on each tap, so the most recent tap
                // decides which fragment's input box receives the mention. For example, with text
                // "hi" and trueName "abc", the box becomes "@abc hi".
                LiveLiveUserinfoActivity.setAiteClickListener(new LiveLiveUserinfoActivity.AiteClickListener() {
                    @Override
                    public void aiteClick(String trueName) {
                        et_saySomething.setText("@" + trueName + " " + et_saySomething.getText().toString());
                    }
                });
            }
        });
        // The adapter is attached after its avatar listener is set.
        rv_chat_f.setAdapter(chatAdapter);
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
