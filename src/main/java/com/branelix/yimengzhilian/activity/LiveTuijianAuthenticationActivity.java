/*
 * Shows the real-name verification state of the user whose id arrives in the "targetUserId" intent
 * extra. onCreate reads that extra, binds the three text views and then starts one GET to the
 * identity query endpoint. The callback shows either a masked name and ID number, or a grey "未认证"
 * (not verified) label together with the invite view. Requests are tagged with the activity so
 * that onDestroy can cancel them, and the error callback ignores cancelled calls. Problems are
 * reported through showToast, which builds a toast from a custom layout.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.bean.LiveRealnameRenzhengInfoBean;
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

public class LiveTuijianAuthenticationActivity extends Activity implements View.OnClickListener{

    private Context context;

    /**
     * User whose verification is queried, read once from the launching intent and sent as user_id;
     * it is null if the extra is absent.
     */
    private String targetUserId;

    /**
     * The first view shows either the masked name or the "not verified" label; the second shows
     * the masked ID number only when verification succeeded.
     */
    private TextView tv_realnameRenzheng_fullname,tv_realnameRenzheng_IDNumber;
    /**
     * Invite view, visible only in the not-verified state.
     */
    private TextView tv_realnameRenzheng_inviteRenzheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_tuijian_authentication);
        Method.fullScreen(this);
        context = this;
        // initData must run before initView, because initView starts the request that reads
        // targetUserId.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity so no late callback writes to the views;
        // a cancelled call that reports an error is dropped by the isCanceled check in onError.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initData() {
        targetUserId = getIntent().getStringExtra("targetUserId");

    }

    private void initView() {
        tv_realnameRenzheng_fullname = (TextView) findViewById(R.id.tv_realnameRenzheng_fullname);
        tv_realnameRenzheng_IDNumber = (TextView) findViewById(R.id.tv_realnameRenzheng_IDNumber);
        tv_realnameRenzheng_inviteRenzheng = (TextView) findViewById(R.id.tv_realnameRenzheng_inviteRenzheng);
        // The query is started as soon as the views are bound, so the layout's default text stays
        // on screen until the response arrives.
        getRealnameRenzhengInfo();
    }

    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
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
                            boolean success = TextUtils.equals(obj.getString("return_code"),"success");
                            if (success) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.optString("xx");
                            }
                        } catch (JSONException e) {
                            // json解析异常
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Builds a new custom-view toast on each call: message text goes into toast_tv, and the toast
     * is pinned to the top edge and pushed down by half the screen height (a 1920 px screen gives
     * a 960 px offset).
     */
    public void showToast(String message) {
        //LayoutInflater 类是代码实现中获取layout实例  主要用于动态加载属性。
        LayoutInflater inflater = LayoutInflater.from(this);
        //引入自定义布局
        View toastRoot = inflater.inflate(R.layout.toast, null);
        //找到Layout上的控件->textview
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        //设置土司内容
        mTextView.setText(message);

        Toast toastStart = new Toast(this);
        //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        //土司显示在从顶部降低1/2屏幕高度的位置
        toastStart.setGravity(Gravity.TOP, 0, height/2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    @Override
    public void onClick(View v) {

    }

    public void card_click(View view) {

    }

    /**
     * all_click and close_click both just close the screen; nothing in this class calls them, and
     * their public (View) signature is the form the android:onClick layout attribute requires.
     */
    public void all_click(View view) {
        finish();
    }

    public void close_click(View view) {
        finish();
    }

    /**
     * Fetches the identity record for targetUserId and switches the three views between the
     * verified and not-verified layouts; a success code with no record and a record whose status
     * is not "2" both end in the same not-verified state.
     */
    private void getRealnameRenzhengInfo() {
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("user_id", targetUserId);
        OkHttpUtils
                .get()
                .url("https://test.example/index.php?controller=identitycontrollers&action=queryidentity")
                .tag(this)
                .params(params1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Requests cancelled by onDestroy are skipped here, so no toast is shown
                        // for a screen that is already gone.
                        if (call.isCanceled()) return;
                        showToast("获取实名认证信息失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveMyauthenticationA","getRealnameInfo.onResponse="+response);
                        try {
                            JSONObject inf1 = new JSONObject(response);
                            // getString throws when return_code is missing, which lands in the
                            // outer catch and shows the generic failure toast.
                            String return_code1 = inf1.getString("return_code");
                            boolean success1 = TextUtils.equals(return_code1, "success");

                            if (success1) {
                                // The whole response is parsed a second time with Gson to get the
                                // typed data list; only the first record is read below.
                                LiveRealnameRenzhengInfoBean liveRealnameRenzhengInfoBean = new Gson().fromJson(response, LiveRealnameRenzhengInfoBean.class);
                                List<LiveRealnameRenzhengInfoBean.DataBean> dataBeans = liveRealnameRenzhengInfoBean.getData();
                                // A missing data array is turned into an empty list, so it falls
                                // into the same not-verified branch as an empty one.
                                if(dataBeans==null){
                                    dataBeans = new ArrayList<>();
                                }
                                if(dataBeans.size()==0){
                                    //未认证
                                    tv_realnameRenzheng_fullname.setText("未认证");
                                    tv_realnameRenzheng_fullname.setTextColor(Color.parseColor("#bbbbbb"));
                                    tv_realnameRenzheng_fullname.setVisibility(View.VISIBLE);
                                    tv_realnameRenzheng_IDNumber.setVisibility(View.GONE);
                                    tv_realnameRenzheng_inviteRenzheng.setVisibility(View.VISIBLE);
                                    tv_realnameRenzheng_inviteRenzheng.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                }else{
                                    // An empty or missing status defaults to "1", which is not
                                    // "2", so a record without a status is shown as not verified.
                                    String status = dataBeans.get(0).getStatus();
                                    if(TextUtils.isEmpty(status)){
                                        status = "1";
                                    }
                                    String name = dataBeans.get(0).getName();
                                    String id_number = dataBeans.get(0).getId_number();
                                    if(status.equals("2")){
                                        //认证成功了
                                        if(TextUtils.isEmpty(name)){
                                            name = "";
                                        }
                                        if(TextUtils.isEmpty(id_number)){
                                            id_number = "";
                                        }
                                        // Keeps only the first character of the name, e.g. a
                                        // three-character name becomes its first character plus
                                        // "**"; a one-character name becomes "***", and an empty
                                        // name stays empty.
                                        if(name.length()==1){
                                            name = "***";
                                        }else if(name.length()>1){
                                            name = name.substring(0,1)+"**";
                                        }
                                        //客户端对身份证号打码后显示
                                        if(id_number.length()>0 && id_number.length()<=3){
                                            id_number = "***";
                                        }else if(id_number.length()>0 && id_number.length()<=6){
                                            id_number = id_number.substring(0,3)+"***";
                                        }else if(id_number.length()>0 && id_number.length()<=10){
                                            id_number = id_number.substring(0,3)+"***"+id_number.substring(6);
                                        }else if(id_number.length()>0){
                                            // 11 or more characters keep the first 3 and
                                            // characters 7–10 and pad with eight asterisks, e.g.
                                            // "123456789012345678" gives "123***7890********".
                                            id_number = id_number.substring(0,3)+"***"+id_number.substring(6,10)+"********";
                                        }
                                        tv_realnameRenzheng_fullname.setText("姓名："+name);
                                        tv_realnameRenzheng_fullname.setTextColor(Color.parseColor("#555555"));
                                        tv_realnameRenzheng_fullname.setVisibility(View.VISIBLE);
                                        tv_realnameRenzheng_IDNumber.setText("身份证号："+id_number);
                                        tv_realnameRenzheng_IDNumber.setVisibility(View.VISIBLE);
                                        // The invite view is hidden because the user is already
                                        // verified.
                                        tv_realnameRenzheng_inviteRenzheng.setVisibility(View.GONE);
                                    }else{
                                        //未认证
                                        tv_realnameRenzheng_fullname.setText("未认证");
                                        tv_realnameRenzheng_fullname.setTextColor(Color.parseColor("#bbbbbb"));
                                        tv_realnameRenzheng_fullname.setVisibility(View.VISIBLE);
                                        tv_realnameRenzheng_IDNumber.setVisibility(View.GONE);
                                        tv_realnameRenzheng_inviteRenzheng.setVisibility(View.VISIBLE);
                                        tv_realnameRenzheng_inviteRenzheng.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                    }
                                }

                            } else {
                                // A return_code other than exactly "success" only produces a
                                // toast; the views keep their previous content.
                                showToast("获取实名认证信息异常,数据解析异常");
                            }
                        }catch (Exception ee){
                            showToast("获取实名认证信息异常");
                        }

                    }


                });
    }
}
