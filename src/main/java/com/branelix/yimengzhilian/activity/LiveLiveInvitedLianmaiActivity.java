/*
 * Shows an anchor's lianmai invitation, with a refuse button that counts down from 15 and refuses
 * on its own when it reaches zero. Accepting first checks microphone and then camera permission,
 * then fetches the current lianmai list, and sends a status request only when that list has fewer
 * than 9 entries. A refusal from the button, from Back or from the countdown, and an accept that
 * succeeds, all end by calling the static pageCloseListener and finishing. The flags
 * isExedAcceptLianmai and refuseLianmaiExenum keep the countdown, refuse and accept paths from
 * overlapping.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveLiveAskLianmaiListBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//连麦邀请信息，选择接受与拒绝
public class LiveLiveInvitedLianmaiActivity extends Activity implements View.OnClickListener {

    private Context context;
    private String live_id;
    private String live_count;
    private String anchor_userId;
    private String anchor_userName;
    private TextView tv_refuse;
    private TextView tv_userName;
    /**
     * Static, so one listener is shared by every instance of this page and stays set after the
     * page closes; it runs on refusal and after a successful accept.
     */
    public static PageCloseListener pageCloseListener;
    public interface PageCloseListener {
        void pageCloseListen();
    }

    public static void setPageCloseListener(PageCloseListener pageCloseListener) {
        LiveLiveInvitedLianmaiActivity.pageCloseListener = pageCloseListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_invitedlianmai);
        Method.fullScreen(this);
        context = this;

        initData();
        initView();
    }

    private void initData() {
        // live_id and live_count go to both server requests, anchor_userId is sent as live_user,
        // and anchor_userName is used only for display.
        live_id = getIntent().getStringExtra("live_id");
        live_count = getIntent().getStringExtra("live_count");
        anchor_userId = getIntent().getStringExtra("anchor_userId");
        anchor_userName = getIntent().getStringExtra("anchor_userName");
    }

    private void initView() {
        tv_refuse = findViewById(R.id.tv_refuse);
        tv_userName = findViewById(R.id.tv_userName);
        tv_userName.setText(anchor_userName);
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseLianmai();
            }
        });

        // The countdown starts only after tv_refuse is bound, because every tick rewrites that
        // view's text.
        countdownEntrance();
    }

    //网络请求模板方法
    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        GetBuilder getBuilder = OkHttpUtils.get().url("").tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        JSONObject objData = obj.getJSONObject("data");
                        String xx = objData.optString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Throttles showToast: after one toast is shown, any further calls within 2 seconds are
     * dropped rather than queued.
     */
    private boolean isExeShowToast = false;

    public void showToast(String message) {
        if (isExeShowToast) {
            return;
        }
        isExeShowToast = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isExeShowToast = false;
            }
        }, 2000);//2秒后执行Runnable中的run方法

        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);
        toastStart.setGravity(Gravity.TOP, 0, UIUtils.getScreenHeight() / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @Override
    public void onClick(View v) {
    }

    public void card_click(View view) {
    }

    public void all_click(View view) {
    }

    /**
     * Seconds left before an automatic refusal. Each tick decrements it before showing it, so the
     * label reads 14 down to 0, and the refusal fires about 15 seconds after the page opens.
     */
    private int countdownMaxSecond = 15;
    /**
     * A single message code, used both to post each tick and to remove pending ticks in onDestroy.
     */
    private final int countdownHandlerWhat;
    {
        countdownHandlerWhat = 0;
    }
    /**
     * Created on the thread that builds the activity, so each tick runs there and may update
     * tv_refuse directly.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdownHandlerExe();
        }
    };

    private void countdownEntrance() {
        countdownHandler.sendEmptyMessageDelayed(countdownHandlerWhat, 1000);
    }

    private void countdownHandlerExe() {
        // Once the user has tapped accept, the countdown stops for good, and no further tick is
        // posted.
        if (isExedAcceptLianmai) {
            return;
        }
        countdownMaxSecond--;
        tv_refuse.setText("残忍拒绝" + "(" + countdownMaxSecond + ")");
        // Reaching zero refuses automatically. Otherwise the next tick is posted one second later,
        // so only one tick is ever pending.
        if (countdownMaxSecond == 0) {
            refuseLianmai();
        } else {
            countdownHandler.sendEmptyMessageDelayed(countdownHandlerWhat, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops any tick still pending, so the countdown cannot run after the activity has
            // been destroyed.
            countdownHandler.removeMessages(countdownHandlerWhat);
        } catch (Exception ex) {
        }
    }

    public void ok_click(View view) {
        audienceLivePermissionAsk();
    }

    private int refuseLianmaiExenum = 0;

    /**
     * Synchronized and counted so that only the first refusal, whether from the button, Back or
     * the countdown, notifies the listener and finishes. The count also blocks acceptLianmai2 and
     * its response from closing the page a second time.
     */
    private synchronized void refuseLianmai() {
        refuseLianmaiExenum++;
        if (refuseLianmaiExenum > 1) {
            return;
        }
        if (pageCloseListener != null) {
            pageCloseListener.pageCloseListen();
        }
        finish();
    }

    private boolean isExedAcceptLianmai = false;

    private void acceptLianmai() {
        // Set before the request, so the countdown stops while the server is still answering.
        isExedAcceptLianmai = true;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("live_id", live_id);
        params.put("live_count", live_count);
        Method.mapAddLiveToken(params);
        String url = "http://live.example/index.php?controller=live&action=lianmai_dq";
        GetBuilder getBuilder = OkHttpUtils.get().url(url).tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("操作失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // Every "false," in the body is removed before it is parsed, so both the
                // JSONObject check and the Gson mapping see the stripped text.
                if (!TextUtils.isEmpty(response)) {
                    response = response.replace("false,", "");
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        LiveLiveAskLianmaiListBean liveLiveAskLianmaiListBean = new Gson().fromJson(response, LiveLiveAskLianmaiListBean.class);
                        List<LiveLiveAskLianmaiListBean.DataBean> data = liveLiveAskLianmaiListBean.getData();
                        // A missing data array counts as an empty list, so the capacity check
                        // passes and the accept goes ahead.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Nine or more entries means the list is full and the accept stops here;
                        // with 8 or fewer, the status request is sent.
                        if (data.size() >= 9) {
                            showToast("连麦中人数已满");
                        } else {
                            acceptLianmai2();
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

    private void acceptLianmai2() {
        // Skips the status request if a refusal has already happened while the list query was in
        // flight.
        if (refuseLianmaiExenum > 0) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteid", "1");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("q_live_id", "");
        params.put("status", "1");
        params.put("live_id", live_id);
        params.put("live_user", anchor_userId);
        params.put("live_count", live_count);
        params.put("type", "2");
        Method.mapAddLiveToken(params);
        String url = "http://live.example/index.php?controller=live&action=lianmai_status";
        GetBuilder getBuilder = OkHttpUtils.get().url(url).tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("操作失败");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        // Checked again because a refusal can land while this request is pending;
                        // in that case refuseLianmai has already notified the listener and
                        // finished the page.
                        if (refuseLianmaiExenum > 0) {
                            return;
                        }
                        if (pageCloseListener != null) {
                            pageCloseListener.pageCloseListen();
                        }
                        finish();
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

    @Override
    public void onBackPressed() {
        refuseLianmai();
    }

    //权限处理逻辑
    private void audienceLivePermissionAsk() {
        // Marks the accept before any permission prompt, so the countdown cannot refuse while a
        // system dialog is showing.
        isExedAcceptLianmai = true;
        // Microphone comes first; only when it is granted, now or through the agree callback, does
        // the flow move on to the camera check. A refusal shows a toast and leaves the page open.
        if (!PermissionUtil.permissionWhetherAllowed(LiveLiveInvitedLianmaiActivity.this, PermissionUtil.MICROPHONE)) {
            PermissionUtil.req(LiveLiveInvitedLianmaiActivity.this, PermissionUtil.MICROPHONE);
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

            return;
        }

        audienceLivePermissionAsk2();
    }

    private void audienceLivePermissionAsk2() {
        // The same pattern for the camera; acceptLianmai runs only once both permissions are held.
        if (!PermissionUtil.permissionWhetherAllowed(LiveLiveInvitedLianmaiActivity.this, PermissionUtil.CAMERA)) {
            PermissionUtil.req(LiveLiveInvitedLianmaiActivity.this, PermissionUtil.CAMERA);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    acceptLianmai();
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了相机多媒体的权限,需要时您可以在设置中自行开启,操作失败");
                }
            });
            return;
        }

        acceptLianmai();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands each permission result to PermissionUtil.onResult after the framework's own
        // handling.
        PermissionUtil.onResult(requestCode, grantResults);
    }
}
