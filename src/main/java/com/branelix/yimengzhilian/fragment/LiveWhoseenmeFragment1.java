/*
 * Shows the current user's profile visitors in two ways: a stack of cards fetched from the server,
 * and a web page loaded in a WebView. getCardListData keeps only entries with status "1" in
 * cardListData and shows the last one through cardUiCreate. Closing a card calls
 * cardSimpledataNetDel, which pops that entry and shows the next. Links from the web page are
 * caught in shouldOverrideUrlLoading and lead to a private chat, a user page, or a greeting. A
 * greeting opens a WebSocket via start_connect_ws_pre and start_connect_ws, sends one message when
 * the server first speaks, then closes the shared wsManager.
 */
package com.branelix.yimengzhilian.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.LiveChatActivity;
import com.branelix.yimengzhilian.activity.LiveUserDataActivity;
import com.branelix.yimengzhilian.base.BaseFragment;
import com.branelix.yimengzhilian.bean.LiveChatBean;
import com.branelix.yimengzhilian.bean.LiveLiveUserinfoPopupDetailsBean;
import com.branelix.yimengzhilian.bean.LiveWhoseenmeF1CardListBean;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.recycle.VaryViewHelper;
import com.branelix.yimengzhilian.utils.websocketUtils.WsManager;
import com.branelix.yimengzhilian.utils.websocketUtils.listener.WsStatusListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 谁看过我的资料
 * 的卡片Fragment
 */
public class LiveWhoseenmeFragment1 extends BaseFragment {

    /**
     * Tag for every Log.e call in the listener, the web client and the socket methods.
     */
    private final String logkeyname = "LiveWhoseenmeF1";

    @BindView(R.id.ll_f1_card)
    View ll_f1_card;
    @BindView(R.id.tv_personnum_f1_card)
    TextView tv_personnum_f1_card;

    /**
     * The card area shown or hidden by the click listener set on the hosting activity's top-right
     * icon in initData.
     */
    @BindView(R.id.sv_card_f1_card)
    View sv_card_f1_card;
    @BindView(R.id.ll_leftarrow_f1_card)
    View ll_leftarrow_f1_card;//有左箭头 隐藏的布局
    @BindView(R.id.rl_close_f1_card)
    View rl_close_f1_card;//右上角的关闭
    @BindView(R.id.ll_card_f1_card)
    View ll_card_f1_card;//整个卡片的大布局

    //卡片上部信息
    @BindView(R.id.tv_nickname_f1_card)
    TextView tv_nickname_f1_card;
    @BindView(R.id.tv_imgnum_f1_card)
    TextView tv_imgnum_f1_card;
    @BindView(R.id.tv_desc_f1_card)
    TextView tv_desc_f1_card;
    @BindView(R.id.iv_cover_f1_card)
    ImageView iv_cover_f1_card;
    @BindView(R.id.tv_accordwith_f1_card)
    TextView tv_accordwith_f1_card;

    //卡片下面信息
    @BindView(R.id.tv_texttab1_f1_card)
    TextView tv_texttab1_f1_card;
    @BindView(R.id.tv_texttab2_f1_card)
    TextView tv_texttab2_f1_card;
    @BindView(R.id.tv_texttab3_f1_card)
    TextView tv_texttab3_f1_card;
    @BindView(R.id.tv_texttab4_f1_card)
    TextView tv_texttab4_f1_card;
    @BindView(R.id.tv_details_f1_card)
    TextView tv_details_f1_card;
    @BindView(R.id.ll_mail_f1_card)
    View ll_mail_f1_card;

    /**
     * Wraps ll_f1_card and switches it between loading, empty and data views. It is created in
     * initData before getCardListData, which calls showLoadingView on it at once.
     */
    private VaryViewHelper helper;
    /**
     * Icon owned by the hosting activity, passed in through newInstance. initData sets a listener
     * on it without a null check, so the fragment must be built with this constructor and not the
     * empty one.
     */
    ImageView iv_activityRighttop;

    /**
     * Holds at most one socket connection. start_connect_ws replaces it, and close_connect_ws
     * stops it and sets it to null after each send attempt and in onDestroy.
     */
    private WsManager wsManager;
    @BindView(R.id.wv_f1)
    WebView wv_f1;
    /**
     * Created on the first text message; parsed messages are appended to it.
     */
    private ArrayList<LiveChatBean> chatBeans = null;//聊天内容列表


    /**
     * After loading, holds only the status "1" entries. The card on screen is always the last
     * element, and a dismissal removes from the end, so the list is used as a stack.
     */
    List<LiveWhoseenmeF1CardListBean.DataBean> cardListData = new ArrayList<>();

    /**
     * Attached to every WsManager that start_connect_ws builds. Only the text onMessage does real
     * work; the other callbacks just log.
     */
    private WsStatusListener wsStatusListener = new WsStatusListener() {

        @Override
        public void onOpen(Response response) {
            Log.e(logkeyname, "WsManager-----onOpen---服务器连接成功");
        }

        @Override
        public void onMessage(String text_string) {
            // Created lazily, so the first message from any connection starts the list.
            if (chatBeans == null) {
                chatBeans = new ArrayList<>();
            }
            Log.e(logkeyname, "WsManager-----onMessage  获取数据.... " + text_string);
            try {
                // The payload is expected to be a JSON array of LiveChatBean. Any parse or add
                // failure is caught and ignored, so the greeting below is still sent.
                ArrayList<LiveChatBean> chatBeans_pri = new Gson().fromJson(text_string, new TypeToken<List<LiveChatBean>>() {
                }.getType());
                chatBeans.addAll(chatBeans_pri);
            } catch (Exception e) {
            }
            //发送第一条打招呼的消息
            send_message_pre("你好哇~");
        }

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


    /**
     * Empty constructor for framework re-creation; iv_activityRighttop stays null here.
     */
    public LiveWhoseenmeFragment1() {
    }

    /**
     * Lint suppressed because this fragment takes a constructor argument, the activity's icon.
     */
    @SuppressLint("ValidFragment")
    public LiveWhoseenmeFragment1(ImageView iv_activityRighttop) {
        this.iv_activityRighttop = iv_activityRighttop;
    }

    public static LiveWhoseenmeFragment1 newInstance(ImageView iv_activityRighttop) {
        LiveWhoseenmeFragment1 instance = new LiveWhoseenmeFragment1(iv_activityRighttop);
        return instance;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.live_fragment_whoseenme1;
    }

    @Override
    protected void initData() {
        super.initData();

        // Toggles the card area. If it is visible, the card is hidden and the icon becomes the
        // "hi" image; otherwise the card is shown with the three-line image.
        iv_activityRighttop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 4 is View.INVISIBLE. While the icon is invisible, clicks do nothing.
                if (iv_activityRighttop.getVisibility() == 4) {//状态未知  不能做任何事件操作
                    return;
                }
                if (sv_card_f1_card.getVisibility() == View.VISIBLE) {
                    sv_card_f1_card.setVisibility(View.GONE);
                    iv_activityRighttop.setImageResource(R.drawable.live_whoseenme_hi);
                } else {
                    sv_card_f1_card.setVisibility(View.VISIBLE);
                    iv_activityRighttop.setImageResource(R.drawable.live_whoseenme_threeline);
                }
            }
        });

        helper = new VaryViewHelper(ll_f1_card);

        // The card request is asynchronous, so the web page starts loading alongside it.
        getCardListData();

        webViewCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops any open socket so the listener gets no more callbacks after the fragment is gone.
        EventBus.getDefault().unregister(this);
        close_connect_ws();
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
    }


    /**
     * 获取 看过我的卡片列表
     */
    private void getCardListData() {
        // The loading view stays until a callback swaps in the data or empty view.
        helper.showLoadingView();
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends the current user's id from shared preferences; Method.mapAddLiveToken then adds
        // its fields to the same map.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url("http://api.example/index.php?controller=userthumb&action=bythumblist").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error, shows the empty view and a toast.
                helper.showEmptyView(null);
                showToast("数据获取失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("LiveWhoseenmeFragment1", "getCardListData.onResponse=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // The body is mapped with Gson only when return_code is "success"; any other
                    // code only shows a toast.
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        LiveWhoseenmeF1CardListBean bean = new Gson().fromJson(response, LiveWhoseenmeF1CardListBean.class);
                        cardListData = bean.getData();
                        if (cardListData == null) {
                            cardListData = new ArrayList<>();
                        }

                        // Filters to status "1". A null status becomes "" so equals cannot throw.
                        // Example: statuses "1", null, "0", "1" keep the first and fourth entries.
                        List<LiveWhoseenmeF1CardListBean.DataBean> cardListData2 = new ArrayList<>();//status=1 的数据

                        for (int i = 0; i < cardListData.size(); i++) {
                            String status = cardListData.get(i).getStatus();
                            if (TextUtils.isEmpty(status)) {
                                status = "";
                            }
                            if (status.equals("1")) {
                                cardListData2.add(cardListData.get(i));
                            }
                        }
                        cardListData = cardListData2;
                        // The data view is shown first, then replaced by the empty view if the
                        // filter left nothing.
                        helper.showDataView();
                        if (cardListData.size() > 0) {
                            // Shows the last entry, e.g. index 2 of three. The header reports the
                            // whole filtered count, here 3.
                            cardUiCreate(cardListData.get(cardListData.size() - 1));
                            tv_personnum_f1_card.setText("近期有" + cardListData.size() + "人访问了你的资料");
                        } else {
                            helper.showEmptyView(null);
                        }
                    } else {
                        showToast("数据获取异常");
                    }
                } catch (Exception e) {
                    // JSON errors, including a missing return_code, end here with a toast.
                    e.printStackTrace();
                    showToast("数据获取异常,数据解析异常");
                }
            }
        });
    }

    /**
     * 根据数据 绑定卡片UI
     */
    private void cardUiCreate(LiveWhoseenmeF1CardListBean.DataBean dataBean) {
        // Captured by the click listeners below, so each listener acts on the card being bound.
        String targetUserId = dataBean.getUser_id();
        String head_ico = dataBean.getHead_ico();
        String true_name = dataBean.getTrue_name();
        String sex = dataBean.getSex();
        // Return value is discarded.
        dataBean.getArea();
        String birthday = dataBean.getBirthday();
        String sgao = dataBean.getSgao();
        String monthly = dataBean.getMonthly();
        String workarea = dataBean.getWorkarea();
        String education = dataBean.getEducation();
        String occupation = dataBean.getOccupation();
        String imgs = dataBean.getImgs();
        String describe = dataBean.getSignature();
        int conform = dataBean.getConform();

        // Nulls become "", so the equals and length calls below cannot throw, and empty values are
        // skipped by the tag loop.
        if (TextUtils.isEmpty(true_name)) {
            true_name = "";
        }
        if (TextUtils.isEmpty(sex)) {
            sex = "";
        }
        if (TextUtils.isEmpty(birthday)) {
            birthday = "";
        }
        if (TextUtils.isEmpty(sgao)) {
            sgao = "";
        }
        if (TextUtils.isEmpty(monthly)) {
            monthly = "";
        }
        if (TextUtils.isEmpty(workarea)) {
            workarea = "";
        }
        if (TextUtils.isEmpty(education)) {
            education = "";
        }
        if (TextUtils.isEmpty(occupation)) {
            occupation = "";
        }
        if (TextUtils.isEmpty(imgs)) {
            imgs = "";
        }
        if (TextUtils.isEmpty(describe)) {
            describe = "";
        }

        // Codes 1 and 2 map to the two sex labels; any other value is shown as it is.
        if (sex.equals("1")) {
            sex = "男";
        } else if (sex.equals("2")) {
            sex = "女";
        }

        // Priority order for the four tag slots.
        String[] texttabDatalist = new String[]{workarea, occupation, education, sex, birthday, sgao, monthly};
        int showTexttabNum = 0;
        TextView[] texttabTvList = new TextView[]{tv_texttab1_f1_card, tv_texttab2_f1_card, tv_texttab3_f1_card, tv_texttab4_f1_card};
        // Clears all slots so tags from the previous card do not remain when the new card has
        // fewer values.
        for (TextView texttabTv : texttabTvList) {
            texttabTv.setText("");
            texttabTv.setVisibility(View.GONE);
        }
        // Fills slots with the first four non-empty values, in order. Example: workarea empty,
        // then occupation, education, sex and birthday set, so those four fill slots 1 to 4 and
        // sgao and monthly are dropped.
        for (int i = 0; i < texttabDatalist.length; i++) {
            if (!TextUtils.isEmpty(texttabDatalist[i])) {
                // Checked only when another non-empty value comes up, so it stops the loop before
                // indexing past the fourth slot.
                if (showTexttabNum >= 4) {
                    break;
                }
                texttabTvList[showTexttabNum].setVisibility(View.VISIBLE);
                texttabTvList[showTexttabNum].setText(texttabDatalist[i]);
                showTexttabNum++;
            }
        }

        // Cuts the signature to 32 characters and adds a colored HTML label. Example: a
        // 40-character signature shows its first 32 characters plus the label. The whole string
        // goes through Html.fromHtml below.
        if (describe.length() > 32) {
            describe = describe.substring(0, 32) + "..<font color='#5c9ee0'>展开全部</font>";
        }

        // Starts empty because "".split(",") gives one empty element, which would report 1 photo
        // instead of 0.
        String[] imgArray = new String[]{};
        if (!TextUtils.isEmpty(imgs)) {
            imgArray = imgs.split(",");
        }

        tv_nickname_f1_card.setText(true_name);
        tv_desc_f1_card.setText(Html.fromHtml(describe));
        // The count is the number of comma-separated entries, e.g. "a.jpg,b.jpg,c.jpg" gives 3.
        tv_imgnum_f1_card.setText("查看剩余" + imgArray.length + "张照片");


        if (!TextUtils.isEmpty(head_ico)) {//有数据了
            Glide.with(getActivity()).load(head_ico).into(iv_cover_f1_card);
        }

        // The badge shows only when conform is exactly 1.
        if (conform == 1) {
            tv_accordwith_f1_card.setVisibility(View.VISIBLE);
        } else {
            tv_accordwith_f1_card.setVisibility(View.GONE);
        }

        // Each cardUiCreate call sets these listeners again, replacing the old ones, so they
        // always use the current card's id.
        ll_card_f1_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(targetUserId)) {
                    showToast("用户相关不存在无法查看用户主页");
                    return;
                }
                Intent intent = new Intent(getActivity(), LiveUserDataActivity.class);
                intent.putExtra("targetUserId", targetUserId);
                startActivity(intent);
            }
        });

        tv_details_f1_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(targetUserId)) {
                    showToast("用户相关不存在无法查看用户主页");
                    return;
                }
                Intent intent = new Intent(getActivity(), LiveUserDataActivity.class);
                intent.putExtra("targetUserId", targetUserId);
                startActivity(intent);
            }
        });

        // Copied because true_name is reassigned above and the anonymous class needs an
        // effectively final value.
        String finalTrue_name = true_name;
        ll_mail_f1_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(targetUserId)) {
                    showToast("用户相关不存在无法聊天");
                    return;
                }
                Intent intent = new Intent(getActivity(), LiveChatActivity.class);
                intent.putExtra("targetUserId", targetUserId);//用户id
                intent.putExtra("targetUserHeadicon", head_ico);//用户头像
                intent.putExtra("pageTitle", finalTrue_name);//用户名称
                startActivity(intent);
            }
        });


        // The left arrow and the close button both dismiss the current card the same way.
        ll_leftarrow_f1_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardSimpledataNetDel(targetUserId);
            }
        });

        rl_close_f1_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardSimpledataNetDel(targetUserId);
            }
        });

    }

    /**
     * 点击关闭后  删除该卡片,并更新UI
     *
     * @param targetUserId 卡片对应的用户id
     */
    private void cardSimpledataNetDel(String targetUserId) {
        if (TextUtils.isEmpty(targetUserId)) {
            showToast("用户相关信息不存在无法操作");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        // user_id is the visitor on the card, thumb_id is the current user, and status "0" is sent
        // for this dismissal.
        params.put("user_id", targetUserId);
        params.put("thumb_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("status", "0");
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url("http://api.example/index.php?controller=userthumb&action=thumb_act").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("操作失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success") || TextUtils.equals(obj.getString("return_code"), "error")) {//无论这里返回的是成功或者失败 都需要进行下一个 跳过
                        // Removes the last element, which is the card on screen, because
                        // cardUiCreate always shows the last one. Example: with three cards, index
                        // 2 is removed and index 1 is shown.
                        cardListData.remove(cardListData.size() - 1);
                        if (cardListData.size() == 0) {
                            helper.showEmptyView(null);
                        } else {
                            cardUiCreate(cardListData.get(cardListData.size() - 1));
                        }
                    } else {
                        // For any other return code the card stays in the list and on screen.
                        showToast("操作异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("操作异常,数据解析异常");
                }
            }
        });
    }

    /**
     * 自定义的web页面 展示的是  谁看过我的资料的html页面
     */
    public void webViewCreate() {
        String originUrl = "http://web.example/#/pages/index/bylook";
        // Adds the current user's id as a query so the page shows that user's visitors.
        String userId = "?userid=" + MyApplication.getInstance().getBaseSharePreference().readUserId();
        String loginUrl = originUrl + userId;
        wv_f1.getSettings().setJavaScriptEnabled(true);
        wv_f1.getSettings().setDomStorageEnabled(true);
        wv_f1.loadUrl(loginUrl);
        wv_f1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                Log.e(logkeyname, "webViewCreate.onPageStarted.url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(logkeyname, "webViewCreate.onPageFinished.url=" + url);
            }

            /**
             * 所有的链接跳转都在此
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(logkeyname, "webViewCreate.shouldOverrideUrlLoading.url=" + url);
                if (url.startsWith("ymzl://pages/index/myMsg?")) {//打开私聊
                    // The id is everything after the first "?", e.g. a link ending in "?123" gives
                    // "123". It stays empty when "?" is the last character.
                    int questionMarkIndex = url.indexOf("?");
                    String targetUserId = "";
                    if (questionMarkIndex != -1 && questionMarkIndex < url.length() - 1) {
                        targetUserId = url.substring(questionMarkIndex + 1);
                    }
                    liveJumpPriChat(targetUserId);

                    return true;
                } else if (url.startsWith("ymzl://pages/index/myHello?")) {//打招呼
                    int questionMarkIndex = url.indexOf("?");
                    String targetUserId = "";
                    if (questionMarkIndex != -1 && questionMarkIndex < url.length() - 1) {
                        targetUserId = url.substring(questionMarkIndex + 1);
                    }

                    if (TextUtils.isEmpty(targetUserId)) {
                        showToast("该用户的相关信息不存在打招呼失败");
                        return true;
                    }

                    // Only opens the socket here; the greeting itself goes out when the server's
                    // first message arrives.
                    start_connect_ws_pre(targetUserId);

                    return true;
                } else if (url.startsWith("ymzl://bylook")) {//用户主页跳转
                    // This prefix may have no "?", in which case indexOf gives -1, the id stays
                    // empty and nothing opens.
                    int questionMarkIndex = url.indexOf("?");
                    String targetUserId = "";
                    if (questionMarkIndex != -1 && questionMarkIndex < url.length() - 1) {
                        targetUserId = url.substring(questionMarkIndex + 1);
                    }
                    Intent intent = new Intent(getActivity(), LiveUserDataActivity.class);
                    if (StringUtils.isEmpty(targetUserId)) {
                        return true;
                    }

                    // This query is in key=value form, so the value after "=" is used. Example:
                    // "id=42" gives 42. Text without "=" opens nothing.
                    String[] idParts = targetUserId.split("=");
                    if (targetUserId.contains("=") && idParts.length > 1) {
                        targetUserId = idParts[1];
                        intent.putExtra("targetUserId", targetUserId);
                        startActivity(intent);
                    }

                    return true;
                } else {//内部跳转

                    return true;
                }
            }
        });
    }


    /**
     * Fetches the target's details to fill the chat header. Every failure path still opens the
     * chat, with an empty name and avatar and only the id.
     */
    private void liveJumpPriChat(String targetUserId) {
        if (TextUtils.isEmpty(targetUserId)) {
            showToast("该用户的相关信息不存在无法私聊");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        // Request parameters: siteid fixed at "1", the current user as user_id and the target as
        // c_user_id.
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);
        Method.mapAddLiveToken(params);
        OkHttpUtils.get().url("http://api.example/index.php?controller=live&action=user_details").tag(this).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                liveJumpPriChat2("", "", targetUserId);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        LiveLiveUserinfoPopupDetailsBean bean = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                        LiveLiveUserinfoPopupDetailsBean.DataBean dataBean = bean.getData();
                        if (dataBean == null) {
                            liveJumpPriChat2("", "", targetUserId);
                            return;
                        }
                        String targetUserHeadicon = dataBean.getHead_ico();
                        String targetUserName = dataBean.getTrue_name();

                        // The avatar path goes through Method.urlDelPreSlash before it is passed
                        // to the chat screen.
                        targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);

                        liveJumpPriChat2(targetUserName, targetUserHeadicon, targetUserId);
                    } else {
                        liveJumpPriChat2("", "", targetUserId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    liveJumpPriChat2("", "", targetUserId);
                }
            }
        });
    }

    private void liveJumpPriChat2(String targetUserName, String targetUserHeadicon, String targetUserId) {
        // The details answer may come after the user has left; a detached page opens nothing.
        if (getActivity() == null) {
            return;
        }
        // A null name becomes "" for the chat page title.
        if (TextUtils.isEmpty(targetUserName)) {
            targetUserName = "";
        }
        Intent intent = new Intent(getActivity(), LiveChatActivity.class);
        intent.putExtra("targetUserId", targetUserId);//用户id
        intent.putExtra("targetUserHeadicon", targetUserHeadicon);//用户头像
        intent.putExtra("pageTitle", targetUserName);//用户名称
        startActivity(intent);
    }


    /**
     * websocket聊天
     */
    public void send_message_pre(String edit_content_string) {
        // Builds the chat payload, which Gson turns into JSON. The text goes into both url and
        // messageDesc; the numeric fields are fixed values.
        HashMap<String, Object> mmccobject = new HashMap<String, Object>();

        mmccobject.put("messageType", 1);
        mmccobject.put("userId", 1);
        mmccobject.put("productId", 0);
        mmccobject.put("orderId", 0);
        mmccobject.put("voiceTime", 0);
        mmccobject.put("width", 0);
        mmccobject.put("height", 0);

        mmccobject.put("url", edit_content_string);
        mmccobject.put("messageDesc", edit_content_string);
        // The sender name comes from shared preferences; null becomes "".
        String userName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        mmccobject.put("userName", userName);

        String json_string = new Gson().toJson(mmccobject);

        send_message(json_string);
    }

    private void send_message(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Sends only while connected. A toast reports success; a failed send is only logged.
            if (wsManager != null && wsManager.isWsConnected()) {
                boolean isSend = wsManager.sendMessage(content);
                if (isSend) {
                    Log.e(logkeyname, "send_message 发送成功");
                    showToast("打招呼成功");
                } else {
                    Log.e(logkeyname, "send_message 消息发送失败....");
                }
            } else {
                Toast.makeText(getActivity(), "网络异常,请稍后访问,错误码10001", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "请填写需要发送的内容", Toast.LENGTH_SHORT).show();
        }

        // Runs on every path, including the error branches, so each greeting attempt ends with the
        // connection closed and wsManager null.
        close_connect_ws();
    }

    private void start_connect_ws_pre(String targetUserId) {
        String loginUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The path holds the current user's id, the target's id and a fixed trailing 1.
        String url_url = "wss://chat.example:9000/userChat/" + loginUserId + "/" + targetUserId + "/1";
        final String finalUrl_url = url_url;

        Log.e(logkeyname, "聊天链接地址=" + url_url);

        // A zero-delay post on the current thread's looper, so the connection starts only after
        // the running callback, such as shouldOverrideUrlLoading, has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                start_connect_ws(finalUrl_url);
            }
        }, 0);
    }

    private void start_connect_ws(String url_url) {
        // Rejects an empty address or one without "ws"; the address built in start_connect_ws_pre
        // always passes.
        if (TextUtils.isEmpty(url_url) || !url_url.contains("ws")) {
            showToast("请填写聊天需要链接的地址");
            return;
        }

        // Stops an earlier manager first so only one connection feeds the shared listener.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        // The client sends a ping every 15 seconds and retries failed connections; the manager is
        // also set to reconnect.
        wsManager = new WsManager.Builder(getActivity())
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(15, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build())
                .needReconnect(true)
                .wsUrl(url_url)
                .build();

        // The listener is attached before startConnect so the first callbacks reach it.
        wsManager.setWsStatusListener(wsStatusListener);
        wsManager.startConnect();
    }

    /**
     * Safe to call twice, since the null check skips it the second time. Setting the field to null
     * makes send_message treat the socket as disconnected.
     */
    private void close_connect_ws() {
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }

}
