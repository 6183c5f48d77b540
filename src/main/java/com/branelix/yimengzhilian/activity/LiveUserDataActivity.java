/*
 * Shows another user's dating profile. One GET request fetches the profile; the response text is
 * patched so Gson can map it onto SwipeCardBean, and dataRendering fills every section and wires
 * the click handlers. A websocket chat connection to the target is opened on start and reopened
 * after the user comes back from the chat screen. Frames received on that connection are collected
 * in chatBeans, which the "mutual like" button reads to choose between sending a greeting and
 * opening the mutual-like page. Follow, shield, like, gift, impression and mutual-like actions
 * each make their own request and update their views or start another activity from the callback.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowLayoutManager;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveTuijianDetailsTabAdapter;
import com.branelix.yimengzhilian.adapter.LiveTuijianDynamicImgAdapter;
import com.branelix.yimengzhilian.adapter.LiveTuijianGiftAdapter;
import com.branelix.yimengzhilian.adapter.LiveTuijianGroupAdapter;
import com.branelix.yimengzhilian.adapter.LiveTuijianHobbyAdapter;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LiveChatBean;
import com.branelix.yimengzhilian.bean.LiveLiveGuardlistF1guardListBean;
import com.branelix.yimengzhilian.bean.LiveLiveUserinfoPopupDetailsBean;
import com.branelix.yimengzhilian.bean.LiveWhoseenmeF1CardListBean;
import com.branelix.yimengzhilian.bean.SwipeCardBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.photo.activity.PhotoActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.NoScrollGridLayoutManager;
import com.branelix.yimengzhilian.utils.shop.NoScrollLinearLayoutManager;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.utils.websocketUtils.WsManager;
import com.branelix.yimengzhilian.utils.websocketUtils.listener.WsStatusListener;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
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
 * Besides its bound views, the activity keeps the ids of the two users, the websocket manager, the
 * chat history received over it and two flags that coordinate resume reconnects and the ellipsis
 * menu toggle.
 */
public class LiveUserDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.pb_ll)
    View pb_ll;

    /**
     * Holds this activity so that callbacks inside anonymous classes can start activities, build
     * dialogs and load images without qualifying the outer instance.
     */
    private Context mContext;
    private final String logkeyname = "LiveUserDataActivity";
    /**
     * Read from shared preferences in initData; used as the local end of the websocket chat URL
     * and compared with targetUserId to block following or chatting with oneself.
     */
    private String loginUserId;
    /**
     * Comes from the launching intent's "targetUserId" extra. initView calls equals on it, so the
     * intent must carry this extra or the screen fails while starting.
     */
    private String targetUserId;
    /**
     * At most one manager is alive at a time: start_connect_ws stops any existing one before
     * building another, and onDestroy stops and drops it.
     */
    private WsManager wsManager;
    /**
     * Set by liveJumpPriChat2 just before the chat screen opens; onResume clears it after
     * scheduling one reconnect, so returning from any other screen does not reconnect.
     */
    private boolean isStartconnectwsAgainonResume = false;
    /**
     * Counts every onResume call; the first one follows onCreate, which already connects, so only
     * counts above 1 may trigger a reconnect.
     */
    private int onResumeExeNum = 0;
    /**
     * Null means no websocket text frame has arrived yet; the "mutual like" button treats null as
     * still loading. It is created on the first frame and reset to null before each reconnect, so
     * the history is collected again.
     */
    private ArrayList<LiveChatBean> chatBeans = null;
    @BindView(R.id.ll_follow)
    View ll_follow;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    /**
     * Written on every ACTION_UP in dispatchTouchEvent before the click is delivered, so the
     * ellipsis click handler knows whether the menu was open at the moment of the tap.
     */
    private boolean isDteEfGoneBeforeShow;
    /**
     * From the "isPreview" intent extra, false when absent; when true onCreate hides the bottom
     * action bar.
     */
    private boolean isPreview;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    //用户资料测试数据
    private String userDataTestdataJsonstr = "{\n" +
            "    \"user_id\": \"9\",\n" +
            "    \"xc\": [\n" +
            "        \"http://img.jj20.com/up/allimg/tx21/510421014557567.jpg\"\n" +
            "    ],\n" +
            "    \"dyztp\": \"http://img.jj20.com/up/allimg/tx21/510421014557567.jpg\",\n" +
            "    \"tpzs\": 1,\n" +
            "    \"user_name\": \"test-user\",\n" +
            "    \"zx_status\": \"0\",\n" +
            "    \"user_info\": \"新乡·24岁·本科·180cm\",\n" +
            "    \"yhms\": \"雷洛了\",\n" +
            "    \"dynamic_conunt\": 1,\n" +
            "    \"dynamic\": {\n" +
            "        \"id\": \"4\",\n" +
            "        \"user_id\": \"9\",\n" +
            "        \"content\": \"今年摸摸\",\n" +
            "        \"imgs\": \"http://oss.example/upload/dynamic/20200721072932205.jpg,http://oss.example/upload/dynamic/20200721072933609.jpg,http://oss.example/upload/dynamic/20200721072934113.jpg\",\n" +
            "        \"create_time\": \"2020-07-21 19:29:35\",\n" +
            "        \"address\": \"\",\n" +
            "        \"video_img\": \"\",\n" +
            "        \"video\": \"\"\n" +
            "    },\n" +
            "    \"wdzl_id\": \"10066669\",\n" +
            "    \"smrz\": 0,\n" +
            "    \"rlrz\": 0,\n" +
            "    \"whrz\": 0,\n" +
            "    \"xxzl\": {\n" +
            "        \"id\": \"4\",\n" +
            "        \"user_id\": \"9\",\n" +
            "        \"sgao\": \"180cm\",\n" +
            "        \"monthly\": \"2000-6000\",\n" +
            "        \"workarea\": \"郑州\",\n" +
            "        \"education\": \"本科\",\n" +
            "        \"marital\": \"未结婚\",\n" +
            "        \"ymychildren\": \"没有\",\n" +
            "        \"sfchildren\": \"不想要孩子\",\n" +
            "        \"occupation\": \"IT工程师\",\n" +
            "        \"housing\": \"已购房\",\n" +
            "        \"purchase\": \"未买车\",\n" +
            "        \"natplace\": \"河南郑州\",\n" +
            "        \"weight\": \"80kg\",\n" +
            "        \"shape\": \"微胖\",\n" +
            "        \"smoking\": \"老烟民\",\n" +
            "        \"dodrink\": \"酒鬼子\",\n" +
            "        \"constellation\": \"射手座(11.22-12.21)\",\n" +
            "        \"nation\": \"汉\",\n" +
            "        \"married\": \"一年内\"\n" +
            "    },\n" +
            "    \"zozl\": {\n" +
            "        \"id\": \"4\",\n" +
            "        \"user_id\": \"9\",\n" +
            "        \"m_age\": \"20\",\n" +
            "        \"m_height\": \"180cm\",\n" +
            "        \"m_monthly\": \"2000-10000\",\n" +
            "        \"m_education\": \"本科\",\n" +
            "        \"m_marital\": \"未婚\",\n" +
            "        \"m_shape\": \"苗条\",\n" +
            "        \"m_workarea\": \"河南郑州\",\n" +
            "        \"m_ymychildren\": \"没有\",\n" +
            "        \"m_sfchildren\": \"想要孩子\",\n" +
            "        \"m_smoking\": \"偶尔抽点\",\n" +
            "        \"m_dodrink\": \"偶尔喝一点\",\n" +
            "        \"m_ywimg\": \"无\"\n" +
            "    },\n" +
            "    \"shyx\": \"炮~\",\n" +
            "    \"qxah\": [\n" +
            "        {\n" +
            "            \"answer\": \"喜欢一道菜\",\n" +
            "            \"answer_da\": \"呜呜呜呜呜呜呜\",\n" +
            "            \"is_bq\": \"0\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"answer\": \"欣赏一个名人\",\n" +
            "            \"answer_da\": \"测试啊2\",\n" +
            "            \"is_bq\": \"0\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"answer\": \"喜欢的一首歌\",\n" +
            "            \"answer_da\": \"测试啊3\",\n" +
            "            \"is_bq\": \"0\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"answer\": \"喜欢的一本书\",\n" +
            "            \"answer_da\": \"测试啊4\",\n" +
            "            \"is_bq\": \"0\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"answer\": \"喜欢做的事\",\n" +
            "            \"answer_da\": \"测试,无奈\",\n" +
            "            \"is_bq\": \"1\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"lw\": [\n" +
            "        {\n" +
            "            \"count\": \"1\",\n" +
            "            \"true_name\": \"test-user2\",\n" +
            "            \"head_ico\": \"/http://oss.example/upload/user_icos/20200721112729592.jpg\",\n" +
            "            \"title\": \"测试\",\n" +
            "            \"img\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3018124128,2766831235&fm=26&gp=0.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"count\": \"1\",\n" +
            "            \"true_name\": null,\n" +
            "            \"head_ico\": null,\n" +
            "            \"title\": \"测试\",\n" +
            "            \"img\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3018124128,2766831235&fm=26&gp=0.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"count\": \"1\",\n" +
            "            \"true_name\": null,\n" +
            "            \"head_ico\": null,\n" +
            "            \"title\": \"测试\",\n" +
            "            \"img\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3018124128,2766831235&fm=26&gp=0.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"count\": \"1\",\n" +
            "            \"true_name\": null,\n" +
            "            \"head_ico\": null,\n" +
            "            \"title\": \"测试\",\n" +
            "            \"img\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3018124128,2766831235&fm=26&gp=0.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"count\": \"1\",\n" +
            "            \"true_name\": null,\n" +
            "            \"head_ico\": null,\n" +
            "            \"title\": \"测试\",\n" +
            "            \"img\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3018124128,2766831235&fm=26&gp=0.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"count\": \"1\",\n" +
            "            \"true_name\": null,\n" +
            "            \"head_ico\": null,\n" +
            "            \"title\": \"测试\",\n" +
            "            \"img\": \"https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3018124128,2766831235&fm=26&gp=0.jpg\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"gd\": {\n" +
            "        \"title\": \"当伴侣遇到困难,TA应该首先寻你的帮助吗?\",\n" +
            "        \"answer\": \"既然在一起了,就应该同甘共苦,遇到困难了,希望第一个想的是我,而不是最后一个\"\n" +
            "    },\n" +
            "    \"gd_count\": 10,\n" +
            "    \"xz\": [\n" +
            "        {\n" +
            "            \"title\": \"厨艺交流\",\n" +
            "            \"img\": \"https://i5.meishichina.com/data/avatar/012/46/40/82_avatar_big.jpg?x-oss-process=style/c320&v=2020072815\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"title\": \"跑车交流\",\n" +
            "            \"img\": \"https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1027541706,4032307888&fm=26&gp=0.jpg\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Views are bound before anything else touches them, and initData must run before initView
     * because initView sends requests and compares ids using the fields initData fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        mContext = this;
        titleBar.setTitle("");
        titleBar.leftBack(this);
        // Order matters: initView reads targetUserId and loginUserId, which are only set here.
        initData();
        initView();

        // Only the visibility of the bottom bar depends on preview mode; the requests and the
        // websocket connection still start as usual.
        if (isPreview)
            bottomLayout.setVisibility(View.GONE);//预览时隐藏底部栏


    }

    /**
     * Takes the target user and preview flag from the intent and the signed-in user's id from
     * shared preferences; no request is made here.
     */
    private void initData() {
        targetUserId = getIntent().getStringExtra("targetUserId");
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        loginUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        LogUtils.e("targetUserId", targetUserId);


    }

    /**
     * Reconnects the chat websocket when the user returns from the chat screen, so the history in
     * chatBeans is refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //非首次进入且从聊天页面返回时,重连一次ws
        onResumeExeNum++;
        // Example: open profile (count 1, no reconnect), tap chat (flag set), come back (count 2,
        // flag true) so one reconnect is scheduled and the flag is cleared at once.
        if (onResumeExeNum > 1 && isStartconnectwsAgainonResume) {
            isStartconnectwsAgainonResume = false;

            // The work is delayed by 500 ms on the main looper; chatBeans is reset to null first
            // so the old history is not mixed with what the new connection sends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatBeans = null;
                    start_connect_ws_pre();
                }
            }, 500L);
        }
    }

    /**
     * Starts the profile request, opens the websocket and then fetches the follow state; the three
     * run independently and their callbacks update separate views.
     */
    private void initView() {
        getData();

        // The connection is opened right away, in parallel with the profile request, so chatBeans
        // can fill before the user reaches the "mutual like" button.
        start_connect_ws_pre();

        //如果是自己则不显示关注按钮
        if (targetUserId.equals(loginUserId))
            ll_follow.setVisibility(View.GONE);
        // Called even when the follow area was just hidden for one's own profile; it still
        // installs the placeholder listener and sends the request.
        getFollowState();

    }

    /**
     * Loads the target's profile. The response is reshaped before parsing, the first data entry is
     * rendered, and the loading overlay pb_ll is hidden only after a successful render, so every
     * failure path leaves it showing and only shows a toast.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("user_id", targetUserId);
        // user_id names the profile to show, user_idA the signed-in viewer.
        params.put("user_idA", MyApplication.getInstance().getBaseSharePreference().readUserId());


        // The parameter map is passed through Method.mapAddLiveToken before sending, as every
        // request in this activity except writeEffect does.
        Method.mapAddLiveToken(params);


        GetBuilder builder = OkHttpUtils.get();
        builder.url("https://api.example/index.php?controller=theapi&action=user_recommendation_yl2")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("用户信息请求失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e(logkeyname, "getData.onResponse=" + response);

                //首先对数据做一些处理
                String s = null;
                // Some sections come back as an empty JSON array when they have no data, while
                // SwipeCardBean declares them as objects; Gson rejects an array where an object is
                // expected, so "zozl", "gd" and "xxzl" empty arrays become empty objects and an
                // empty "dynamiccover" string becomes an empty object.
                s = response.replace("\"zozl\":[]", "\"zozl\":{}");
                s = s.replace("\"gd\":[]", "\"gd\":{}");
                s = s.replace("\"xxzl\":[]", "\"xxzl\":{}");
                s = s.replace("\"dynamiccover\":\"\"", "\"dynamiccover\":{}");
                // Text-level edit: a vip array that starts with false loses that first element.
                // Example: "vip":[false,{...}] becomes "vip":[{...}].
                s = s.replace("\"vip\":[false,", "\"vip\":[");


                try {
                    JSONObject object = new JSONObject(s);
                    // The org.json parse only checks return_code; the actual mapping is done from
                    // the fastjson tree built next.
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        com.alibaba.fastjson.JSONObject object2 = null;
                        object2 = com.alibaba.fastjson.JSONObject.parseObject(s);
                        // Only the first element of the data array is reshaped and later rendered.
                        com.alibaba.fastjson.JSONObject data=object2.getJSONArray("data").getJSONObject(0);
                        com.alibaba.fastjson.JSONArray vipArray=data.getJSONArray("vip");
                        String vipJSONString=vipArray.toJSONString();
                        // Any false still left inside the vip array is replaced by {} in its JSON
                        // text and the array re-parsed and put back, so every vip element is an
                        // object when Gson maps it onto the VipBean list.
                        vipJSONString=vipJSONString.replace("false","{}");
                        com.alibaba.fastjson.JSONArray vipJSONArray_new=com.alibaba.fastjson.JSONObject.parseArray(vipJSONString);
                        data.put("vip",vipJSONArray_new);
                        // The patched fastjson tree is written back to a string and parsed with
                        // Gson into the typed bean the rest of the screen uses.
                        SwipeCardBean swipeCardBean = new Gson().fromJson(object2.toJSONString(), SwipeCardBean.class);
                        List<SwipeCardBean.DataBean> data2 = swipeCardBean.getData();
                        if (data2 == null) {
                            data2 = new ArrayList<>();
                        }
                        // An empty or missing data list ends with a "user does not exist" toast
                        // and the overlay stays visible.
                        if (data2.size() > 0) {
                            dataRendering(data2.get(0));
                            pb_ll.setVisibility(View.GONE);
                        } else {
                            showToast("用户信息请求异常,用户信息不存在");
                        }

                    } else {
                        showToast("用户信息请求异常");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("用户信息请求异常,数据解析异常");
                }

            }
        });
    }

    /**
     * Fills every profile section from one DataBean and installs all click handlers that need its
     * values; several handlers capture item and read its fields again when tapped.
     */
    private void dataRendering(SwipeCardBean.DataBean item) {
        String dyztp = item.getDyztp();//动态主图片
        int tpzs = item.getTpzs();//图片总数
        String user_name = item.getUser_name();//昵称
        String zx_status = item.getZx_status();//在线状态
        String user_info = item.getUser_info();//描述
        String yhms = item.getYhms();//用户描述
        List<String> xc = item.getXc();//相册
        int dynamic_conunt = item.getDynamic_conunt();//动态条数
        SwipeCardBean.DataBean.DynamicBean dynamicBeans = item.getDynamic();//最新动态
        int gd_count = item.getGd_count();//观点数量
        SwipeCardBean.DataBean.GdBean gdBeanAll = item.getGd();//观点
        String wdzl_id = item.getWdzl_id();//id
        int smrz = item.getSmrz();//身份认证
        int rlrz = item.getRlrz();//人脸认证
        int whrz = item.getWhrz();//网络认证
        SwipeCardBean.DataBean.XxzlBean xxzlBean = item.getXxzl();//详细资料
        SwipeCardBean.DataBean.ZozlBean zozlBean = item.getZozl();//择偶资料 择偶标准
        String shyx = item.getShyx();//守护印象

        List<SwipeCardBean.DataBean.QxahBean> qxahBeans = item.getQxah();//趣向问答
        List<SwipeCardBean.DataBean.XzBean> xzBeans = item.getXz();//兴趣
        List<SwipeCardBean.DataBean.LwBean> lwBeans = item.getLw();//礼物

        // Missing strings and lists are replaced by empty ones so the comparisons, splits and
        // adapters below never receive null.
        if (dyztp == null) dyztp = "";
        if (TextUtils.isEmpty(user_name)) user_name = "";
        if (TextUtils.isEmpty(zx_status)) zx_status = "";
        if (TextUtils.isEmpty(user_info)) user_info = "";
        if (TextUtils.isEmpty(yhms)) yhms = "";
        if (xc == null) xc = new ArrayList<>();
        if (TextUtils.isEmpty(wdzl_id)) wdzl_id = "";
        if (TextUtils.isEmpty(shyx)) shyx = "";
        if (qxahBeans == null) qxahBeans = new ArrayList<>();
        if (xzBeans == null) xzBeans = new ArrayList<>();
        if (lwBeans == null) lwBeans = new ArrayList<>();

        // The main image dyztp is merged into the album xc and counted in tpzs. A value starting
        // with "/" whose Method.urlDelPreSlash result is non-empty is inserted at index 0 in that
        // cleaned form and counted, e.g. tpzs 2 becomes 3. A value without "/" is inserted at
        // index 0 and counted only when tpzs was 0, e.g. tpzs 0 becomes 1.
        if (dyztp.startsWith("/") && !TextUtils.isEmpty(Method.urlDelPreSlash(dyztp))) {
            tpzs++;
            xc.add(0, Method.urlDelPreSlash(dyztp));
        } else if (!dyztp.startsWith("/") && !TextUtils.isEmpty(dyztp) && tpzs == 0) {
            tpzs++;
            xc.add(0, dyztp);
        } else {
            // Any other case, such as a plain value with tpzs already above 0, splits dyztp on
            // commas and appends every piece after the album entries without changing tpzs.
            String[] tpzStrings = dyztp.split(",");
            List<String> list = Arrays.asList(tpzStrings);
            xc.addAll(list);
        }

        //处理后的数据
        String onlineStatus = "";
        // Only the exact string "1" counts as online; empty or any other value shows offline.
        if (zx_status.equals("1")) {
            onlineStatus = "在线";
        } else
            onlineStatus = "离线";

        // The second and third album entries, after the merge above, become the two extra images;
        // with fewer entries the matching section is hidden further down.
        String deztp = "";
        if (xc.size() > 1)
            deztp = xc.get(1);
        String dsztp = "";
        if (xc.size() > 2)
            dsztp = xc.get(2);
        // These two exact values are treated as having no impression and replaced by the "no guard
        // impression" placeholder text, as is an empty value.
        if (shyx.equals("炮~")) shyx = "";
        if (shyx.equals("炮")) shyx = "";
        if (TextUtils.isEmpty(shyx)) shyx = "暂无守护印象";

        //替换数据
        ((TextView) findViewById(R.id.tv_commonSeveralZhang)).setText("共" + tpzs + "张");
        ((TextView) findViewById(R.id.tv_name)).setText(user_name);
        ((TextView) findViewById(R.id.tv_pageTitle)).setText(user_name);
        ((TextView) findViewById(R.id.tv_onlineStatus)).setText(onlineStatus);
        ((TextView) findViewById(R.id.tv_userInfo)).setText(user_info);
        ((TextView) findViewById(R.id.tv_description)).setText(yhms);
        ((TextView) findViewById(R.id.tv_dynamicNum)).setText("（" + dynamic_conunt + "条）");
        ((TextView) findViewById(R.id.tv_viewpointNum)).setText("（" + gd_count + "条）");
        ((TextView) findViewById(R.id.tv_mydata_id)).setText("（ID:" + wdzl_id + "）");
        ((TextView) findViewById(R.id.tv_guardImpression)).setText(shyx);


        //点击屏蔽按钮监听
        findViewById(R.id.ll_ellipsis_function).setVisibility(View.GONE);
        // Works with dispatchTouchEvent, which hides the menu on every tap release and records
        // whether it had been open. If it had, this tap only closes it; otherwise the shield state
        // is fetched and the menu is shown from that callback.
        findViewById(R.id.iv_ellipsis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDteEfGoneBeforeShow)
                    findViewById(R.id.ll_ellipsis_function).setVisibility(View.GONE);
                else
                    userShieldStateGet((TextView) findViewById(R.id.tv_shield_thisperson), targetUserId, findViewById(R.id.ll_ellipsis_function));
            }
        });

        //点击不再推荐本人按钮监听
        findViewById(R.id.tv_nomoretuijian_thisperson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the "stop recommending" screen without passing any user id.
                Intent intent = new Intent(mContext, LiveTuijianNomoretuijianActivity.class);
                mContext.startActivity(intent);
            }
        });

        //点击举报按钮监听
        findViewById(R.id.tv_tipoff_thisperson).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen gets the target id so it knows whom the report concerns.
                Intent intent2 = new Intent(mContext, LiveTipoffActivity.class);
                intent2.putExtra("targetUserId", targetUserId);

                mContext.startActivity(intent2);
            }
        });

        //动态图片
        {
            // The cleaned main image URL; when it is empty a placeholder is shown and no viewer
            // click is installed.
            String dyztp1 = Method.urlDelPreSlash(dyztp);
            if (TextUtils.isEmpty(dyztp1))
                ((ImageView) findViewById(R.id.iv_image)).setImageResource(R.drawable.image_placeholder);
            else {
                Glide.with(mContext).load(dyztp1)
                        .apply(new RequestOptions().placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder))
                        .into(((ImageView) findViewById(R.id.iv_image)));

                //点击监听
                List<String> finalXc = xc;
                // Opens the image viewer at index 0 of the merged album list, which is where the
                // main image was inserted in the first two merge branches.
                findViewById(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seeBigimg(0, (ArrayList<String>) finalXc);
                    }
                });

            }
        }


        //会员认证状态
        {
            // smrz drives both this badge next to the name and the real-name row in the
            // verification section below.
            if (smrz == 0) {
                findViewById(R.id.iv_nameRightInfo).setVisibility(View.GONE);
            } else {
                findViewById(R.id.iv_nameRightInfo).setVisibility(View.VISIBLE);
            }

            //判断是否是vip
            if (!isVip(item)) {
                // isVip returns true when any VIP expiry time lies in the future; the crown icon
                // follows it.
                findViewById(R.id.iv_nameRightCrown).setVisibility(View.GONE);
            } else {
                findViewById(R.id.iv_nameRightCrown).setVisibility(View.VISIBLE);
            }
        }

        //描述
        {
            //描述字数如果>40则只显示前40字并附"(共N字)",点击显示全部
            if (yhms.length() > 40) {
                // Descriptions longer than 40 characters are cut. Example: a 55-character text
                // shows its first 40 characters, HTML-escaped so they appear literally, followed
                // by a grey "(共55字﹀)" suffix.
                TextView tv_describe = ((TextView) findViewById(R.id.tv_description));
                String describe = TextUtils.htmlEncode(yhms.substring(0, 40)) + "<font color='#999999'>(共" + yhms.length() + "字﹀)</font>";
                tv_describe.setText(Html.fromHtml(describe));
                //点击监听
                String finalYhms = yhms;
                // A tap swaps in the full plain text; the listener stays installed, so later taps
                // set the same full text again.
                tv_describe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_describe.setText(finalYhms);
                    }
                });
            }
        }

        //独家点赞按钮监听
        {
            ((ImageView) findViewById(R.id.iv_describePraise)).setImageResource(R.drawable.live_home_zan_black);
            // The button starts as the like icon; describePraise switches it to a message icon
            // after the server answers.
            findViewById(R.id.iv_describePraise).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    describePraise(item);
                }
            });
        }


        //独家图片1
        {
            // The first extra image section is shown only when the album has at least two entries.
            if (TextUtils.isEmpty(deztp)) {
                findViewById(R.id.ll_img2).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_img2).setVisibility(View.VISIBLE);

                Glide.with(mContext).load(deztp)
                        .into(((ImageView) findViewById(R.id.iv_img2)));

                //点击监听
                List<String> finalXc1 = xc;
                findViewById(R.id.iv_img2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the viewer on the same merged album list at index 1, matching the
                        // image shown here.
                        seeBigimg(1, (ArrayList<String>) finalXc1);
                    }
                });
            }
        }

        //最新动态
        {
            // The latest post section is hidden when the profile has no dynamic object at all; an
            // object with empty fields still shows the section with empty content.
            if (dynamicBeans == null) {
                findViewById(R.id.ll_dynamic).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_dynamic).setVisibility(View.VISIBLE);

                //单条动态
                String content = dynamicBeans.getContent();
                String imgs = dynamicBeans.getImgs();
                String video_img = dynamicBeans.getVideo_img();
                String video = dynamicBeans.getVideo();

                content = TextUtils.isEmpty(content) ? "" : content;
                video_img = TextUtils.isEmpty(video_img) ? "" : video_img;
                video = TextUtils.isEmpty(video) ? "" : video;
                // imgs is a comma-separated URL list. Example: "a.jpg,b.jpg,c.jpg" gives three
                // entries, an empty value gives none and hides the image grid below.
                String[] imgss = TextUtils.isEmpty(imgs) ? new String[]{} : imgs.split(",");

                //设置动态内容
                ((TextView) findViewById(R.id.tv_oneDynamicContent)).setText(content);
                //设置其他内容
                {
                    // The image grid and the video block are decided separately, so a post can
                    // show images, a video, both or neither.
                    if (imgss.length == 0) {
                        findViewById(R.id.rl_oneDynamic_img).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.rl_oneDynamic_img).setVisibility(View.VISIBLE);

                        RecyclerView recyclerView = findViewById(R.id.rv_oneDynamic_img);
                        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(mContext, 3);
                        gridLayoutManager.setScrollEnabled(false);
                        recyclerView.setLayoutManager(new FlowLayoutManager());
                        // The adapter receives the split array and the RecyclerView uses a
                        // FlowLayoutManager, so images wrap onto further rows as space runs out.
                        LiveTuijianDynamicImgAdapter liveTuijianDynamicImgAdapter = new LiveTuijianDynamicImgAdapter(mContext, imgss);
                        recyclerView.setAdapter(liveTuijianDynamicImgAdapter);
                        liveTuijianDynamicImgAdapter.setItemClickListener(new LiveTuijianDynamicImgAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The viewer is given a list copied from the post's own images,
                                // not the album, so the tapped position indexes the right picture.
                                ArrayList<String> imgList = new ArrayList<>();
                                for (int i = 0; i < imgss.length; i++)
                                    imgList.add(imgss[i]);
                                seeBigimg(position, imgList);
                            }
                        });
                    }


                    // The video block appears when either a cover image or a video URL is present;
                    // without a cover it shows the placeholder, and without a URL a tap only shows
                    // a toast.
                    if (TextUtils.isEmpty(video_img) && TextUtils.isEmpty(video)) {
                        findViewById(R.id.rl_oneDynamic_video).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.rl_oneDynamic_video).setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(video_img))
                            Glide.with(mContext).load(video_img)
                                    .into(((ImageView) findViewById(R.id.iv_video)));
                        else {
                            ((ImageView) findViewById(R.id.iv_video)).setImageResource(R.drawable.image_placeholder);
                        }
                        //点击视频播放监听
                        String finalVideo6 = video;
                        findViewById(R.id.iv_video).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(finalVideo6))
                                    Toast.makeText(mContext, "视频地址不存在", Toast.LENGTH_SHORT).show();
                                else
                                    seeVideo(finalVideo6);
                            }
                        });
                    }
                }


                //动态查看全部按钮监听
                String finalUser_name = user_name;
                // Opens the list of the target's posts; when the nickname is empty the title falls
                // back to the word for user followed by the target id.
                findViewById(R.id.tv_dynamicAll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LiveUserDataActivity.this, MyFabuActivity.class);
                        intent.putExtra("userId", targetUserId);
                        intent.putExtra("userName", TextUtils.isEmpty(finalUser_name) ? "用户" + targetUserId : finalUser_name);
                        startActivity(intent);
                    }
                });
            }
        }

        //独家图片2
        {
            // The second extra image section is shown only when the album has at least three
            // entries and opens the viewer at index 2.
            if (TextUtils.isEmpty(dsztp)) {
                findViewById(R.id.rl_img3).setVisibility(View.GONE);
            } else {
                findViewById(R.id.rl_img3).setVisibility(View.VISIBLE);

                Glide.with(mContext).load(dsztp)
                        .into(((ImageView) findViewById(R.id.iv_img3)));

                //点击监听
                List<String> finalXc2 = xc;
                findViewById(R.id.iv_img3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seeBigimg(2, (ArrayList<String>) finalXc2);
                    }
                });
            }
        }


        //认证信息,实名认证代表身份认证
        {
            // Each verification row is shown when its flag is non-zero; all three open the same
            // authentication page for the target user.
            if (smrz == 0) {
                findViewById(R.id.ll_realnameAuthentication).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_realnameAuthentication).setVisibility(View.VISIBLE);
            }
            if (rlrz == 0) {
                findViewById(R.id.ll_faceAuthentication).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_faceAuthentication).setVisibility(View.VISIBLE);
            }
            if (whrz == 0) {
                findViewById(R.id.ll_networkAuthentication).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_networkAuthentication).setVisibility(View.VISIBLE);
            }

            findViewById(R.id.ll_realnameAuthentication).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LiveTuijianAuthenticationActivity.class);
                    intent.putExtra("targetUserId", targetUserId);
                    startActivity(intent);
                }
            });
            findViewById(R.id.ll_faceAuthentication).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LiveTuijianAuthenticationActivity.class);
                    intent.putExtra("targetUserId", targetUserId);
                    startActivity(intent);
                }
            });
            findViewById(R.id.ll_networkAuthentication).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LiveTuijianAuthenticationActivity.class);
                    intent.putExtra("targetUserId", targetUserId);
                    startActivity(intent);
                }
            });
        }

        //观点
        {
            // The viewpoint text is a grey title, a line break only when the title is non-empty,
            // then the answer; both parts are HTML-escaped so user text cannot turn into markup.
            TextView tv_viewpoint = findViewById(R.id.tv_viewpoint);
            if (gdBeanAll != null) {
                String title = gdBeanAll.getTitle();
                String answer = gdBeanAll.getAnswer();

                title = TextUtils.isEmpty(title) ? "" : title;
                answer = TextUtils.isEmpty(answer) ? "" : answer;
                String viewpoint = new StringBuilder().append("<font color='#666666'>" + TextUtils.htmlEncode(title) + "</font>").append(TextUtils.isEmpty(title) ? "" : "<br>").append(TextUtils.htmlEncode(answer)).toString();
                tv_viewpoint.setText(Html.fromHtml(viewpoint));
            } else
                tv_viewpoint.setText("");


            //点击监听
            findViewById(R.id.tv_viewpointAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "see all" link is installed even when the profile has no viewpoint
                    // object.
                    Intent intent = new Intent(LiveUserDataActivity.this, LiveUserViewpointListActivity.class);
                    intent.putExtra("targetUserId", targetUserId);
                    startActivity(intent);
                }
            });

        }


        //相亲资料 标签列表(信息资料)
        {
            // Two tag lists are built from the detailed profile: a collapsed list of at most six
            // non-empty values and a full list with every value.
            List<String> xxzlList_shrink = new ArrayList<>();
            List<String> xxzlList_all = new ArrayList<>();
            if (xxzlBean != null) {
                // values() comes from the bean itself; the order of the resulting tags follows
                // whatever order that collection yields.
                final Collection<String> collection_xxzl = xxzlBean.values();
                List<String> list_xxzl = new ArrayList<>(collection_xxzl);

                xxzlList_all.addAll(list_xxzl);

                // Each value is added and then one empty string is removed, so empty values never
                // stay in the collapsed list. Example: ["180cm","","本科",...] keeps "180cm" and
                // "本科". The loop stops as soon as six tags are kept.
                for (int i = 0; i < list_xxzl.size(); i++) {
                    xxzlList_shrink.add(list_xxzl.get(i));
                    xxzlList_shrink.remove("");
                    if (xxzlList_shrink.size() >= 6)
                        break;
                }
            }

            //收起模板
            {
                RecyclerView recyclerView = findViewById(R.id.rv_details_tab);
                NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 2);
                gridLayoutManager.setScrollEnabled(false);
                recyclerView.setLayoutManager(new FlowLayoutManager());

                //标签列表
                final LiveTuijianDetailsTabAdapter[] liveTuijianDetailsTabAdapter = {new LiveTuijianDetailsTabAdapter(mContext, xxzlList_shrink)};
                // The adapter sits in a one-element array so the expand listener can replace it
                // from inside the anonymous class.
                recyclerView.setAdapter(liveTuijianDetailsTabAdapter[0]);

                View ll_details_open = findViewById(R.id.ll_details_open);
                ll_details_open.setVisibility(View.VISIBLE);
                // Expanding installs a new adapter over xxzlList_all and hides the expand button,
                // so the list cannot be collapsed again on this screen.
                ll_details_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //隐藏 展开标签按钮,全部显示
                        ll_details_open.setVisibility(View.GONE);
                        liveTuijianDetailsTabAdapter[0] = new LiveTuijianDetailsTabAdapter(mContext, xxzlList_all);
                        recyclerView.setAdapter(liveTuijianDetailsTabAdapter[0]);
                    }
                });
            }

            // The question and answer list uses a non-scrolling linear layout so it sits inside
            // the page's own scrolling.
            RecyclerView rv_hobby = findViewById(R.id.rv_hobby);
            NoScrollLinearLayoutManager layoutManager_hobby = new NoScrollLinearLayoutManager(this);
            layoutManager_hobby.setScrollEnabled(false);
            rv_hobby.setLayoutManager(layoutManager_hobby);
            LiveTuijianHobbyAdapter liveTuijianHobbyAdapter = new LiveTuijianHobbyAdapter(mContext, qxahBeans);
            rv_hobby.setAdapter(liveTuijianHobbyAdapter);
        }

        //择偶标准列表
        {
            // Mate criteria use the same add-then-remove-empty step as the collapsed tags but
            // without the six-item cap.
            List<String> zozlList = new ArrayList<>();
            if (zozlBean != null) {
                final Collection<String> collection_zozl = zozlBean.values();
                List<String> list_zozl = new ArrayList<>(collection_zozl);

                for (int i = 0; i < list_zozl.size(); i++) {
                    zozlList.add(list_zozl.get(i));
                    zozlList.remove("");
                }
            }


            RecyclerView recyclerView = findViewById(R.id.rv_mateSelection_tab);
            NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(mContext, 2);
            gridLayoutManager.setScrollEnabled(false);
            recyclerView.setLayoutManager(new FlowLayoutManager());
            LiveTuijianDetailsTabAdapter liveTuijianDetailsTabAdapter = new LiveTuijianDetailsTabAdapter(mContext, zozlList);
            recyclerView.setAdapter(liveTuijianDetailsTabAdapter);
        }

        //点击守护印象说明按钮监听
        findViewById(R.id.iv_guardImpressionQuestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explanation page about guard impressions for the target user.
                Intent intent = new Intent(mContext, LiveTuijianGuardexplainActivity.class);
                intent.putExtra("targetUserId", targetUserId);
                mContext.startActivity(intent);
            }
        });

        //点击写印象按钮监听
        findViewById(R.id.tv_weiteImpression).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // writeEffect first asks the server whether the viewer's guard of this user is
                // still valid and then chooses which page to open.
                writeEffect(targetUserId, mContext);
            }
        });

        //圈子
        {
            // Groups and gifts each use a single-row horizontal staggered grid, so their items
            // scroll sideways.
            RecyclerView recyclerView = findViewById(R.id.rv_group);
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            LiveTuijianGroupAdapter liveTuijianGroupAdapter = new LiveTuijianGroupAdapter(mContext, xzBeans);
            recyclerView.setAdapter(liveTuijianGroupAdapter);

        }

        //点击送礼按钮监听
        findViewById(R.id.ll_giveGift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveGiveGift(item);
            }
        });

        //礼物列表
        {
            RecyclerView recyclerView = findViewById(R.id.rv_gift);
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The no-gift hint below is shown exactly when the gift list is empty.
            LiveTuijianGiftAdapter liveTuijianGiftAdapter = new LiveTuijianGiftAdapter(mContext, lwBeans);
            recyclerView.setAdapter(liveTuijianGiftAdapter);

            //判断如果没有礼物提示,否则隐藏提示
            if (lwBeans.size() == 0)
                findViewById(R.id.tv_noGiftTip).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.tv_noGiftTip).setVisibility(View.GONE);


        }


        //点击中间的聊天按钮监听
        findViewById(R.id.iv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // liveJumpPriChat fetches the avatar first and opens the chat screen from the
                // callback.
                liveJumpPriChat(item);

            }
        });

        //点击"相互喜欢"按钮监听
        {
            // Depends on chatBeans from the websocket. Null means no frame has arrived yet and
            // only a loading toast is shown.
            String finalUser_name1 = user_name;
            findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatBeans == null) {
                        showToast("数据加载中...");
                        return;
                    }
                    // Any received chat entry whose userId equals the target means a conversation
                    // already exists; entries with an empty userId are skipped.
                    boolean isSayhello = true;//是否需要打招呼
                    for (int i = 0; i < chatBeans.size(); i++) {
                        String userId_chat = chatBeans.get(i).getUserId();
                        if (TextUtils.isEmpty(userId_chat)) {
                            continue;
                        }
                        if (userId_chat.equals(targetUserId)) {
                            isSayhello = false;
                            break;
                        }
                    }
                    // No earlier conversation: a greeting is sent over the websocket and the
                    // say-hello page opens at once, without waiting for the send to be confirmed.
                    if (isSayhello) {//没有聊天记录,发送默认消息
                        //发送消息
                        send_message_pre("你好哇~");

                        //跳转到打招呼页面
                        Intent intent = new Intent(mContext, LiveUserDataSayhelloActivity.class);
                        intent.putExtra("targetId", targetUserId);
                        startActivity(intent);
                    } else {//跳到相互喜欢页面
                        // Reads the id from the profile bean rather than the field of the same
                        // name, and stops with a toast when it is empty.
                        String targetUserId = item.getUser_id();
                        if (TextUtils.isEmpty(targetUserId)) {
                            showToast("用户相关信息不存在,操作失败");
                            return;
                        }
                        jumpUserMutualLove(targetUserId, finalUser_name1);
                    }
                }
            });
        }

        //联系客服
        findViewById(R.id.iv_kefu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a yes/no dialog; only "yes" leads to the confirmation dialog in liveKefu2.
                liveKefu();
            }
        });

        //判断是否有封面视频,如果有则显示出来
        {
            // dynamiccover may be an object with empty fields because getData turns an empty
            // string into {}; the cover block shows when either its image or its video URL is
            // non-empty.
            SwipeCardBean.DataBean.DynamiccoverBean dynamiccoverBeans = item.getDynamiccover();
            String video_img = "";
            String video = "";
            if (dynamiccoverBeans != null) {
                video_img = item.getDynamiccover().getVideo_img();
                video = item.getDynamiccover().getVideo();
            }
            if (TextUtils.isEmpty(video_img) && TextUtils.isEmpty(video)) {
                findViewById(R.id.rl_cover_video).setVisibility(View.GONE);
            } else {
                findViewById(R.id.rl_cover_video).setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(video_img))
                    ((ImageView) findViewById(R.id.iv_cover_video)).setImageResource(R.drawable.image_placeholder);
                else
                    Glide.with(mContext).load(video_img)
                            .into(((ImageView) findViewById(R.id.iv_cover_video)));
                //点击播放按钮监听
                String finalVideo = video;
                // The whole cover container is the click target; a missing video URL only shows a
                // toast.
                findViewById(R.id.rl_cover_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(finalVideo))
                            Toast.makeText(mContext, "视频地址不存在", Toast.LENGTH_SHORT).show();
                        else
                            seeVideo(finalVideo);
                    }
                });
            }
        }

    }


    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.live_activity_user_data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    private void postNetRequestTemplateMethod() {
        HashMap<String, String> params = new HashMap<>();


        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);

                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        JSONObject object2 = object.getJSONObject("data");
                        String xx = object2.getString("xx");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //查看放大图片
    private void seeBigimg(int position, ArrayList<String> imgs) {
        // The viewer receives the start index under "ID" and the image list under "drr".
        Intent intent = new Intent(mContext, PhotoActivity.class);
        intent.putExtra("ID", position);
        intent.putExtra("drr", imgs);
        mContext.startActivity(intent);
    }

    //查看视频
    private void seeVideo(String url) {
        // Starts the video player with the given URL under "videoUrl".
        Intent intent = new Intent(mContext, VideoDetailActivity.class);
        intent.putExtra("videoUrl", url);
        mContext.startActivity(intent);
    }

    private void liveKefu() {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder((Activity) mContext)
                .setTitle("是否联系红娘申请VIP服务")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        liveKefu2();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
        // The buttons are recoloured after show(), since AlertDialog.getButton returns null until
        // the dialog has been created.
        Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positive.setTextColor(getResources().getColor(R.color.blue));
        negative.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Confirmation dialog only; its single button just closes it and no request is sent.
     */
    private void liveKefu2() {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder((Activity) mContext)
                .setTitle("你的申请已收到!红娘老师将及时与你取得联系。")
                .setMessage("门店工作时间：周三至周日")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();

        Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positive.setTextColor(getResources().getColor(R.color.blue));
    }

    //跳转到私聊页面
    private void liveJumpPriChat(SwipeCardBean.DataBean item) {
        // Fetches the target's avatar before opening the chat. Every failure path, whether network
        // error, bad return code, missing data or a thrown exception, still opens the chat with an
        // empty avatar.
        String targetUserId = item.getUser_id();
        final String targetUserName = item.getUser_name();
        if (TextUtils.isEmpty(targetUserId)) {
            showToast("用户的相关信息不存在无法私聊");
            return;
        }


        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);

        Method.mapAddLiveToken(params);


        GetBuilder builder = OkHttpUtils.get();
        builder.url("https://api.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // A network error does not block chatting; the chat opens without an avatar.
                liveJumpPriChat2(targetUserName, "", targetUserId);
            }

            @Override
            public void onResponse(String response, int id) {


                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        LiveLiveUserinfoPopupDetailsBean liveLiveUserinfoPopupDetailsBeans = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                        LiveLiveUserinfoPopupDetailsBean.DataBean dataBeans = liveLiveUserinfoPopupDetailsBeans.getData();
                        // Success without data behaves like a failure: the chat opens with an
                        // empty avatar.
                        if (dataBeans == null) {
                            liveJumpPriChat2(targetUserName, "", targetUserId);
                            return;
                        }

                        String targetUserHeadicon = dataBeans.getHead_ico();

                        // The avatar is passed through Method.urlDelPreSlash before it is handed
                        // to the chat screen.
                        targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);
                        liveJumpPriChat2(targetUserName, targetUserHeadicon, targetUserId);
                    } else {
                        liveJumpPriChat2(targetUserName, "", targetUserId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    liveJumpPriChat2(targetUserName, "", targetUserId);
                }
            }
        });


    }

    private void liveJumpPriChat2(String targetUserName, String targetUserHeadicon, String targetUserId) {
        // Opens the chat screen unless the target is the signed-in user. The reconnect flag is set
        // just before starting it, so onResume reconnects the websocket when the user comes back.
        final String pageTitle = TextUtils.isEmpty(targetUserName) ? "" : targetUserName;

        String loginUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
        // The signed-in id is read again from preferences instead of using the field; chatting
        // with oneself ends with a toast.
        if (targetUserId.equals(loginUserId)) {
            showToast("不能和自己聊天");
            return;
        }

        //从聊天页面返回本页面时重连ws
        isStartconnectwsAgainonResume = true;
        Intent intent_chat = new Intent(mContext, LiveChatActivity.class);
        intent_chat.putExtra("targetUserId", targetUserId);
        intent_chat.putExtra("targetUserHeadicon", targetUserHeadicon);
        intent_chat.putExtra("pageTitle", pageTitle);

        startActivity(intent_chat);

    }

    //发送第一条打招呼消息方法
    public void send_message_pre(String edit_content_string) {
        // Builds the JSON chat message for a text greeting: message type 1, numeric fields zero
        // and the text in both url and messageDesc.
        Map<String, Object> mmccobject = new HashMap<>();
        mmccobject.put("messageType", 1);
        mmccobject.put("userId", 1);
        mmccobject.put("productId", 0);
        mmccobject.put("orderId", 0);
        mmccobject.put("voiceTime", 0);
        mmccobject.put("width", 0);
        mmccobject.put("height", 0);
        mmccobject.put("url", edit_content_string);
        mmccobject.put("messageDesc", edit_content_string);

        // The sender name comes from the stored real name and is an empty string when none is
        // stored.
        String userName = MyApplication.getInstance().getBaseSharePreference().readRealname();
        if (TextUtils.isEmpty(userName)) userName = "";
        mmccobject.put("userName", userName);
        String json_string = new Gson().toJson(mmccobject);

        // Sent over the current websocket; nothing is queued if the socket is not connected.
        send_message(json_string);
    }

    //通过ws发送消息
    private void send_message(String content) {
        // Empty content only shows a toast; otherwise the message goes out only over a manager
        // that reports itself connected.
        if (!TextUtils.isEmpty(content)) {
            // With no manager or no connection a toast with error code 10001 appears and the
            // message is dropped.
            if (wsManager != null && wsManager.isWsConnected()) {
                boolean isSend = wsManager.sendMessage(content);
                // The boolean result from sendMessage is only logged; the user sees nothing when
                // it is false.
                if (isSend)
                    Log.e(logkeyname, "send_message 发送成功");
                else
                    Log.e(logkeyname, "send_message 消息发送失败....");
            } else
                Toast.makeText(mContext, "网络异常,请稍后访问,错误码10001", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(mContext, "请填写需要发送的内容", Toast.LENGTH_SHORT).show();
    }

    //拼接聊天地址并连接ws
    private void start_connect_ws_pre() {
        // The chat URL is built from the signed-in id, the target id and a final 1.
        String url_url = "wss://chat.example:9000/userChat/" + loginUserId + "/" + targetUserId + "/" + 1;
        String finalUrl_url = url_url;
        Log.e(logkeyname, "聊天链接地址=" + url_url);
        // Posting with a zero delay runs the connect after the current main-thread message, such
        // as onCreate, has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                start_connect_ws(finalUrl_url);
            }
        }, 0L);
    }

    //ws聊天
    private void start_connect_ws(String url_url) {
        // Guards against an empty or non-websocket URL with a toast; the URL built above always
        // passes.
        if (!TextUtils.isEmpty(url_url) && url_url.contains("ws")) {
            // Any previous manager is stopped first so two connections never feed chatBeans at
            // once.
            if (wsManager != null) {
                wsManager.stopConnect();
                wsManager = null;
            }
            // OkHttp sends a ping every 15 seconds and retries failed connections, and the manager
            // itself is asked to reconnect after drops.
            wsManager = new WsManager.Builder(mContext)
                    .client(
                            new OkHttpClient().newBuilder()
                                    .pingInterval(15, TimeUnit.SECONDS)
                                    .retryOnConnectionFailure(true)
                                    .build())
                    .needReconnect(true)
                    .wsUrl(url_url)
                    .build();
            // The listener must be attached before startConnect so no early callback is missed.
            wsManager.setWsStatusListener(wsStatusListener);
            wsManager.startConnect();
        } else
            showToast("请填写聊天需要链接的地址");
    }

    @Override
    protected void onDestroy() {
        // Stopping the socket here ends reconnect attempts once the screen is gone.
        super.onDestroy();
        close_connect_ws();
    }

    private void close_connect_ws() {
        // Nulling the field after stopping lets later checks in send_message see that no
        // connection exists.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }


    /**
     * Only text frames change state; the other callbacks only log.
     */
    private WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            Log.e(logkeyname, "WsManager-----onOpen---" + "服务器连接成功");

        }

        @Override
        public void onMessage(final String text_string) {
            // chatBeans is created before parsing, so even a frame that fails to parse marks the
            // history as loaded for the "mutual like" button.
            if (chatBeans == null)
                chatBeans = new ArrayList<>();

            Log.e(logkeyname, "WsManager-----onMessage  获取数据.... " + text_string);
            try {
                // Each text frame is expected to be a JSON array of chat entries; parse errors are
                // swallowed and the frame is ignored.
                List<LiveChatBean> chatBeans_pri = new Gson().fromJson(text_string, new TypeToken<List<LiveChatBean>>() {
                }.getType());
                // Entries are appended, so several frames add up to one history until onResume
                // resets it for a reconnect.
                chatBeans.addAll(chatBeans_pri);
            } catch (Exception e) {

            }

        }

        @Override
        public void onMessage(ByteString bytes) {
            Log.e(logkeyname, "WsManager-----onMessage");

        }

        @Override
        public void onReconnect() {
            Log.e(logkeyname, "WsManager-----onReconnect---" + "服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            Log.e(logkeyname, "WsManager-----onClosing...." + "服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            Log.e(logkeyname, "WsManager-----onClosed...." + "服务器连接已关闭....");
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            Log.e(logkeyname, "WsManager-----onFailure..." + "服务器连接失败...");
        }
    };

    //获取关注状态
    private void getFollowState() {
        //设置联网前重复点击的toast显示
        tv_follow.setOnClickListener(new View.OnClickListener() {
            // Until the follow request answers, tapping the follow text only shows a loading
            // toast; the success callback replaces this listener.
            @Override
            public void onClick(View v) {
                showToast("数据加载中..");
            }
        });
        // Uses the same user details endpoint as chat and gift; only its gz follow flag is read
        // here.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);

        Method.mapAddLiveToken(params);


        GetBuilder builder = OkHttpUtils.get();
        builder.url("https://api.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("用户关注信息获取失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        LiveLiveUserinfoPopupDetailsBean liveLiveUserinfoPopupDetailsBeans = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                        LiveLiveUserinfoPopupDetailsBean.DataBean dataBeans = liveLiveUserinfoPopupDetailsBeans.getData();
                        if (dataBeans == null) {
                            showToast("用户关注信息获取异常");
                            return;
                        }

                        // gz 0 means not followed; any other value shows the followed label.
                        int gz = dataBeans.getGz();

                        tv_follow.setText(gz == 0 ? "关注" : "已关注");
                        //关注监听
                        tv_follow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The action is chosen from the label on screen: "关注" gives
                                // isFollow false and sends status 1; "已关注" gives true and sends
                                // status 2.
                                boolean isFollow = tv_follow.getText().toString().equals("关注") ? false : true;
                                followOrNofollowUser_net(isFollow);
                            }
                        });

                    } else {
                        showToast("用户关注信息获取异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("用户关注信息获取异常");
                }
            }
        });
    }

    //关注/取消关注
    private void followOrNofollowUser_net(final boolean isFollow) {
        // Following oneself is refused locally before any request is sent.
        if (targetUserId.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())) {
            showToast("不能关注自己");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_user_id", targetUserId);
        // Status 2 is sent when the user is already followed and 1 when not.
        params.put("status", isFollow ? "2" : "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());

        Method.mapAddLiveToken(params);


        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("https://api.example/index.php?controller=live&action=live_follow")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("操作失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e(logkeyname, "followOrNofollow_net.onResponse=" + response);

                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        // On success the label flips. Example: label "已关注", isFollow true, status
                        // 2, label becomes "关注", so the next tap sends status 1.
                        tv_follow.setText(isFollow ? "关注" : "已关注");
                    } else {
                        showToast("操作异常");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("操作异常");
                }

            }
        });
    }

    //触屏事件,控制ll_ellipsis_function显示与隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every finger release the ellipsis menu is hidden and its previous visibility is
        // stored, before super dispatches the event and any click handler runs.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // True exactly when the menu was visible just before this release.
            isDteEfGoneBeforeShow = findViewById(R.id.ll_ellipsis_function).getVisibility() != View.VISIBLE ? false : true;
            findViewById(R.id.ll_ellipsis_function).setVisibility(View.GONE);
        }

        // The event is always passed on, so hiding the menu never swallows taps on other views.
        return super.dispatchTouchEvent(ev);
    }

    //独家点赞点击事件
    private void describePraise(SwipeCardBean.DataBean item) {
        // Sends a like with status 1 for the target user.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("thumb_id", targetUserId);
        params.put("status", 1 + "");

        Method.mapAddLiveToken(params);


        GetBuilder builder = OkHttpUtils.get();
        builder.url("https://api.example/index.php?controller=userthumb&action=thumb_act")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("操作失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Both "success" and "error" return codes switch the button to the chat state;
                    // any other code or a parse failure only shows a toast.
                    if (TextUtils.equals(object.getString("return_code"), "success") || TextUtils.equals(object.getString("return_code"), "error")) {
                        //点赞成功则按钮变成消息,聊天按钮
                        ((ImageView) findViewById(R.id.iv_describePraise)).setImageResource(R.drawable.live_home_msg_black);
                        // After a like, the same button opens the private chat instead of liking
                        // again.
                        findViewById(R.id.iv_describePraise).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                liveJumpPriChat(item);
                            }
                        });

                        // Method.addYiMengValue is called with the target id, "1" and false after
                        // every switch to the chat state.
                        Method.addYiMengValue(mContext, targetUserId, "1", false);
                    } else {
                        showToast("操作异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("操作异常");
                }
            }
        });
    }

    //获取屏蔽状态
    private void userShieldStateGet(TextView tv_shield_thisperson, String targetUserId, View ll_ellipsis_function) {

        // Fetches whether the target is shielded and then shows the ellipsis menu, so the menu
        // only appears after a successful reply.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("touser_id", targetUserId);

        Method.mapAddLiveToken(params);


        GetBuilder builder = OkHttpUtils.get();
        builder.url("https://api.example/index.php?controller=liveman&action=queryshield")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("屏蔽状态获取失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        // Defaults to "0" when the data object or its status field is missing;
                        // that lookup's exception is ignored.
                        String status = "0";
                        try {
                            status = object.getJSONObject("data").getString("status");
                        } catch (Exception e) {
                        }

                        // Status "1" means shielded and labels the item with the cancel action;
                        // anything else offers to shield.
                        ll_ellipsis_function.setVisibility(View.VISIBLE);
                        if (status.equals("1"))
                            tv_shield_thisperson.setText("取消屏蔽");
                        else
                            tv_shield_thisperson.setText("屏蔽此人");

                        tv_shield_thisperson.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request value comes from the label: text containing "取消"
                                // sends 0 to lift the shield, otherwise 1 to shield.
                                String status2 = tv_shield_thisperson.getText().toString().contains("取消") ? "0" : "1";
                                userShieldOrCancelshield(status2, targetUserId);
                            }
                        });
                    } else {
                        showToast("屏蔽状态获取异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("屏蔽状态获取异常");
                }
            }
        });
    }

    //用户屏蔽点击
    private void userShieldOrCancelshield(String status, String targetUserId) {

        // The case parameter always carries the fixed shield reason text; status 1 shields and 0
        // lifts it.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userid", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("touserid", targetUserId);
        params.put("case", "屏蔽此人");
        params.put("status", status);

        Method.mapAddLiveToken(params);


        GetBuilder builder = OkHttpUtils.get();
        builder.url("https://api.example/index.php?controller=liveman&action=shield")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("操作失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a toast reports the outcome; the label is set again when the menu is
                    // next opened and the state is queried anew.
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        showToast("操作成功");
                    } else {
                        showToast("操作异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("操作异常");
                }
            }
        });
    }

    //送礼物点击事件
    private void liveGiveGift(SwipeCardBean.DataBean item) {
        // Like the chat flow, looks up the avatar first and opens the gift list from every
        // outcome, with an empty avatar on any failure.
        String targetUserId = item.getUser_id();
        if (TextUtils.isEmpty(targetUserId)) {
            showToast("用户的相关信息不存在无法送礼物");
            return;
        }


        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);

        Method.mapAddLiveToken(params);


        // Same user details request as the chat flow; only head_ico is used.
        GetBuilder builder = OkHttpUtils.get();
        builder.url("https://api.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // A network error still opens the gift list, just without an avatar.
                liveGiveGif2("", targetUserId);
            }

            @Override
            public void onResponse(String response, int id) {


                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        LiveLiveUserinfoPopupDetailsBean liveLiveUserinfoPopupDetailsBeans = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                        LiveLiveUserinfoPopupDetailsBean.DataBean dataBeans = liveLiveUserinfoPopupDetailsBeans.getData();
                        if (dataBeans == null) {
                            liveGiveGif2("", targetUserId);
                            return;
                        }

                        String targetUserHeadicon = dataBeans.getHead_ico();

                        targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);
                        liveGiveGif2(targetUserHeadicon, targetUserId);
                    } else {
                        liveGiveGif2("", targetUserId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    liveGiveGif2("", targetUserId);
                }
            }
        });
        
    }

    /**
     * Starts the gift list with the avatar under "userAvatar" and the target id under
     * "targetUserId".
     */
    private void liveGiveGif2(String targetUserHeadicon,String targetUserId){
        Intent intent = new Intent(this, LiveGiftListActivity.class);
        intent.putExtra("userAvatar", targetUserHeadicon);
        intent.putExtra("targetUserId", targetUserId);
        startActivity(intent);
    }

    //跳转到相互喜欢页面
    private void jumpUserMutualLove(final String targetUserId, final String targetUserNickname) {
        // Fetches the signed-in user's mutual-like list and looks for the target in it to get the
        // avatar and the time the mutual like was made.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());

        Method.mapAddLiveToken(params);


        GetBuilder builder = OkHttpUtils.get();
        builder.url("https://api.example/index.php?controller=userthumb&action=eachthumblist")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("用户相关信息获取失败,请检查您的网络情况");
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        LiveWhoseenmeF1CardListBean liveWhoseenmeF1CardListBean = new Gson().fromJson(response, LiveWhoseenmeF1CardListBean.class);
                        List<LiveWhoseenmeF1CardListBean.DataBean> listData = liveWhoseenmeF1CardListBean.getData();
                        if (listData == null) {
                            listData = new ArrayList<>();
                        }
                        // Entries with an empty user_id become "" and never match; the first
                        // matching entry opens the page and returns.
                        for (int i = 0; i < listData.size(); i++) {
                            String targetUserIdPre = listData.get(i).getUser_id();
                            targetUserIdPre = TextUtils.isEmpty(targetUserIdPre) ? "" : targetUserIdPre;
                            // A match passes its head_ico and create_time, with the nickname from
                            // the profile.
                            if (targetUserIdPre.equals(targetUserId)) {//如果与用户id相同,则取出此条数据和用户名直接跳转
                                String targetUserAvatar = listData.get(i).getHead_ico();
                                String targetUserLovetime = listData.get(i).getCreate_time();
                                Intent intent = new Intent(mContext, LiveMsgLoveActivity.class);
                                intent.putExtra("targetUserAvatar", targetUserAvatar);
                                intent.putExtra("targetUserNickname", targetUserNickname);
                                intent.putExtra("targetUserLovetime", targetUserLovetime);
                                startActivity(intent);
                                return;
                            }
                        }

                        //如果找不到,则再次取用户头像信息,将信息拼接上返回
                        jumpUserMutualLove2(targetUserId, targetUserNickname);
                    } else {
                        showToast("用户相关信息获取异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("用户相关信息获取异常,数据解析异常");
                }
            }
        });
    }

    private void jumpUserMutualLove2(String targetUserId, final String targetUserNickname) {
        // Fallback when the target is not in the mutual-like list: fetch only the avatar and open
        // the mutual-like page with an empty time.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id", targetUserId);

        Method.mapAddLiveToken(params);


        GetBuilder builder = OkHttpUtils.get();
        builder.url("https://api.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //如果出错,也返回空
                Intent intent = new Intent(mContext, LiveMsgLoveActivity.class);
                // Even a network error opens the page, with empty avatar and time.
                intent.putExtra("targetUserAvatar", "");
                intent.putExtra("targetUserNickname", targetUserNickname);
                intent.putExtra("targetUserLovetime", "");
                startActivity(intent);
            }

            @Override
            public void onResponse(String response, int id) {


                // Starts empty and stays empty on any non-success code, missing data or exception,
                // so the page always opens.
                String targetUserHeadicon = "";
                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("return_code"), "success")) {
                        LiveLiveUserinfoPopupDetailsBean liveLiveUserinfoPopupDetailsBeans = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                        LiveLiveUserinfoPopupDetailsBean.DataBean dataBeans = liveLiveUserinfoPopupDetailsBeans.getData();
                        if (dataBeans != null) {
                            targetUserHeadicon = dataBeans.getHead_ico();
                            targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The love time is always empty on this path because it only comes from the
                // mutual-like list.
                Intent intent = new Intent(mContext, LiveMsgLoveActivity.class);
                intent.putExtra("targetUserAvatar", targetUserHeadicon);
                intent.putExtra("targetUserNickname", targetUserNickname);
                intent.putExtra("targetUserLovetime", "");
                startActivity(intent);

            }
        });

    }

    //判断是否是vip,任一vip到期时间在当前时间之后即为vip
    private boolean isVip(SwipeCardBean.DataBean item) {
        // Returns true as soon as any VIP entry has an expiry time after now; entries without a
        // usable time are skipped.
        List<SwipeCardBean.DataBean.VipBean> vipBeans = item.getVip();
        if (vipBeans == null) {
            vipBeans = new ArrayList<>();
        }
        // No entries, whether the list was missing or empty, means not VIP.
        if (vipBeans.size() == 0) {
            return false;
        }
        boolean isVip = false;
        for (int i = 0; i < vipBeans.size(); i++) {
            SwipeCardBean.DataBean.VipBean.TimeBean timeBean = vipBeans.get(i).getTime();
            String date = timeBean.getDate();
            if (TextUtils.isEmpty(date)) {
                continue;
            }
            // The date is cut at its first "." or "_". Example: "2021-05-01 12:30:00.0" keeps
            // "2021-05-01 12:30:00".
            String[] dates = date.replace(".", "_").split("_");
            if (TextUtils.isEmpty(dates[0])) {
                continue;
            }
            // Long.MIN_VALUE marks a time that could not be parsed, and that entry is skipped.
            long date_long = formattimeTurnJavatimestamp(dates[0]);
            if (date_long == Long.MIN_VALUE) {
                continue;
            }
            // Compared with the device clock in milliseconds; parsing uses the device's default
            // time zone.
            long currentTimeLong = new Date().getTime();
            // Example: an expiry one day ahead is greater than now, so the method returns true
            // without looking at later entries.
            if (date_long > currentTimeLong)//到期时间在当前时间之后,则是vip
            {
                return true;
            }
        }
        return isVip;
    }

    //格式化时间转换为java时间戳,解析失败返回Long.MIN_VALUE
    private long formattimeTurnJavatimestamp(String timeStr) {
        // Expects "yyyy-MM-dd HH:mm:ss" with a space before the time; any other shape throws
        // inside the try and gives Long.MIN_VALUE.
        try {
            //hh格式下12点会被解析为0点,先改为13点解析再减去一小时
            int hour = Integer.parseInt(timeStr.split(" ")[1].split(":")[0]);
            // The hour is replaced by characters 11 and 12. Example: "2021-05-01 12:30:00" becomes
            // "2021-05-01 13:30:00", which lenient parsing reads as 13:30, and one hour is taken
            // off below to give 12:30.
            if (hour == 12) {
                // Everything from index 13 on, the ":mm:ss" part, is kept unchanged.
                String str = timeStr.substring(13);
                timeStr = timeStr.substring(0, 11) + "13" + str;
            }

            //解析日期
            Date datee = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(timeStr);
            // Milliseconds since the epoch; for an hour of 12 one hour is subtracted afterwards to
            // undo the change above.
            long time = datee.getTime();
            if (hour == 12)
                time -= 60 * 60 * 1000;
            return time;
        } catch (Exception e) {
        }
        // Reached only when splitting, parsing or substring fails.
        return Long.MIN_VALUE;
    }

    //写印象
    private void writeEffect(String guard_user_id, Context context) {

        // An empty id stops here with a toast and no request.
        if (TextUtils.isEmpty(guard_user_id)){
            ToastUtils.showShortToast("该用户相关信息不存在,操作失败");
            return;
        }

        // Unlike the other requests, this map is not passed through Method.mapAddLiveToken and
        // carries only the guard and viewer ids.
        HashMap<String, String> params = new HashMap<>();
        params.put("guard_id", guard_user_id);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());


        GetBuilder builder = OkHttpUtils.get();
        // The request is tagged with the passed context rather than this.
        builder.url("https://api.example/index.php?controller=user_guardcontroller&action=queryguard")
                .tag(context)
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast("获取守护状态失败,请检查您的网络情况,操作失败");

            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject object = new JSONObject(response);
                    if (TextUtils.equals(object.getString("return_code"), "success")) {

                        LiveLiveGuardlistF1guardListBean liveLiveGuardlistF1guardListBean = new Gson().fromJson(response, LiveLiveGuardlistF1guardListBean.class);
                        List<LiveLiveGuardlistF1guardListBean.DataBean> myWhoseenmeF1GuardListBeanList_home = liveLiveGuardlistF1guardListBean.getData();
                        if (myWhoseenmeF1GuardListBeanList_home == null) {
                            myWhoseenmeF1GuardListBeanList_home = new ArrayList<>();
                        }

                        // The first entry decides: when it exists and is not expired the
                        // write-impression page opens; an empty list or an expired first entry
                        // opens the guard explanation page instead.
                        if (myWhoseenmeF1GuardListBeanList_home.size() > 0 && !myWhoseenmeF1GuardListBeanList_home.get(0).isIsdue()) {//是否过期（isdue ，1 是，0 否）
                            //守护状态有效
                            Intent intent = new Intent(context, LiveTuijianWriteimpressionActivity.class);
                            intent.putExtra("guard_user_id", guard_user_id);
                            context.startActivity(intent);
                        } else {//守护状态过期,直接跳转到解释页面
                            //不发送请求
                            Intent intent = new Intent(context, LiveTuijianGuardexplainActivity.class);
                            intent.putExtra("targetUserId", guard_user_id);
                            context.startActivity(intent);
                        }


                    } else {
                        ToastUtils.showShortToast("获取守护状态异常,操作失败");
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast("获取守护状态异常,数据解析异常,操作失败");
                }
            }
        });
    }

}
