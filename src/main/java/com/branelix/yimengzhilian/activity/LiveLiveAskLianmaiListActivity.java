/*
 * Shows the list of users asking to join the live stream's mic link, and lets the viewer act on it
 * in a way that depends on roleCode. After reading the launch extras, it fetches the list from the
 * lianmai_list endpoint, then fetches it again every second through a Handler loop until onDestroy
 * removes the pending message. Each successful poll rebuilds the horizontal RecyclerView and
 * rebinds the bottom button. The anchor picks one applicant and, after a capacity check against
 * the lianmai_dq endpoint, approves them; a viewer either cancels their own request or, once
 * microphone and camera permission are granted, applies. Every status change goes through
 * applyLianmai, and all feedback goes through the rate-limited showToast.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.adapter.LiveLiveAskLianmaiAdapter;
import com.branelix.yimengzhilian.bean.LiveLiveAskLianmaiListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连麦申请列表页面
 */
public class LiveLiveAskLianmaiListActivity extends Activity implements View.OnClickListener {

    /**
     * Holds this activity so the anonymous listeners and network callbacks below can build Intents
     * and the adapter.
     */
    private Context context;

    private int roleCode;//用户角色 0 = 主播 非0普通用户
    private String live_id;//直播id
    private String live_count;//直播批次id
    private String anchor_userId;//主播id

    private boolean isExeShowToast = false;//是否正在执行展示toast

    /**
     * Bottom action button; its text and click listener are replaced on every successful list
     * response.
     */
    private TextView tv_bottomBtn;

    /**
     * Horizontal list of applicants; a new layout manager and adapter are set on it each poll.
     */
    private RecyclerView rv_askLianmai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_asklianmailist);

        Method.fullScreen(this);

        context = this;
        // initData must run before initView, because initView reads roleCode and starts the
        // request that sends live_id and live_count.
        initData();
        initView();
    }

    /**
     * 获取数据
     */
    private void initData() {
        // A missing roleCode extra gives -1, which is neither the anchor value 0 nor the viewer
        // value 1 tested later.
        roleCode = this.getIntent().getIntExtra("roleCode", -1);
        live_id = this.getIntent().getStringExtra("live_id");
        live_count = this.getIntent().getStringExtra("live_count");
        anchor_userId = this.getIntent().getStringExtra("anchor_userId");
    }

    /**
     * 初始化显示
     */
    private void initView() {
        tv_bottomBtn = findViewById(R.id.tv_bottomBtn);
        rv_askLianmai = findViewById(R.id.rv_askLianmai);

        // Placeholder listener that stays only until the first successful list response replaces
        // it; both roles get the same loading toast.
        tv_bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数据没加载出来
                if (roleCode == 0) {//主播
                    showToast("数据加载中");
                } else {//普通用户
                    showToast("数据加载中");
                }
            }
        });

        // The help icon opens the link explanation page, passing the anchor's id as targetUserId.
        findViewById(R.id.iv_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveLiveLianmaiexplainActivity.class);
                intent.putExtra("targetUserId", anchor_userId);//个人或主播资料查看
                startActivity(intent);
            }
        });

        //显示类型不一样
        if (roleCode == 0) {//主播
            // The anchor starts with the empty-list label; other roles keep the layout's text
            // until the first response arrives.
            tv_bottomBtn.setText("暂无申请");
        }

        //网络请求
        requsetLianmaiListDataGetEntrance();
    }

    /**
     * 网络请求数据模板
     */
    private void getNetRequsetTemplateMethod() {
        String url = "";

        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils
                .get()
                .url(url)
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
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.optString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示toast
     */
    public void showToast(String message) {
        // Calls within 2000 ms of the last accepted one are dropped, not queued. For example, a
        // toast at t=0 blocks another at t=1.5 s, but one at t=2.1 s is shown.
        if (isExeShowToast) return;
        isExeShowToast = true;

        //延时设置为false,确保toast加载完成
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExeShowToast = false;
            }
        }, 2000);

        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        // Builds a custom toast from the toast layout, anchored to the top with a y offset of half
        // the screen height. On a 1920-pixel-tall screen, for example, it sits 960 pixels down.
        Toast toastStart = new Toast(this);
        //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        //Toast的Y坐标是屏幕高度的1/2,不会出现不适配的问题
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @Override
    public void onClick(View view) {
        // The activity's own click handler; its only case, tv_bottomBtn, takes no action, since
        // the button's behavior comes from the listeners set directly on it.
        switch (view.getId()) {
            case R.id.tv_bottomBtn:
                break;
        }
    }

    /**
     * Closes this page.
     */
    public void allClick(View view) {
        finish();
    }

    public void cardClick(View view) {

    }

    /**
     * 多人连麦说明
     */
    public void manypeople_click(View view) {
        // Opens the multi-person link explanation page with the anchor's id as targetUserId.
        Intent intent = new Intent(context, LiveLiveAboutduorenlianmainActivity.class);
        intent.putExtra("targetUserId", anchor_userId);//个人或主播资料查看
        startActivity(intent);
    }

    /**
     * 连麦状态操作
     *
     * @param status     连麦状态码
     * @param userId_inv 操作的用户id
     */
    private void applyLianmai(String status, String userId_inv) {
        // Sends one status change for userId_inv to the lianmai_status endpoint and reports the
        // outcome only as a toast; the list itself is not refreshed here, so the change appears on
        // the next one-second poll.
        String url = "https://live.app.example/index.php?controller=live&action=lianmai_status";

        //参数
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", userId_inv);
        params.put("q_live_id", "");//询问的直播间id 可在列表界面写到记录状态的本地中去
        params.put("status", status);//0为申请连麦 1为同意连麦 2为拒绝 3为取消 4为结束
        params.put("live_id", live_id);
        params.put("live_user", anchor_userId);
        params.put("live_count", live_count);
        params.put("type", "2");//操作方类型 1=观众 2=主播
        // Passes the map to Method.mapAddLiveToken before sending, as the list and capacity
        // requests also do.
        Method.mapAddLiveToken(params);

        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("操作失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("LiveLiveLianmaiActivity", "申请连麦.response=" + response);
                        // A body that is not JSON, or that lacks return_code, throws JSONException
                        // and ends in the same failure toast as a non-success code.
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                String successToastStr = "";
                                // The status chooses the success text. A status outside 0 to 4
                                // leaves it empty, and that empty text still goes through
                                // showToast.
                                if(status.equals("0")){
                                    successToastStr = "申请连麦成功";
                                }else if(status.equals("1")){
                                    successToastStr = "操作成功";
                                }else if(status.equals("2")){
                                    successToastStr = "操作成功";
                                }else if(status.equals("3")){
                                    successToastStr = "取消连麦成功";
                                }else if(status.equals("4")){
                                    successToastStr = "操作成功";
                                }
                                showToast(successToastStr);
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

    /**
     * Fetches once right away, then queues message 0 for one second later; the handler repeats
     * this, so a request goes out about every second whether or not the previous response has
     * arrived.
     */
    private void requsetLianmaiListDataGetEntrance() {
        //网络请求
        requsetLianmaiListDataGet();
        handler_requsetLianmaiListDataGet.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 网络请求-连麦列表
     */
    private void requsetLianmaiListDataGet() {
        // Applicant list for this stream and batch, identified by live_id and live_count.
        String url = "https://live.app.example/index.php?controller=live&action=lianmai_list";

        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("live_id", live_id);
        params.put("live_count", live_count);
        Method.mapAddLiveToken(params);

        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("申请连麦列表数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("LiveLiveLianmaiActivity", "申请连麦列表.response=" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                // Parses the whole body again with Gson into the bean. A null data
                                // field becomes an empty list, so the size checks and loops below
                                // need no null test.
                                LiveLiveAskLianmaiListBean bean = new Gson().fromJson(response, LiveLiveAskLianmaiListBean.class);
                                List<LiveLiveAskLianmaiListBean.DataBean> dataBeans = bean.getData();
                                if (dataBeans == null) dataBeans = new ArrayList<>();

                                //逻辑检测
                                if (roleCode == 0) {//主播
                                    // An empty list clears the selection, so the next non-empty
                                    // poll selects its first item again.
                                    if (dataBeans.size() == 0) {
                                        checkAsklianmaiuserUserId = "";
                                    } else {
                                        if (TextUtils.isEmpty(checkAsklianmaiuserUserId)) {//第一次进入 默认选择第一个
                                            dataBeans.get(0).setCheck(true);
                                            checkAsklianmaiuserUserId = dataBeans.get(0).getUser_id();
                                        } else {
                                            //定位到以前的选择位置
                                            //如果有 把他设置选中 如果没有 默认第一个选中
                                            boolean checkAsklianmaiuserUserIdIsHave = false;
                                            // Restores the anchor's choice by user id, because
                                            // each poll brings fresh objects. For example, with
                                            // "42" selected, a new list [7, 42] checks index 1; a
                                            // list [7, 9] checks index 0 and changes the selection
                                            // to "7". Null ids compare as "".
                                            for (int i = 0; i < dataBeans.size(); i++) {
                                                String asklianmaiUserid = dataBeans.get(i).getUser_id();
                                                if (TextUtils.isEmpty(asklianmaiUserid)) asklianmaiUserid = "";

                                                if (asklianmaiUserid.equals(checkAsklianmaiuserUserId)) {
                                                    checkAsklianmaiuserUserIdIsHave = true;
                                                    dataBeans.get(i).setCheck(true);
                                                    break;
                                                }
                                            }
                                            if (!checkAsklianmaiuserUserIdIsHave) {
                                                dataBeans.get(0).setCheck(true);
                                                checkAsklianmaiuserUserId = dataBeans.get(0).getUser_id();
                                            }
                                        }
                                    }
                                }

                                //显示到列表界面
                                //数据显示
                                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                                rv_askLianmai.setLayoutManager(manager);
                                // Each poll builds a fresh adapter over the new list, which is why
                                // the checked state is rebuilt from checkAsklianmaiuserUserId
                                // above rather than kept across polls.
                                LiveLiveAskLianmaiAdapter askLianmaiAdapter = new LiveLiveAskLianmaiAdapter(context, dataBeans);
                                rv_askLianmai.setAdapter(askLianmaiAdapter);
                                // An effectively final copy, needed because dataBeans was
                                // reassigned above and anonymous classes can only capture
                                // effectively final locals.
                                List<LiveLiveAskLianmaiListBean.DataBean> finalDataBeans = dataBeans;
                                askLianmaiAdapter.setItemClickListener(new LiveLiveAskLianmaiAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Only the anchor can move the selection. Clearing every
                                        // flag before setting one keeps at most one item checked
                                        // in this list.
                                        if (roleCode == 0) {
                                            //记录选中谁
                                            checkAsklianmaiuserUserId = finalDataBeans.get(position).getUser_id();

                                            //所有都设置成不选中
                                            for (int i = 0; i < finalDataBeans.size(); i++) {
                                                finalDataBeans.get(i).setCheck(false);
                                            }
                                            //设置成选中
                                            finalDataBeans.get(position).setCheck(true);
                                            askLianmaiAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });

                                //底部按钮的控制
                                if (roleCode == 1) {//普通用户观看
                                    //是否在本次批次 申请过
                                    boolean isRequest = false;
                                    // The logged-in user id is matched against every applicant's
                                    // user_id, with null ids treated as "", to decide whether this
                                    // viewer already applied in the current batch.
                                    String LoginUserId = MyApplication.getInstance().getBaseSharePreference().readUserId();
                                    for (int i = 0; i < dataBeans.size(); i++) {
                                        String askLianmaiUserid = dataBeans.get(i).getUser_id();
                                        if (TextUtils.isEmpty(askLianmaiUserid)) askLianmaiUserid = "";
                                        if (LoginUserId.equals(askLianmaiUserid)) {
                                            isRequest = true;
                                            break;
                                        }
                                    }

                                    // The label and the action below follow the same isRequest
                                    // value, captured for this poll only.
                                    tv_bottomBtn.setText(isRequest ? "取消申请" : "免费连麦");
                                    boolean finalIsRequest = isRequest;
                                    tv_bottomBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (finalIsRequest) {//取消
                                                // Cancelling sends status 3 with the viewer's own
                                                // id; the label flips on a later poll once the
                                                // server list no longer contains it.
                                                applyLianmai("3", MyApplication.getInstance().getBaseSharePreference().readUserId());
                                            } else {//申请参与
                                                //先监测权限
                                                audienceLivePermissionAsk();
                                            }
                                        }
                                    });
                                } else {//主播方操作
                                    // Every roleCode other than 1, including the -1 default, lands
                                    // in this branch.
                                    tv_bottomBtn.setText(finalDataBeans.size() == 0 ? "暂无申请" : "连线Ta");
                                    tv_bottomBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (finalDataBeans.size() == 0) {
                                                showToast("还没有用户申请连麦");
                                            } else {
                                                //参与连线
                                                //先判断当前连麦个数
                                                if(TextUtils.isEmpty(checkAsklianmaiuserUserId)){
                                                    showToast("用户相关信息不存在无法操作");
                                                    return;
                                                }
                                                // Type 0 checks how many users are linked now and
                                                // approves the selected applicant with status 1 only
                                                // if there is room.
                                                lianmaiingListDataGet(0, checkAsklianmaiuserUserId);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Failure toasts recur with each one-second poll, and showToast
                                // lets through at most one every two seconds.
                                showToast("申请连麦列表数据请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("申请连麦列表数据请求失败");
                        }
                    }
                });
    }

    /**
     * Any message triggers one fetch and one reschedule; the message contents are ignored.
     */
    private Handler handler_requsetLianmaiListDataGet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler_requsetLianmaiListDataGet_exe();
        }
    };

    private void handler_requsetLianmaiListDataGet_exe() {
        //网络请求
        requsetLianmaiListDataGet();
        // Each run queues exactly one new message, so after initView a single poll stays pending
        // at any time.
        handler_requsetLianmaiListDataGet.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Every scheduled poll uses what 0, so removing those messages ends the loop.
            handler_requsetLianmaiListDataGet.removeMessages(0);
        } catch (Exception e) {
        }
    }

    /**
     * 直播连麦中 列表 方法
     *
     * @param type                 0 正常连麦人数添加记录 不用判断用户 1 普通用户是否已经连麦
     * @param userId_applyLianmani 连麦用户id
     */
    private void lianmaiingListDataGet(int type, String userId_applyLianmani) {
        // Users currently in the link, requested with the same stream, batch and token parameters
        // as the applicant list.
        String url = "https://live.app.example/index.php?controller=live&action=lianmai_dq";

        //参数
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("live_id", live_id);
        params.put("live_count", live_count);
        Method.mapAddLiveToken(params);

        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("操作失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Every "false," substring is removed from the body before parsing. An
                        // empty body skips this step, fails parsing, and ends in the failure
                        // toast.
                        if (!TextUtils.isEmpty(response)) response = response.replace("false,", "");
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                LiveLiveAskLianmaiListBean bean = new Gson().fromJson(response, LiveLiveAskLianmaiListBean.class);
                                List<LiveLiveAskLianmaiListBean.DataBean> dataBeans = bean.getData();
                                if (dataBeans == null) dataBeans = new ArrayList<>();

                                //逻辑判断 直播间目前有多少人 是否满了 如果没有申请过 则 申请连麦操作

                                if (type == 0) {//主播操作类型
                                    // Nine is the limit. With 8 users linked, the applicant is
                                    // approved with status 1; with 9 or more, only the full toast
                                    // is shown and no request is sent.
                                    if (dataBeans.size() >= 9) {
                                        showToast("连麦中人数已满");
                                    } else {
                                        applyLianmai("1", userId_applyLianmani);
                                    }
                                } else if (type == 1) {//普通用户操作类型
                                    //是否在连麦中
                                    boolean isLianmaiing = false;
                                    // Checks whether the viewer's own id is already among the
                                    // linked users, with null ids treated as "".
                                    for (int i = 0; i < dataBeans.size(); i++) {
                                        String lianmaiUserId = dataBeans.get(i).getUser_id();
                                        if (TextUtils.isEmpty(lianmaiUserId)) lianmaiUserId = "";
                                        if (userId_applyLianmani.equals(lianmaiUserId)) {
                                            isLianmaiing = true;
                                            break;
                                        }
                                    }

                                    // A viewer who is already linked gets a toast and no new
                                    // application is sent.
                                    if (isLianmaiing) {
                                        showToast("您已在连麦中了");
                                        return;
                                    } else {
                                        applyLianmai("0", userId_applyLianmani);
                                    }
                                }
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

    //----------------------------权限操作初始化------------------------------

    private String checkAsklianmaiuserUserId = "";
    /**
     * 观众连麦权限询问同意
     */
    private void audienceLivePermissionAsk() {
        // Microphone permission is checked first; audienceLivePermissionAsk2 runs only once it is
        // held or granted.
        if (PermissionUtil.permissionWhetherAllowed(LiveLiveAskLianmaiListActivity.this, PermissionUtil.MICROPHONE)) {
            audienceLivePermissionAsk2();
        } else {
            // The result arrives later through onRequestPermissionsResult, which hands it to
            // PermissionUtil so the listener set next can receive it.
            PermissionUtil.req(LiveLiveAskLianmaiListActivity.this, PermissionUtil.MICROPHONE);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    audienceLivePermissionAsk2();
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了麦克风的权限,需要时您可以在设置中自行开启,操作失败");
                }
            });
        }
    }

    /**
     * 观众连麦 相机权限询问
     */
    private void audienceLivePermissionAsk2() {
        // Camera step; once granted, it runs the type 1 check with the viewer's own id, which
        // applies only if they are not already linked.
        if (PermissionUtil.permissionWhetherAllowed(LiveLiveAskLianmaiListActivity.this, PermissionUtil.CAMERA)) {
            //普通用户操作申请连麦
            lianmaiingListDataGet(1, MyApplication.getInstance().getBaseSharePreference().readUserId());
        } else {
            PermissionUtil.req(LiveLiveAskLianmaiListActivity.this, PermissionUtil.CAMERA);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    //普通用户操作申请连麦
                    lianmaiingListDataGet(1, MyApplication.getInstance().getBaseSharePreference().readUserId());
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了相机多媒体的权限,需要时您可以在设置中自行开启,操作失败");
                }
            });
        }
    }

    //-----------------------权限请求------------------------------

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to PermissionUtil.onResult so the onAgree or onRefuse
        // listeners registered above are called.
        PermissionUtil.onResult(requestCode, grantResults);
    }
}
