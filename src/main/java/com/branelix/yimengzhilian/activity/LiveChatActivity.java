/*
 * Runs a one-to-one chat screen over a WebSocket. Creation reads the target and logged-in user
 * ids, builds the chat list and opens a WsManager connection whose URL carries both ids. Each
 * incoming text frame is parsed as a JSON array of LiveChatBean and appended to chatBeans, the one
 * list the adapter renders; the frame also wires the input bar, emoji panel and voice controls.
 * Text, voice and image messages are written by Gson from a map and sent on the same socket.
 * OkHttpUtils requests handle suggestions, voice upload and the shield state, and two flags keep
 * the two suggestion requests from overlapping.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveChatAdapter;
import com.branelix.yimengzhilian.adapter.LiveChatEmojiImggroupImgAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LiveChatBean;
import com.branelix.yimengzhilian.bean.LiveChatProposalListBean;
import com.branelix.yimengzhilian.fragment.LiveChatEmojiFragment1;
import com.branelix.yimengzhilian.fragment.LiveChatEmojiFragment2;
import com.branelix.yimengzhilian.fragment.LiveChatEmojiFragment3;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.SoftKeyBoardListener;
import com.branelix.yimengzhilian.utils.liveChatSoundRecordButton;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.utils.websocketUtils.WsManager;
import com.branelix.yimengzhilian.utils.websocketUtils.listener.WsStatusListener;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public methods taking a single View, such as tipoff_click and gift_click, have the signature
 * Android needs for layout onClick handlers; the clicks that act here are wired by anonymous
 * listeners, not by onClick below.
 */
public class LiveChatActivity extends BaseActivity implements View.OnClickListener {
    private final String logkeyname = "LiveChatActivity";

    /**
     * Bound by ButterKnife.bind in onCreate; every other view is looked up with findViewById in
     * initView.
     */
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    private RecyclerView rv_chat;
    private EditText et_saySomething;
    private TextView tv_send;
    private Context context;
    /**
     * The single list shared by the adapter, the socket callback and the suggestion callbacks.
     * Chat frames are appended, type 0 suggestions are inserted at the head, a type 1 suggestion
     * is appended, and the list is cleared before a reconnect from onResume.
     */
    private ArrayList<LiveChatBean> chatBeans = new ArrayList<>();
    private LiveChatAdapter chatAdapter;
    private String targetUserId;
    private String loginUserId;
    /**
     * Set to "" in initData when the intent has none, so the adapter is always built with a
     * non-null string.
     */
    private String targetUserHeadicon;
    private View ll_ellipsis_function;
    private TextView tv_shield_thisperson;
    private View tv_tipoffUser;
    private View tv_viewThisPerson;
    private ImageView iv_emojiShowBtn;
    private ImageView iv_voiceBtn;
    private liveChatSoundRecordButton tv_voiceBtn;
    private View ll_emojiModule;
    /**
     * Set to true only by the "view this person" click and consumed once by onResume, so only a
     * return from the profile page rebuilds the connection.
     */
    private boolean isStartconnectwsAgainonResume = false;
    /**
     * Counts every onResume; the first one follows onCreate, which has already connected, so a
     * reconnect is considered only from the second call onward.
     */
    private int onResumeExeNum = 0;
    /**
     * Written in dispatchTouchEvent on ACTION_UP, before the click reaches any view. True means
     * the ellipsis menu was open when the tap began, so the ellipsis click leaves it closed rather
     * than fetching the shield state and reopening it.
     */
    private boolean isDteEfGoneBeforeShow;
    private String pageTitle;
    private ViewPager vp_emoji;
    private View rl_emoji_tab1;
    private View rl_emoji_tab2;
    private View rl_emoji_tab3;
    private RecyclerView rv_imggroup_img;
    private View ll_imggroup_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which calls titleBar; initData must also run first,
        // because the adapter, the title and the socket URL read the ids and head icon it sets.
        ButterKnife.bind(this);
        context = this;
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeExeNum++;
        // Example: open the screen (count 1, nothing happens), open the profile page (flag set),
        // come back (count 2, flag true) and the flag is cleared, then the reconnect is scheduled.
        if (onResumeExeNum > 1 && isStartconnectwsAgainonResume) {
            isStartconnectwsAgainonResume = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clearing the list also makes chatBeans.size() zero, so the first frame of
                    // the new connection requests the suggestion list again, as on the first
                    // connect.
                    chatBeans.clear();
                    chatAdapter.notifyDataSetChanged();
                    start_connect_ws_pre();
                }
            }, 500);
        }
    }

    private void initView() {
        // Falls back to the fixed "chat" title when the intent gave no pageTitle.
        titleBar.setTitle(TextUtils.isEmpty(pageTitle) ? "聊天" : pageTitle);
        titleBar.leftBack(this);

        ll_ellipsis_function = findViewById(R.id.ll_ellipsis_function);
        tv_viewThisPerson = findViewById(R.id.tv_viewThisPerson);
        tv_shield_thisperson = findViewById(R.id.tv_shield_thisperson);
        tv_tipoffUser = findViewById(R.id.tv_tipoffUser);
        rv_chat = findViewById(R.id.rv_chat);
        NoScrollLinearLayoutManager noScrollLinearLayoutManager = new NoScrollLinearLayoutManager(context);
        noScrollLinearLayoutManager.setScrollEnabled(true);
        rv_chat.setLayoutManager(noScrollLinearLayoutManager);
        // The adapter holds the same chatBeans instance, so later add, insert and clear calls
        // followed by notifyDataSetChanged are what it shows.
        chatAdapter = new LiveChatAdapter(context, chatBeans, targetUserHeadicon);
        chatAdapter.setItemSayhelloClickListener(new LiveChatAdapter.OnItemSayhelloClickListener() {
            @Override
            public void onItemSayhelloClick(int position) {
                //打招呼点击
                send_message_pre("你好哇~");
            }
        });
        rv_chat.setAdapter(chatAdapter);

        et_saySomething = findViewById(R.id.et_saySomething);
        tv_send = findViewById(R.id.tv_send);

        ll_emojiModule = findViewById(R.id.ll_emojiModule);
        iv_voiceBtn = findViewById(R.id.iv_voiceBtn);
        iv_emojiShowBtn = findViewById(R.id.iv_emojiShowBtn);
        tv_voiceBtn = findViewById(R.id.tv_voiceBtn);
        vp_emoji = findViewById(R.id.vp_emoji);
        rl_emoji_tab1 = findViewById(R.id.rl_emoji_tab1);
        rl_emoji_tab2 = findViewById(R.id.rl_emoji_tab2);
        rl_emoji_tab3 = findViewById(R.id.rl_emoji_tab3);
        rv_imggroup_img = findViewById(R.id.rv_imggroup_img);
        ll_imggroup_img = findViewById(R.id.ll_imggroup_img);

        // Until the first socket frame arrives this icon only shows a loading toast; onMessage
        // replaces this listener with one that calls proposalAdd(1).
        findViewById(R.id.iv_proposal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("数据加载中");
            }
        });

        findViewById(R.id.iv_ellipsis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with the menu open, the tap's ACTION_UP sets the flag to true and hides
                // the menu, then this click keeps it hidden. With the menu closed the flag is
                // false, and the menu is shown only after userShieldStateGet gets a successful
                // reply.
                if (isDteEfGoneBeforeShow) {
                    ll_ellipsis_function.setVisibility(View.GONE);
                } else {
                    userShieldStateGet(tv_shield_thisperson, targetUserId, ll_ellipsis_function);
                }
            }
        });
        findViewById(R.id.tv_viewThisPerson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that a reconnect is wanted when this activity resumes after the profile
                // page.
                isStartconnectwsAgainonResume = true;
                Intent intent = new Intent(context, LiveUserDataActivity.class);
                intent.putExtra("targetUserId", targetUserId);
                startActivity(intent);
            }
        });

        // Called last so that every view it and its listeners touch has already been looked up.
        start_connect_ws_pre();
    }

    private void initData() {
        targetUserId = getIntent().getStringExtra("targetUserId");
        targetUserHeadicon = getIntent().getStringExtra("targetUserHeadicon");
        pageTitle = getIntent().getStringExtra("pageTitle");
        // The logged-in id comes from shared preferences; it is used both in the socket URL and as
        // user_id in the HTTP requests.
        loginUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();

        if (TextUtils.isEmpty(targetUserHeadicon)) {
            targetUserHeadicon = "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_chat;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * 网络请求post方法模板
     */
    private void postNetRequestTemplateMethod() {
        // Pattern for a POST form request: parse the body as JSON, check return_code equals
        // "success", then read fields from data; a JSON error is only printed.
        Map<String, String> params = new HashMap<>();
        PostFormBuilder postBuilder = OkHttpUtils.post();
        postBuilder.url("").tag(this);
        postBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        obj.getJSONObject("data").getString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void etSaySomethingListener() {
        //说点什么监听
        et_saySomething.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String saySomething = et_saySomething.getText().toString();
                if (saySomething.length() > 0) {
                    tv_send.setVisibility(View.VISIBLE);
                } else {
                    tv_send.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first; an empty input then gets its toast 400 ms later
                // instead of sending.
                hideSoftInput(v.getWindowToken());//输入法隐藏

                String content = et_saySomething.getText().toString();
                if (content.isEmpty()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("不能为空");
                        }
                    }, 400);
                    return;
                }
                // Text goes out through send_message_pre, which wraps it in the message JSON.
                send_message_pre(content);
            }
        });
    }

    private void hideSoftInput(IBinder token) {
        // A null window token skips the call; HIDE_NOT_ALWAYS asks the input method to hide unless
        // it was shown with a forced request.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /*
     * 发送信息 前封装
     * */
    public void send_message_pre(String edit_content_string) {
        // Builds a text message, messageType 1 in the legend given in the voice method. The typed
        // text is written to both url and messageDesc, and the size and voice fields are fixed
        // zeros.
        HashMap<String, Object> mmccobject = new HashMap<>();
        mmccobject.put("messageType", 1);
        mmccobject.put("userId", 1);
        mmccobject.put("productId", 0);
        mmccobject.put("orderId", 0);
        mmccobject.put("voiceTime", 0);
        mmccobject.put("width", 0);
        mmccobject.put("height", 0);
        mmccobject.put("url", edit_content_string);
        mmccobject.put("messageDesc", edit_content_string);

        String userName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        // A missing real name becomes "", so userName is always written as a string.
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        mmccobject.put("userName", userName);

        // Gson turns the map into one JSON object, e.g. {"messageType":1,"url":"hi",...}; with
        // HashMap the key order is not fixed.
        String json_string = new Gson().toJson(mmccobject);
        send_message(json_string);
    }

    /*
     * 发送信息_音频 前封装
     * */
    public void send_message_pre_voice(String voiceNetUrl, String voiceTimelength) {
        // Voice message: url holds the address returned by the upload and messageDesc holds the
        // duration label built in voiceTextBtnInit, such as 2’5”; voiceTime stays 0.
        HashMap<String, Object> mmccobject = new HashMap<>();
        mmccobject.put("messageType", 2);//1=文字；2=音频；3=图片；4=视频
        mmccobject.put("userId", 1);
        mmccobject.put("productId", 0);
        mmccobject.put("orderId", 0);
        mmccobject.put("voiceTime", 0);
        mmccobject.put("width", 0);
        mmccobject.put("height", 0);
        mmccobject.put("url", voiceNetUrl);
        mmccobject.put("messageDesc", voiceTimelength);

        String userName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        mmccobject.put("userName", userName);

        String json_string = new Gson().toJson(mmccobject);
        send_message(json_string);
    }

    /*
     * 发送信息_图片 前封装
     * */
    public void send_message_pre_img(String imgNetUrl) {
        // Image message: the chosen image address is written to both url and messageDesc.
        HashMap<String, Object> mmccobject = new HashMap<>();
        mmccobject.put("messageType", 3);//1=文字；2=音频；3=图片；4=视频
        mmccobject.put("userId", 1);
        mmccobject.put("productId", 0);
        mmccobject.put("orderId", 0);
        mmccobject.put("voiceTime", 0);
        mmccobject.put("width", 0);
        mmccobject.put("height", 0);
        mmccobject.put("url", imgNetUrl);
        mmccobject.put("messageDesc", imgNetUrl);

        String userName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        mmccobject.put("userName", userName);

        String json_string = new Gson().toJson(mmccobject);
        send_message(json_string);
    }

    /*
     * 发送信息
     * */
    private void send_message(String content) {
        // Content from the three builders is always non-empty JSON, so this toast only fires for a
        // direct call with empty text.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, "请填写需要发送的内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends only when a manager exists and reports an open socket. Nothing is queued: a failed
        // or impossible send just shows a toast, and the input keeps its text for another try.
        if (wsManager != null && wsManager.isWsConnected()) {
            boolean isSend = wsManager.sendMessage(content);
            if (isSend) {
                Log.e(logkeyname, "send_message 发送成功");
                // Clearing the input also fires the TextWatcher, which hides the send button.
                et_saySomething.setText("");
            } else {
                Log.e(logkeyname, "send_message 消息发送失败....");
                Toast.makeText(context, "消息发送失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "网络异常,请稍后访问,错误码10001", Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * 链接地址  处理
     * */
    private void start_connect_ws_pre() {
        // The socket path carries the logged-in id, then the target id, then a fixed trailing
        // segment 1.
        String url_url = "wss://chat.example:9000/userChat/" +
                loginUserId + "/" +
                targetUserId + "/1";
        final String finalUrl_url = url_url;
        Log.e(logkeyname, "聊天链接地址=" + url_url);

        // A zero delay still defers the connect until the current main-thread message has
        // finished, e.g. after initView returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                start_connect_ws(finalUrl_url);
            }
        }, 0);
        // Runs on every call of this method, including the reconnect from onResume.
        etSaySomethingListener();
    }

    /*
     * 链接ws
     * */
    private void start_connect_ws(String url_url) {
        // Rejects an empty URL or one that does not contain "ws" anywhere.
        if (TextUtils.isEmpty(url_url) || !url_url.contains("ws")) {
            showToast("请填写聊天需要链接的地址");
            return;
        }

        //注意要在onDestroy()断开ws
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }

        //初始化链接设置：1.打开心跳；2.断开自动重连
        wsManager = new WsManager.Builder(context)
                .client(
                        new OkHttpClient().newBuilder().pingInterval(15, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build()
                )
                .needReconnect(true)
                .wsUrl(url_url)
                .build();
        // The listener is attached before startConnect, so the first callbacks of the new
        // connection reach it.
        wsManager.setWsStatusListener(wsStatusListener);
        wsManager.startConnect();
    }


    /**
     * Null whenever no connection object exists: before the first connect, during a rebuild, and
     * after close_connect_ws.
     */
    private WsManager wsManager;
    /**
     * One listener object is reused by every WsManager this activity builds. Only the String
     * onMessage changes state; the other callbacks just log.
     */
    private WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            Log.e(logkeyname, "WsManager-----onOpen---服务器连接成功");
        }

        @Override
        public void onMessage(String text_string) {
            Log.e(logkeyname, "WsManager-----onMessage  获取数据.... " + text_string);
            // An empty list marks the first frame of a connection. The suggestion request is
            // asynchronous, so this frame's messages are added first and the type 0 suggestions
            // are later inserted above them at index 0.
            if (chatBeans.size() == 0) {
                getProposalListdata(0);//建议列表数据
            }

            try {
                // The frame must be a JSON array of LiveChatBean. A parse error, or a null result
                // from Gson, lands in the catch below and leaves the list unchanged.
                ArrayList<LiveChatBean> chatBeans_pri = new Gson().fromJson(text_string, new TypeToken<List<LiveChatBean>>() {
                }.getType());
                for (int i = 0; i < chatBeans_pri.size(); i++) {
                    // A message without createTime gets the current epoch time in milliseconds as
                    // a string.
                    String create_time = chatBeans_pri.get(i).getCreateTime();
                    if (TextUtils.isEmpty(create_time)) {
                        chatBeans_pri.get(i).setCreateTime(new Date().getTime() + "");
                    }
                }
                chatBeans.addAll(chatBeans_pri);
                chatAdapter.notifyDataSetChanged();

                rv_chat.scrollToPosition(chatBeans.size() - 1);
            } catch (Exception e) {
                Log.e(logkeyname, "WsManager-----onMessage 数据解析失败", e);
            }


            // From the first frame on, the suggestion icon asks for a new suggestion; type 1 shows
            // toasts to the user.
            findViewById(R.id.iv_proposal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    proposalAdd(1);
                }
            });


            // Listeners are attached again on every frame. setOnClickListener replaces the
            // previous listener, so the same behaviour results each time. A tap in the input
            // closes the emoji panel and restores the smiley icon.
            et_saySomething.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll_emojiModule.setVisibility(View.GONE);
                            iv_emojiShowBtn.setImageResource(R.drawable.live_chat_smilingface);
                        }
                    }, 0);
                }
            });
            iv_voiceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With the record button hidden, the tap enters voice mode after a microphone
                    // permission check. Otherwise it reopens the keyboard, restores the speak icon
                    // and hides the record button.
                    if (tv_voiceBtn.getVisibility() == View.GONE) {
                        permissionVoide();
                    } else {
                        //隐藏语音输入
                        showSoftkeyboard();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                iv_voiceBtn.setImageResource(R.drawable.live_chat_speak);
                                tv_voiceBtn.setVisibility(View.GONE);
                            }
                        }, 0);
                    }
                }
            });
            iv_emojiShowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the panel hides the keyboard, then shows the panel 200 ms later and
                    // also leaves voice mode. Closing it reopens the keyboard and hides the panel.
                    if (ll_emojiModule.getVisibility() == View.GONE) {
                        //显示表情面板
                        hideKeyboard();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                iv_emojiShowBtn.setImageResource(R.drawable.live_chat_keyboard);
                                ll_emojiModule.setVisibility(View.VISIBLE);
                                iv_voiceBtn.setImageResource(R.drawable.live_chat_speak);
                                tv_voiceBtn.setVisibility(View.GONE);
                            }
                        }, 200);
                        // Keeps focus and the cursor in the input while the panel replaces the
                        // keyboard.
                        et_saySomething.requestFocus();
                        et_saySomething.setFocusableInTouchMode(true);
                        et_saySomething.setFocusable(true);

                    } else {
                        //隐藏表情面板
                        showSoftkeyboard();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                iv_emojiShowBtn.setImageResource(R.drawable.live_chat_smilingface);
                                ll_emojiModule.setVisibility(View.GONE);
                            }
                        }, 0);
                    }
                }
            });
            // The three fragments are created once; the size check stops each later frame from
            // adding three more pages.
            if (emojiFragments.size() == 0) {
                emojiVpAdapterCreate();
            }

            // Tab clicks jump to the page without animation and set the tab highlight directly,
            // rather than waiting for the scroll listener.
            rl_emoji_tab1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emojiTabCheckTabUiCreate(0);
                    vp_emoji.setCurrentItem(0, false);
                }
            });
            rl_emoji_tab2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emojiTabCheckTabUiCreate(1);
                    vp_emoji.setCurrentItem(1, false);
                }
            });
            rl_emoji_tab3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    emojiTabCheckTabUiCreate(2);
                    vp_emoji.setCurrentItem(2, false);
                }
            });

            // Resets the panels: the third emoji page refreshes its image groups,
            // refreshImggroupImgData(0) empties and hides the image row, and the keyboard and
            // emoji panel close. emojiFragments must already hold three pages, which the check
            // above ensures.
            rv_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveChatEmojiFragment3) emojiFragments.get(2)).refreshImggroupData();
                    refreshImggroupImgData(0);
                    hideKeyboard();
                    iv_emojiShowBtn.setImageResource(R.drawable.live_chat_smilingface);
                    ll_emojiModule.setVisibility(View.GONE);
                }
            });
            // A tap on a chat item does the same reset as a tap on the list.
            chatAdapter.setItemClickListener(new LiveChatAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ((LiveChatEmojiFragment3) emojiFragments.get(2)).refreshImggroupData();
                    refreshImggroupImgData(0);
                    hideKeyboard();
                    iv_emojiShowBtn.setImageResource(R.drawable.live_chat_smilingface);
                    ll_emojiModule.setVisibility(View.GONE);
                }
            });
        }

        // Binary frames and connection state changes are only logged; any reconnect is left to
        // WsManager.
        @Override
        public void onMessage(ByteString bytes) {
            Log.e(logkeyname, "WsManager-----onMessage");
        }

        @Override
        public void onReconnect() {
            Log.e(logkeyname, "WsManager-----onReconnect---服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            Log.e(logkeyname, "WsManager-----onClosing....服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            Log.e(logkeyname, "WsManager-----onClosed....服务器连接已关闭....");
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            Log.e(logkeyname, "WsManager-----onFailure...服务器连接失败...");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the socket when the screen is destroyed, so no callback outlives it.
        close_connect_ws();
    }

    /**
     * 关闭ws
     */
    private void close_connect_ws() {
        // After this the manager is null, so any later send_message call shows the network error
        // toast instead of sending.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }

    /**
     * True while a suggestion list request is in flight. proposalAdd also refuses to start while
     * it is set.
     */
    private boolean isGetProposalListdataExe = false;//获取建议列表的接口正在访问，禁止重新访问

    /**
     * 建议列表
     */
    private void getProposalListdata(final int type) {
        // Either request in flight makes this return silently. The list and add requests never run
        // at the same time, because each checks both flags.
        if (isGetProposalListdataExe) {
            return;
        }
        if (isProposalAddExe) {
            return;
        }
        isGetProposalListdataExe = true;
        Map<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("user_id", loginUserId);
        params.put("m_user_id", targetUserId);
        // The params map is handed to Method.mapAddLiveToken before the request is built from it.
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url("https://api.example/" + "index.php?controller=live&action=user_greet")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("建议列表数据获取失败");
                        isGetProposalListdataExe = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(logkeyname, "getProposalListdata.onResponse=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (
                                    TextUtils.equals(obj.getString("return_code"), "success")
                            ) {
                                LiveChatProposalListBean bean = new Gson().fromJson(response,
                                        LiveChatProposalListBean.class);
                                List<LiveChatProposalListBean.DataBean> dataBeans = bean.getData();
                                // A missing data array is treated as an empty list.
                                if (dataBeans == null) {
                                    dataBeans = new ArrayList<>();
                                }
                                if (type == 0) {
                                    // Type 0 with no suggestions clears this flag itself before
                                    // returning, because proposalAdd refuses to start while it is
                                    // set. proposalAdd(0) then asks the server to add one and, on
                                    // success, calls back here with type 0.
                                    if (dataBeans.size() == 0) {
                                        isGetProposalListdataExe = false;
                                        proposalAdd(0);
                                        return;
                                    }
                                    //添加建议
                                    for (int i = dataBeans.size() - 1; i >= 0; i--) {
                                        LiveChatBean liveChatBean = new LiveChatBean();
                                        liveChatBean.setProposal(true);
                                        liveChatBean.setProposal_title(dataBeans.get(i).getTitle());
                                        liveChatBean.setProposal_content(dataBeans.get(i).getAnew());
                                        liveChatBean.setProposal_describe(dataBeans.get(i).getDescribe());
                                        chatBeans.add(0, liveChatBean);
                                    }
                                    chatAdapter.notifyDataSetChanged();
                                    rv_chat.scrollToPosition(chatBeans.size() - 1);

                                } else {
                                    //添加建议
                                    int index = -1;
                                    int maxId = -1;
                                    for (int i = 0; i < dataBeans.size(); i++) {
                                        if (Integer.valueOf(dataBeans.get(i).getId()) > maxId) {
                                            maxId = Integer.valueOf(dataBeans.get(i).getId());
                                            index = i;
                                        }
                                    }
                                    //只添加一个
                                    LiveChatBean liveChatBean = new LiveChatBean();
                                    liveChatBean.setProposal(true);
                                    liveChatBean.setProposal_title(dataBeans.get(index).getTitle());
                                    liveChatBean.setProposal_content(dataBeans.get(index).getAnew());
                                    liveChatBean.setProposal_describe(dataBeans.get(index).getDescribe());
                                    chatBeans.add(liveChatBean);
                                    chatAdapter.notifyDataSetChanged();
                                    rv_chat.scrollToPosition(chatBeans.size() - 1);

                                }
                            } else {
                                showToast("建议列表数据获取异常");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("建议列表数据获取异常");
                        }
                        // Reached after success, a non-success code or a parse failure. The only
                        // early return above has already cleared the flag.
                        isGetProposalListdataExe = false;
                    }
                });
    }

    /**
     * True while an add-suggestion request is in flight; getProposalListdata also returns early
     * while it is set.
     */
    private boolean isProposalAddExe = false;//提供建议 的接口正在访问，禁止重新访问

    /**
     * 提供建议
     */
    private void proposalAdd(final int type) {
        // Type 1 comes from a user tap and shows toasts; type 0 is the automatic path from an
        // empty list and stays silent.
        if (isGetProposalListdataExe || isProposalAddExe) {
            if (type == 1) {
                showToast("数据加载中");
            }
            return;
        }
        isProposalAddExe = true;

        Map<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("user_id", loginUserId);
        params.put("m_user_id", targetUserId);
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url("https://api.example/" + "index.php?controller=live&action=add_user_greet")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (type == 1) {
                            showToast("建议提供失败");
                        }
                        isProposalAddExe = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Cleared before the chained call below, because getProposalListdata
                        // returns at once while this flag is set.
                        isProposalAddExe = false;
                        LogUtils.e(logkeyname, "proposalAdd.onResponse=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (
                                    TextUtils.equals(obj.getString("return_code"), "success")
                            ) {
                                // Success fetches the list with the same type: type 0 inserts all
                                // suggestions at the head, type 1 appends only the newest.
                                getProposalListdata(type);
                            } else {
                                // A non-success reply shows its data text, or a fixed message when
                                // that is empty, but only for type 1. A missing data key throws
                                // and is handled by the catch.
                                String data = obj.getString("data");
                                if (TextUtils.isEmpty(data)) {
                                    data = "建议提供异常";
                                }
                                if (type == 1) {
                                    showToast(data);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (type == 1) {
                                showToast("建议提供异常");
                            }
                        }
                    }
                });
    }




    /**
     * 举报操作
     */
    public void tipoff_click(View view) {
        // Opens the report screen and, in the same tap, sends a shield request with status "1" for
        // the target.
        Intent intent = new Intent(context, LiveTipoffActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        startActivity(intent);
        userShieldOrCancelshield("1", targetUserId);
    }


    /*
     * 权限申请操作
     * */
    private void permissionVoide() {
        // If the microphone is already allowed, switches to voice mode at once. Otherwise the same
        // switch runs only when the permission request is granted.
        if (PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.MICROPHONE)) {
            hideKeyboard();
            // After the keyboard hide request: keyboard icon on the toggle, record button shown,
            // emoji panel closed, and the finish listener attached to the record button.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iv_voiceBtn.setImageResource(R.drawable.live_chat_keyboard);
                    tv_voiceBtn.setVisibility(View.VISIBLE);
                    iv_emojiShowBtn.setImageResource(R.drawable.live_chat_smilingface);
                    ll_emojiModule.setVisibility(View.GONE);

                    //启动语音按键长按监听
                    voiceTextBtnInit();
                }
            }, 0);
        } else {
            // The request result reaches this listener through onRequestPermissionsResult, which
            // forwards it to PermissionUtil.onResult.
            PermissionUtil.req(this, PermissionUtil.MICROPHONE);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    hideKeyboard();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iv_voiceBtn.setImageResource(R.drawable.live_chat_keyboard);
                            tv_voiceBtn.setVisibility(View.VISIBLE);
                            iv_emojiShowBtn.setImageResource(R.drawable.live_chat_smilingface);
                            ll_emojiModule.setVisibility(View.GONE);

                            //启动语音按键长按监听
                            voiceTextBtnInit();
                        }
                    }, 0);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了麦克风的权限,需要时您可以在设置中自行开启,进入主播间失败");
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onResult(requestCode, grantResults);
    }

    /*
     * 显示软键盘(显示光标，设置等)
     * */
    public void showSoftkeyboard() {
        // Focus comes first, so SHOW_IMPLICIT opens the keyboard for the input field.
        et_saySomething.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_saySomething, InputMethodManager.SHOW_IMPLICIT);
    }

    /*
     * 语音按键长按监听
     * */
    private void voiceTextBtnInit() {
        //长按回调
        tv_voiceBtn.setOnFinishedRecordListener(new liveChatSoundRecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, final int time) {
                //录音结束回调

                String voiceTimelength = "";//语音时长描述
                // The recorded time is split by 60. Examples: 125 gives 2’5”, 60 gives 1’ only, 7
                // gives 7”, and 0 leaves the label empty, so it becomes 0”.
                if (time / 60 != 0) {
                    voiceTimelength += time / 60 + "’";
                }
                if (time % 60 != 0) {
                    voiceTimelength += time % 60 + "”";
                }
                if (TextUtils.isEmpty(voiceTimelength)) {
                    voiceTimelength = 0 + "”";
                }

                Log.e(logkeyname, "voiceTextBtnInit.录音结束回调audioPath=" + audioPath + ",voiceTimelength=" + voiceTimelength);

                // The recording is uploaded first; only a usable returned address leads to the
                // voice message being sent.
                voiceUp(audioPath, voiceTimelength);
            }
        });
    }

    /**
     * 音频文件上传
     *
     * @param localVoiceUrl   上传的本地地址
     * @param voiceTimelength 语音总时长
     */
    private void voiceUp(final String localVoiceUrl, final String voiceTimelength) {
        showToast("音频文件处理中");
        // The multipart file name is the text after the last "/", e.g. "/a/b/rec.amr" gives
        // "rec.amr"; a path with no slash gives lastIndexOf -1, so the whole path is used.
        File file = new File(localVoiceUrl);

        OkHttpUtils.post().
                url("https://chat.example:9000/uploadFile")
                .tag(this)
                .addFile("file", localVoiceUrl.substring(localVoiceUrl.lastIndexOf("/") + 1), file)
                .addParams("siteId", "1")
                .addParams("userId", MyApplication.getInstance().getBaseSharePreference().readUserId())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("音频文件上传失败,请重新操作");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(logkeyname, "voiceUp.respone=" + response);
                        if (TextUtils.isEmpty(response)) {
                            response = "";
                        }
                        // The reply is reduced to bare text by removing brackets and double quotes
                        // and trimming, e.g. a one-element JSON array of a quoted string becomes
                        // the string alone. An empty result counts as a failed upload.
                        response = response.replace("[", "");
                        response = response.replace("]", "");
                        response = response.replace("\"", "");
                        response = response.trim();
                        if (TextUtils.isEmpty(response)) {
                            showToast("音频文件上传失败,请重新操作");
                            return;
                        }

                        //发送语音信息：参数voiceNetUrl==上传返回的正确语音网络地址
                        send_message_pre_voice(response, voiceTimelength);
                    }
                });

    }

    /**
     * 获取在线音频的时间信息
     */
    private String netVoiceTimeLength(String audioUrl) {
        // Prepares the player synchronously on the given address, then turns milliseconds into a
        // label. Example: 65400 ms gives 65 s, then 1’5”. A zero duration or an IOException gives
        // 0”, and the player is released in every case.
        MediaPlayer meidaPlayer = new MediaPlayer();
        try {
            meidaPlayer.setDataSource(audioUrl);//音频网址
            meidaPlayer.prepare();
            int duration = meidaPlayer.getDuration();
            if (duration != 0) {
                int second = duration / 1000;//秒
                String total = second / 60 + "’" + (second % 60) + "”";
                Log.e(logkeyname, "netVoiceTimeLength.total=" + total);
                return total;
            }
            return "0”";
        } catch (IOException e) {
            e.printStackTrace();
            return "0”";
        } finally {
            meidaPlayer.release();
        }
    }

    /*
     * 软键盘的显示和影藏
     * */
    private void softkeyboardShowhideListener() {
        //键盘监听
        SoftKeyBoardListener.setListener((Activity) context,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                    }

                    @Override
                    public void keyBoardHide(int height) {
                    }
                });
    }

    /**
     * 聊天表情面板删除按钮点击
     * @param view
     */
    public void emoji_closse_click(View view) {

        // Sends a synthetic delete key press and release to the input, so it deletes the same way
        // as the keyboard's delete key.
        int keyCode = KeyEvent.KEYCODE_DEL;
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        et_saySomething.onKeyDown(keyCode, keyEventDown);
        et_saySomething.onKeyUp(keyCode, keyEventUp);
    }

    /**
     * Set to 0 when the pager is built and updated from onPageScrolled.
     */
    private int emojiVpCheckItemIndex = -1;//emoji的vp的当前vp的index

    /**
     * Order matters: index 0 is cast to LiveChatEmojiFragment1 and index 2 to
     * LiveChatEmojiFragment3 elsewhere, so the add order below must stay 1, 2, 3.
     */
    List<Fragment> emojiFragments = new ArrayList<>();

    private void emojiVpAdapterCreate() {
        // The first two pages get the input field; the third page takes no argument.
        LiveChatEmojiFragment1 emojiFragment1 = LiveChatEmojiFragment1.newInstance(et_saySomething);
        LiveChatEmojiFragment2 emojiFragment2 = LiveChatEmojiFragment2.newInstance(et_saySomething);
        LiveChatEmojiFragment3 emojiFragment3 = LiveChatEmojiFragment3.newInstance();
        emojiFragments.add(emojiFragment1);
        emojiFragments.add(emojiFragment2);
        emojiFragments.add(emojiFragment3);
        vp_emoji.setAdapter(new EmojiFragmentAdapter(getSupportFragmentManager()));
        // With three pages, an offscreen limit of 2 keeps all of them alive from any current page.
        vp_emoji.setOffscreenPageLimit(2);
        emojiVpCheckItemIndex = 0;
        vp_emoji.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled reports the left visible page while dragging, so the tab
                // highlight follows the drag. Page 0 refreshes its emoji data on each scroll event
                // that reports it.
                emojiVpCheckItemIndex = i;
                if (i == 0) {
                    emojiFragment1.refreshEmojiData();//第一标签被选择,显示时候，更新一次
                }
                emojiTabCheckTabUiCreate(i);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void emojiTabCheckTabUiCreate(int i) {
        // Highlights tab i and clears the other two; an index outside 0 to 2 leaves all three
        // transparent.
        rl_emoji_tab1.setBackgroundResource(
                i == 0 ? R.drawable.live_chat_emoji_tabitembg :
                        R.color.transparent);
        rl_emoji_tab2.setBackgroundResource(
                i == 1 ? R.drawable.live_chat_emoji_tabitembg :
                        R.color.transparent);
        rl_emoji_tab3.setBackgroundResource(
                i == 2 ? R.drawable.live_chat_emoji_tabitembg :
                        R.color.transparent);
    }

    /**
     * Serves pages straight from emojiFragments, so its count and order match that list;
     * destroyItem just defers to FragmentPagerAdapter.
     */
    private class EmojiFragmentAdapter extends FragmentPagerAdapter {
        public EmojiFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return emojiFragments.get(position);
        }

        @Override
        public int getCount() {
            return emojiFragments.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }


    //刷新图文组的图片数据,0=建议,1=图片具体数据
    private int imggroupImgDataType = 0;


    /**
     * Type 0 installs an empty adapter and hides the image row. Any other type fills a fixed list
     * of two image addresses, whose taps are recorded and sent.
     */
    public void refreshImggroupImgData(final int type) {
        imggroupImgDataType = type;
        if (type == 0) {
            //建议图片组数据为空,隐藏图片组
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            rv_imggroup_img.setLayoutManager(staggeredGridLayoutManager);
            final List<String> imggroupImgListdata = new ArrayList<>();
            LiveChatEmojiImggroupImgAdapter imggroupImgAdapter = new LiveChatEmojiImggroupImgAdapter(LiveChatActivity.this, imggroupImgListdata);
            rv_imggroup_img.setAdapter(imggroupImgAdapter);
            ll_imggroup_img.setVisibility(View.GONE);
            return;
        } else {

            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            rv_imggroup_img.setLayoutManager(staggeredGridLayoutManager);
            final List<String> imggroupImgListdata = new ArrayList<>();
            imggroupImgListdata.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597383624187&di=bc91fca527057a6ba1f26b711fcc2111&imgtype=0&src=http%3A%2F%2Fm.imeitou.com%2Fuploads%2Fallimg%2F200808%2F3-200PQ62612.jpg");
            imggroupImgListdata.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597411308244&di=82aee7a6e9e0419ae10be0abdd4b0d3d&imgtype=0&src=http%3A%2F%2Fimg3.imgtn.bdimg.com%2Fit%2Fu%3D2449529543%2C2725053068%26fm%3D214%26gp%3D0.jpg");
            LiveChatEmojiImggroupImgAdapter imggroupImgAdapter = new LiveChatEmojiImggroupImgAdapter(this, imggroupImgListdata);
            rv_imggroup_img.setAdapter(imggroupImgAdapter);

            imggroupImgAdapter.setItemClickListener(new LiveChatEmojiImggroupImgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //图片点击的时候，send出图片，同时添加到 最近图片组 中
                    Method.livechatLatelyusedImgSaveCreate(imggroupImgListdata.get(position));
                    ((LiveChatEmojiFragment1) emojiFragments.get(0)).refreshImgData();
                    send_message_pre_img(imggroupImgListdata.get(position));
                }
            });
            // The row is shown only when the list has items.
            if (imggroupImgListdata.size() == 0) {
                ll_imggroup_img.setVisibility(View.GONE);
            } else {
                ll_imggroup_img.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 礼物列表操作
     */
    public void gift_click(View v) {
        // The gift screen receives the target's avatar and id.
        Intent intent = new Intent(context, LiveGiftListActivity.class);
        intent.putExtra("userAvatar", targetUserHeadicon);
        intent.putExtra("targetUserId", targetUserId);
        startActivity(intent);
    }

    public void comingsoon_click(View v) {
        showToast("更多功能敬请期待");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // Records whether the ellipsis menu was open, then closes it on every finger lift
                // before the touch is dispatched. A tap anywhere closes the menu, and the ellipsis
                // click can read the earlier state.
                isDteEfGoneBeforeShow = ll_ellipsis_function.getVisibility() == View.VISIBLE;
                ll_ellipsis_function.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        //执行原有操作
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 屏蔽状态获取
     */
    private void userShieldStateGet(final TextView tv_shield_thisperson, final String targetUserId, final View ll_ellipsis_function) {

        // The reply is checked in two stages. First return_code must be "success", or a toast ends
        // the call. Then data.status is read, and any error there leaves the default "0", treated
        // as not shielded.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());//用户id
        params.put("touser_id", targetUserId);//目标id
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url("https://api.example/" + "index.php?controller=liveman&action=queryshield")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("屏蔽状态获取失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (!TextUtils.equals(obj.getString("return_code"), "success")) {
                                showToast("屏蔽状态获取异常");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("屏蔽状态获取异常");
                            return;
                        }
                        String status = "0";
                        try {
                            try {
                                JSONObject obj = new JSONObject(response);
                                JSONObject data = obj.getJSONObject("data");
                                status = data.getString("status");//是否被屏蔽,0=未屏蔽,1=已屏蔽
                            } catch (Exception e) {
                            }
                            // The menu becomes visible only after a successful reply, so a failed
                            // request leaves it closed.
                            ll_ellipsis_function.setVisibility(View.VISIBLE);

                            // When the target is shielded, the action reads as unshield and the
                            // report option is hidden.
                            if (status.equals("1")) {//已屏蔽
                                tv_shield_thisperson.setText("取消屏蔽");
                                tv_tipoffUser.setVisibility(View.GONE);
                            } else {
                                tv_shield_thisperson.setText("屏蔽此人");
                                tv_tipoffUser.setVisibility(View.VISIBLE);
                            }
                            //屏蔽此人点击
                            tv_shield_thisperson.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The action comes from the label at click time: text
                                    // containing "取消" sends "0" to unshield, anything else sends
                                    // "1".
                                    userShieldOrCancelshield(tv_shield_thisperson.getText().toString().contains("取消") ? "0" : "1", targetUserId);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("屏蔽状态获取异常");
                        }
                    }
                });
    }

    /**
     * //屏蔽此人点击
     *
     * @param status 是否被屏蔽,0=解除屏蔽=取消屏蔽,1=屏蔽
     */
    private void userShieldOrCancelshield(final String status, String targetUserId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", MyApplication.getInstance().getBaseSharePreference().readUserId());//用户id
        params.put("touserid", targetUserId);//目标id
        // The case field is a fixed label, and status is the "0" or "1" passed in.
        params.put("case", "屏蔽此人");
        params.put("status", status);
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url("https://api.example/" + "index.php?controller=liveman&action=shield")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Toasts name the action as shielding only for status "1"; any other
                        // status uses the generic "operation" wording.
                        showToast((status.equals("1") ? "屏蔽" : "操作") + "失败,请检查您的网络情况");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (
                                    TextUtils.equals(obj.getString("return_code"), "success")
                            ) {
                                showToast((status.equals("1") ? "屏蔽" : "操作") + "成功");
                            } else {
                                showToast((status.equals("1") ? "屏蔽" : "操作") + "异常");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast((status.equals("1") ? "屏蔽" : "操作") + "异常");
                        }
                    }
                });
    }

}
