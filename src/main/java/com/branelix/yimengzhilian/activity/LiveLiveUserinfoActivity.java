/*
 * Shows a pop-up profile card for another user in a live room. When the card opens, it fetches
 * that user's profile and guard list; when a co-hosting mode is passed in, it also polls the
 * room's current co-host list every second. The fetched profile fills the name, head icon, tag and
 * follow views and swaps in the real follow handler. The polled co-host list decides whether the
 * invite or the close button shows. Clicks on those buttons re-fetch the same list first and only
 * send the invite or close request when the target user's state allows it.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveLiveAskLianmaiListBean;
import com.branelix.yimengzhilian.bean.LiveLiveGuardlistF1guardListBean;
import com.branelix.yimengzhilian.bean.LiveLiveUserinfoPopupDetailsBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request is tagged with this activity. Each callback writes to the fields and views of this
 * instance, so the views must be bound before any request is sent.
 */
public class LiveLiveUserinfoActivity extends Activity implements View.OnClickListener {
    private Context context;

    /**
     * Static, so the one listener set from outside is shared by every instance of this card until
     * it is replaced. aite_click only acts when it is non-null.
     */
    private static AiteClickListener aiteClickListener;
    private TextView tv_trueName;
    private ImageView iv_userHeadicon;
    private View ll_texttab;
    private TextView tv_texttab1;
    private TextView tv_texttab2;
    private TextView tv_texttab3;
    private TextView tv_texttab4;
    private TextView tv_desc;
    private TextView tv_follow;
    private View ll_invitelianmai_anchor;
    private View ll_closelianmai;
    private ImageView iv_guardUser1;
    private ImageView iv_guardUser2;
    private ImageView iv_guardUser3;
    /**
     * Read from the launching intent. It is sent as c_user_id, user_id, live_user_id and guard_id,
     * and it is compared with the logged-in user id to block following or chatting with oneself.
     */
    private String targetUserId;
    private List<TextView> tv_texttabs = new ArrayList<>();
    private List<ImageView> iv_guardUsers = new ArrayList<>();
    /**
     * Start as empty strings so the chat and guard-list intents have a value even before getData
     * succeeds. getData overwrites both with the fetched profile values.
     */
    private String targetUserHeadicon = "";
    private String targetUserName = "";
    /**
     * Stays 0 unless the intent carries the extra. At 0, live_id and live_count are never read and
     * no co-host polling starts. At 1, polling may hide the invite button but never shows it.
     */
    private int lianmaiBtnShowType;
    private String live_id;
    private String live_count;

    /**
     * Replaces the shared listener for all later cards. Pass null to make the mention button do
     * nothing.
     */
    public static void setAiteClickListener(AiteClickListener aiteClickListener) {
        LiveLiveUserinfoActivity.aiteClickListener = aiteClickListener;
    }

    public interface AiteClickListener {
        void aiteClick(String trueName);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_userinfo);
        Method.fullScreen(this);
        // context is set before initView because the request callbacks started there use it for
        // Glide loads and intents.
        context = this;
        initData();
        initView();
    }
    private void initData() {
        targetUserId = getIntent().getStringExtra("targetUserId");
        lianmaiBtnShowType = getIntent().getIntExtra("lianmaiBtnShowType", 0);
        // The room ids are only needed by the co-host requests, which run only when
        // lianmaiBtnShowType is non-zero.
        if(lianmaiBtnShowType != 0){
            live_id = getIntent().getStringExtra("live_id");
            live_count = getIntent().getStringExtra("live_count");
        }
    }
    private void initView() {
        tv_trueName = (TextView) findViewById(R.id.tv_trueName);
        iv_userHeadicon = (ImageView) findViewById(R.id.iv_userHeadicon);
        ll_texttab = findViewById(R.id.ll_texttab);
        tv_texttab1 = (TextView) findViewById(R.id.tv_texttab1);
        tv_texttab2 = (TextView) findViewById(R.id.tv_texttab2);
        tv_texttab3 = (TextView) findViewById(R.id.tv_texttab3);
        tv_texttab4 = (TextView) findViewById(R.id.tv_texttab4);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_follow = (TextView) findViewById(R.id.tv_follow);
        ll_invitelianmai_anchor =  findViewById(R.id.ll_invitelianmai_anchor);
        ll_closelianmai = findViewById(R.id.ll_closelianmai);
        iv_guardUser1 = (ImageView) findViewById(R.id.iv_guardUser1);
        iv_guardUser2 = (ImageView) findViewById(R.id.iv_guardUser2);
        iv_guardUser3 = (ImageView) findViewById(R.id.iv_guardUser3);
        // The tag and guard views are kept in index order, so response item i maps to view i and
        // the list size caps how many items are shown.
        tv_texttabs.add(tv_texttab1);
        tv_texttabs.add(tv_texttab2);
        tv_texttabs.add(tv_texttab3);
        tv_texttabs.add(tv_texttab4);
        iv_guardUsers.add(iv_guardUser1);
        iv_guardUsers.add(iv_guardUser2);
        iv_guardUsers.add(iv_guardUser3);



        // Placeholder handler: until the profile loads, tapping follow only shows a loading toast.
        // getData replaces it once it knows the follow state.
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("数据加载中");
            }
        });
        // Both buttons first re-fetch the current co-host list (type 0 or 1). The actual invite or
        // close request is sent from that callback only if the target's presence in the list
        // allows it.
        ll_invitelianmai_anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lianmaiingListDataGet(0);
            }
        });
        ll_closelianmai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lianmaiingListDataGet(1);
            }
        });


        //netrequest
        getData();//获取用户信息
        // Polling is started only in co-hosting mode. It keeps running until onDestroy removes the
        // pending message.
        if(lianmaiBtnShowType != 0){
            lianmaiingListDataGetEntrance();  //获取连麦中的数据
        }
        // The three requests run in parallel with no ordering between their callbacks. Each one
        // touches its own views.
        getGuardListData();
    }
    /**
     * Loads the target user's profile. On success it fills the card and installs the head icon and
     * follow click handlers, so those behave as placeholders until this returns.
     */
    private void getData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid","1");
        // user_id is the viewer and c_user_id is the profile being viewed. The token is added
        // after the plain parameters.
        params.put("user_id",MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("c_user_id",targetUserId);
        Method.mapAddLiveToken(params);
        OkHttpUtils.get()
                .url("http://test.live.example/index.php?controller=live&action=user_details")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("用户信息获取失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // return_code is checked with org.json before the full Gson parse. A
                            // missing key or a body that is not JSON throws, and the catch below
                            // turns that into the same error toast as a non-success code.
                            if(TextUtils.equals(new JSONObject(response).getString("return_code"), "success")){
                                LiveLiveUserinfoPopupDetailsBean bean = new Gson().fromJson(response, LiveLiveUserinfoPopupDetailsBean.class);
                                LiveLiveUserinfoPopupDetailsBean.DataBean dataBean = bean.getData();
                                if(dataBean == null){
                                    showToast("用户信息获取异常");
                                    return;
                                }
                                // The head icon and name are stored in fields because chat and
                                // guard-list navigation reuse them later.
                                targetUserHeadicon = dataBean.getHead_ico();
                                targetUserName = dataBean.getTrue_name();
                                String signature = dataBean.getSignature();
                                List<String> bqs = dataBean.getBq();
                                int gz = dataBean.getGz();  //是否关注  0 未关注，其他 已关注
                                // Empty values become "" so setText never receives null, and the
                                // chat page title is never null.
                                if(TextUtils.isEmpty(targetUserName)){
                                    targetUserName = "";
                                }
                                if(TextUtils.isEmpty(signature)){
                                    signature = "";
                                }
                                if(bqs == null){
                                    bqs = new ArrayList<>();
                                }
                                // The cleaned URL is what gets loaded and what is later passed on
                                // to chat and the guard list. An empty result leaves the layout's
                                // default image in place.
                                targetUserHeadicon = Method.urlDelPreSlash(targetUserHeadicon);
                                if(!TextUtils.isEmpty(targetUserHeadicon)){
                                    Glide.with(context).load(targetUserHeadicon).into(iv_userHeadicon);
                                }
                                // Opening the full profile is wired only after a successful load.
                                iv_userHeadicon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(context, LiveUserDataActivity.class);
                                        intent.putExtra("targetUserId", targetUserId);
                                        startActivity(intent);
                                    }
                                });
                                tv_trueName.setText(targetUserName);
                                tv_desc.setText(signature);
                                // For example, 6 tags fill tab views 0 to 3 and the loop breaks at
                                // i = 4. Two tags only touch views 0 and 1, and the rest keep
                                // their layout visibility.
                                for (int i = 0; i < bqs.size(); i++) {
                                    // only as many tags as there are tag views
                                    if(i > tv_texttabs.size() - 1){
                                        break;
                                    }
                                    String bq = bqs.get(i);
                                    if(TextUtils.isEmpty(bq)){
                                        bq = "";
                                    }
                                    tv_texttabs.get(i).setText(bq);
                                    tv_texttabs.get(i).setVisibility(View.VISIBLE);
                                }
                                // The button text doubles as the follow state. A gz of 0 shows
                                // follow, and any other value shows followed.
                                tv_follow.setText(gz == 0?"关注":"已关注");
                                tv_follow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // isFollow is true when the button does not read follow,
                                        // meaning the user is already followed. That value selects
                                        // unfollow (status 2) in the request.
                                        boolean isFollow = !tv_follow.getText().toString().equals("关注");
                                        followOrNofollowUser_net(isFollow);
                                    }
                                });

                            }else{
                                showToast("用户信息获取异常");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            showToast("用户信息获取异常");
                        }
                    }
                });
    }
    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get()
                .url("")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("return_code"), "success")){

                                JSONObject dataJson = obj.getJSONObject("data");
                                String xx = dataJson.optString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Throttle flag shared by every toast on this card. It is set when a toast shows and cleared
     * 2000 ms later on the main thread.
     */
    private boolean isExeShowToast = false;
    /**
     * Any message that arrives within 2 s of the last shown toast is dropped, not queued. For
     * example, two failing requests 300 ms apart show only the first message.
     */
    public void showToast(String message) {
        if(isExeShowToast){
            return;
        }
        isExeShowToast = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExeShowToast = false;
            }
        }, 2000);
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        // Anchored at the top with a y offset of half the screen height, so the custom toast view
        // starts at the vertical middle.
        toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight()/2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    /**
     * Required by View.OnClickListener. Every click in this class goes to anonymous listeners or
     * to the public xxx_click(View) methods instead.
     */
    @Override
    public void onClick(View v) {
    }


    /**
     * Has an empty body, so a click on the card area lands here and does nothing.
     */
    public void card_click(View view) {
    }
    /**
     * Tapping outside the card closes it, the same as the close button.
     */
    public void all_click(View view) {
        finish();
    }
    public void close_click(View v){
        finish();
    }
    /**
     * Passes the displayed name, which is empty until getData succeeds, to the shared listener and
     * then closes the card. With no listener, the card stays open.
     */
    public void aite_click(View view) {
        String true_name = tv_trueName.getText().toString();
        if(aiteClickListener != null){
            aiteClickListener.aiteClick(true_name);
            finish();
        }
    }
    public void personalHomepage_click(View view) {
        Intent intent = new Intent(context, LiveUserDataActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        startActivity(intent);
    }
    public void tipoff_click(View view) {
        Intent intent = new Intent(context, LiveTipoffActivity.class);
        intent.putExtra("targetUserId", targetUserId);
        startActivity(intent);
    }
    public void click_privateChat(View view) {
        // Compares against the logged-in user id from shared preferences, so viewing one's own
        // card cannot open a chat with oneself.
        if(targetUserId.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())){
            showToast("不能和自己聊天");
            return;
        }
        Intent intent = new Intent(context, LiveChatActivity.class);
        intent.putExtra("targetUserId",targetUserId);
        intent.putExtra("targetUserHeadicon",targetUserHeadicon);
        intent.putExtra("pageTitle",targetUserName);
        startActivity(intent);
    }



    /**
     * 关注、取消关注
     * */
    private void followOrNofollowUser_net(final boolean isFollow) {
        // The same self check as chat, so a user cannot follow themselves.
        if(targetUserId.equals(MyApplication.getInstance().getBaseSharePreference().readUserId())){
            showToast("不能关注自己");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("siteid", "1");
        params.put("live_user_id", targetUserId);
        // A status of 2 is sent when already following and 1 when not, based on the button text
        // read at click time.
        params.put("status", isFollow?"2":"1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(params);
        OkHttpUtils.post()
                .url("http://test.live.example/index.php?controller=live&action=live_follow")
                .tag(LiveLiveUserinfoActivity.this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("操作失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveLiveUserinfoActivity", "followOrNofollow_net.onResponse="+response);
                        try {
                            if(TextUtils.equals(new JSONObject(response).getString("return_code"), "success")){
                                // On success the button text flips. isFollow true (was followed)
                                // becomes follow, and false becomes followed, so the next click
                                // sends the opposite status.
                                tv_follow.setText(isFollow?"关注":"已关注");
                            }else{
                                showToast("操作异常");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("操作异常");
                        }
                    }
                });
    }
    /**
     * Called only from the co-host list callback, after it has confirmed whether the target is
     * absent (invite) or present (close). user_id here is the target and live_user is the
     * logged-in user.
     */
    private void inviteOrCloseLianmai(final int type) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid","1");
        params.put("user_id", targetUserId);  //被申请的用户id
        params.put("q_live_id", "");
        params.put("status", type == 0?"5":"2");  //为5时发出连麦邀请，为2时关闭连麦
        params.put("live_id", live_id);
        params.put("live_user", MyApplication.getInstance().getBaseSharePreference().readUserId());  //申请人(当前登录的用户id)
        params.put("live_count", live_count);
        params.put("type", "2");
        Method.mapAddLiveToken(params);
        OkHttpUtils.get()
                .url("http://test.live.example/index.php?controller=live&action=lianmai_status")
                .tag(LiveLiveUserinfoActivity.this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("操作失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if(TextUtils.equals(new JSONObject(response).getString("return_code"), "success")){
                                showToast("操作成功");
                            }else{
                                showToast("操作异常");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("操作异常");
                        }
                    }
                });
    }

    /**
     * Fetches once immediately, then posts message 0 with a 1000 ms delay to start the repeating
     * handler loop.
     */
    private void lianmaiingListDataGetEntrance() {
        lianmaiingListDataGet(2);
        handler_lianmaiingListDataGet.sendEmptyMessageDelayed(0, 1000);
    }
    /**
     * Counts every call of lianmaiingListDataGet, clicks included. Polling (type 2) errors are
     * toasted only while the count is at most 1, so only a first-call failure is reported during
     * the one-per-second polling.
     */
    private int lianmaiingListDataGetExenum = 0;
    /**
     * Fetches the room's current co-host list and then branches on type. 0 invites the target only
     * if absent, 1 closes only if present, and 2 just updates the invite and close buttons.
     */
    private void lianmaiingListDataGet(final int type) {//0点击了邀请连麦，1点击了关闭连麦，2获取连麦中的数据
        lianmaiingListDataGetExenum++;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid","1");
        params.put("live_id", live_id);
        params.put("live_count", live_count);
        Method.mapAddLiveToken(params);
        OkHttpUtils.get()
                .url("http://test.live.example/index.php?controller=live&action=lianmai_dq")
                .tag(LiveLiveUserinfoActivity.this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Repeated polling failures stay silent after the first call. Click-driven
                        // failures always toast, because the requested action did not happen.
                        if(type == 2){
                            if(lianmaiingListDataGetExenum <= 1){
                                showToast("连麦中列表数据请求失败");
                            }
                        }else{
                            showToast("连麦中列表数据请求失败,无法继续操作");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Every occurrence of the text false, is removed from a non-empty body
                        // before both the JSON check and the Gson parse. A null or empty body is
                        // passed on as it is and fails in JSONObject.
                        if(!TextUtils.isEmpty(response)){
                            response = response.replace("false,","");
                        }
                        try {
                            if(TextUtils.equals(new JSONObject(response).getString("return_code"), "success")){
                                LiveLiveAskLianmaiListBean bean = new Gson().fromJson(response, LiveLiveAskLianmaiListBean.class);
                                List<LiveLiveAskLianmaiListBean.DataBean> dataBeans = bean.getData();
                                if(dataBeans == null){
                                    dataBeans = new ArrayList<>();
                                }
                                // Each entry's user_id is compared with targetUserId. An empty id
                                // never matches, and the first match ends the callback through the
                                // return below.
                                for(int i=0; i<dataBeans.size(); i++){
                                    String userId_pri = dataBeans.get(i).getUser_id();
                                    if(!TextUtils.isEmpty(userId_pri) && userId_pri.equals(targetUserId)){
                                        if(type == 0){
                                            showToast("该用户已在连麦中");
                                        }else if(type == 1){
                                            inviteOrCloseLianmai(1);
                                        }else if(type == 2){
                                            ll_invitelianmai_anchor.setVisibility(View.GONE);
                                            ll_closelianmai.setVisibility(View.VISIBLE);
                                        }
                                        // Returning here skips the target-not-found branch below,
                                        // so exactly one of the two branches runs per response.
                                        return;
                                    }
                                }
                                // Reached only when no entry matched. For example, an empty or
                                // null data list means the target is not co-hosting, so type 0
                                // sends the invite.
                                if(type == 0){
                                    inviteOrCloseLianmai(0);
                                }else if(type == 1){
                                    showToast("该用户已不在连麦中");
                                }else if(type == 2){
                                    // With lianmaiBtnShowType 1, the invite button is never made
                                    // visible here. The close button is still hidden.
                                    if(lianmaiBtnShowType != 1){
                                        ll_invitelianmai_anchor.setVisibility(View.VISIBLE);
                                    }
                                    ll_closelianmai.setVisibility(View.GONE);
                                }

                            }else{
                                // A non-success code is handled like a network error, including
                                // the first-call-only rule for polling.
                                if(type == 2){
                                    if(lianmaiingListDataGetExenum <= 1){
                                        showToast("连麦中列表数据请求异常");
                                    }
                                }else{
                                    showToast("连麦中列表数据请求异常,无法继续操作");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(type == 2){
                                if(lianmaiingListDataGetExenum <= 1){
                                    showToast("连麦中列表数据请求异常");
                                }
                            }else{
                                showToast("连麦中列表数据请求异常,无法继续操作");
                            }
                        }
                    }
                });
    }
    /**
     * One polling tick: it fetches the list (type 2) and schedules the next tick 1 s later, so the
     * loop re-arms itself until message 0 is removed.
     */
    private void handler_lianmaiingListDataGet_exe() {
        lianmaiingListDataGet(2);
        handler_lianmaiingListDataGet.sendEmptyMessageDelayed(0, 1000);
    }
    /**
     * Created on the thread that builds the activity, so each tick and its view updates run on
     * that thread. It ignores msg.what and treats any message as a tick.
     */
    private Handler handler_lianmaiingListDataGet = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_lianmaiingListDataGet_exe();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // Removing the pending message 0 stops the loop after destruction. A request already
            // in flight can still deliver its callback.
            handler_lianmaiingListDataGet.removeMessages(0);
        }catch (Exception e){}
    }

    /**
     * Passes the head icon loaded by getData (empty if it has not loaded) along with the target
     * id.
     */
    public void guardModule_click(View view) {
        Intent intent = new Intent(context, LiveLiveGuardlistActivity.class);
        intent.putExtra("userAvatar", targetUserHeadicon);
        intent.putExtra("targetUserId", targetUserId);
        startActivity(intent);
    }

    /**
     * Loads the target's guards, drops entries whose isIsdue() is true, and shows at most three
     * avatars in order.
     */
    private void getGuardListData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guard_id", targetUserId);
        OkHttpUtils.get()
                .url("http://test.live.example/index.php?controller=user_guardcontroller&action=queryguard")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取守护数据失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveLiveUserinfoA", "getGuardListData.onResponse="+response);
                        try {
                            if(TextUtils.equals(new JSONObject(response).getString("return_code"), "success")){
                                LiveLiveGuardlistF1guardListBean bean = new Gson().fromJson(response, LiveLiveGuardlistF1guardListBean.class);
                                List<LiveLiveGuardlistF1guardListBean.DataBean> dataBeans = bean.getData();
                                if(dataBeans == null){
                                    dataBeans = new ArrayList<>();
                                }
                                // Only entries with isIsdue() false are kept. For example, 5
                                // entries with 1 due leave 4, and the first 3 of those are shown.
                                List<LiveLiveGuardlistF1guardListBean.DataBean> dataBeans_new = new ArrayList<>();
                                for(int i=0; i<dataBeans.size(); i++){
                                    if(!dataBeans.get(i).isIsdue()){
                                        dataBeans_new.add(dataBeans.get(i));
                                    }
                                }
                                dataBeans = dataBeans_new;
                                // All three avatar slots are hidden first so that a short list
                                // leaves no stale avatars showing. With zero guards, nothing stays
                                // visible.
                                for(int i=0; i<iv_guardUsers.size(); i++){
                                    iv_guardUsers.get(i).setVisibility(View.GONE);
                                }
                                // The loop breaks once the three slots are filled. An empty head
                                // icon URL uses the default drawable instead of a Glide load.
                                for(int i=0; i<dataBeans.size(); i++){
                                    if(i > iv_guardUsers.size() - 1){
                                        break;
                                    }
                                    iv_guardUsers.get(i).setVisibility(View.VISIBLE);
                                    String user_head_ico = dataBeans.get(i).getUser_head_ico();
                                    if(TextUtils.isEmpty(user_head_ico)){
                                        iv_guardUsers.get(i).setImageResource(R.drawable.default_headicon);
                                    }else{
                                        // The image is loaded at 200 by 200, and the default head
                                        // icon serves as both placeholder and error image, so a
                                        // failed load still shows an avatar.
                                        Glide.with(context).load(user_head_ico).apply(new RequestOptions().override(200, 200).placeholder(R.drawable.default_headicon).error(R.drawable.default_headicon)).into(iv_guardUsers.get(i));
                                    }
                                }
                            }else{
                                showToast("获取守护数据异常");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取守护数据异常,数据解析异常");
                        }
                    }
                });
    }

}
