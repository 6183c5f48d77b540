/*
 * Shows the user's real-name verification status and sends them on to verify. Each onResume calls
 * getRealnameRenzhengInfo, which GETs the record for the stored user id and, on a success
 * return_code, parses it with Gson and redraws three text views from the first data entry. An
 * empty list shows the unverified state with a button into face verification, status 2 shows the
 * masked name and ID number and hides the button, and any other status offers to redo verification
 * with the stored details. Network failures, non-success codes and parse errors each end in a
 * toast.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.fp.FaceOnlineVerifyActivity;
import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.bean.LiveRealnameRenzhengInfoBean;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的认证
 *
 */
public class LiveMyauthenticationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.tv_realnameRenzheng_fullname)
    TextView tv_realnameRenzheng_fullname;
    @BindView(R.id.tv_realnameRenzheng_atonceRenzheng)
    TextView tv_realnameRenzheng_atonceRenzheng;
    @BindView(R.id.tv_realnameRenzheng_IDNumber)
    TextView tv_realnameRenzheng_IDNumber;

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects title_bar and the three status text views; it must come before the titleBar
        // calls below and before any response handler touches those fields.
        ButterKnife.bind(this);
        context = this;

        titleBar.setTitle("我的认证");
        titleBar.leftBack(this);

        initView();

    }


    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate reloads the status whenever this page comes back
        // to the front, for example after a verification screen closes.
        super.onResume();
        getRealnameRenzhengInfo();
    }

    private void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_myauthentication;
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 获取网络数据的方法
     */
    private void postNetRequestTemplateMethod() {
        // 获取参数
        HashMap<String, String> params = new HashMap<>();

        String apiPost = "";

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // Posts the form params tagged with this activity; on a success return_code it reads
        // data.xx with getString, and a JSONException from a missing key is only printed.
        postFormBuilder.url(apiPost)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                // 获取json对象根据具体返回格式取值
                                JSONObject dataJsonObj = jsonObject.getJSONObject("data");
                                String xxx = dataJsonObj.getString("xx");

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();


                        }
                    }
                });
    }




    /**
     * Public with a single View parameter, the signature a layout onClick attribute invokes; it
     * opens LiveNetcertificateActivity with no extras.
     */
    public void netcertificate_renzhengbtn_click(View view) {
        // 前往认证
            Intent intent = new Intent(context, LiveNetcertificateActivity.class);
            startActivity(intent);
    }











    /**
     * 获取个人实名认证信息
     */
    private void getRealnameRenzhengInfo() {
        // 获取参数
        HashMap<String,String> params = new HashMap<>();
        // The user id is read from shared preferences and sent as the user_id query parameter.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());// 用户id

        String apiGet = "https://api.example/index.php?controller=identitycontrollers&action=queryidentity";
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(apiGet)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only transport failures land here; a reply that arrives but is not
                        // success is reported by the toast in onResponse instead.
                        showToast("获取实名认证信息失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveMyauthenticationA", "getRealnameInfo.onResponse=" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String return_code = jsonObject.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                // The whole response is parsed again with Gson only after
                                // return_code is success; the org.json object serves just that
                                // check.
                                LiveRealnameRenzhengInfoBean realnameRenzhengInfoBean = new Gson().fromJson(response, LiveRealnameRenzhengInfoBean.class);
                                List<LiveRealnameRenzhengInfoBean.DataBean>
                                        dataBeans = realnameRenzhengInfoBean.getData();
                                // A missing data array counts as empty, so it shows the unverified
                                // state rather than failing.
                                if (dataBeans == null) dataBeans = new ArrayList<>();

                                if (dataBeans.size() == 0) {
                                    // 未认证
                                    tv_realnameRenzheng_fullname.getPaint().setFakeBoldText(true);
                                    tv_realnameRenzheng_fullname.setText("实名认证");
                                    tv_realnameRenzheng_fullname.setTextColor(Color.parseColor("#333333"));
                                    tv_realnameRenzheng_IDNumber.setText("未认证");
                                    tv_realnameRenzheng_IDNumber.setTextColor(Color.parseColor("#333333"));
                                    tv_realnameRenzheng_IDNumber.setVisibility(View.VISIBLE);
                                    tv_realnameRenzheng_atonceRenzheng.setText("立即认证");
                                    tv_realnameRenzheng_atonceRenzheng.setVisibility(View.VISIBLE);
                                    // setOnClickListener replaces any listener set by an earlier
                                    // response, so the button always follows the latest state.
                                    tv_realnameRenzheng_atonceRenzheng.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 人脸识别
                                            startActivity(FaceOnlineVerifyActivity.class);
                                        }
                                    });
                                } else {

                                    // Only the first data entry is read; an empty status defaults
                                    // to "1", which falls into the review-or-rejected branch.
                                    String status = dataBeans.get(0).getStatus();
                                    if (TextUtils.isEmpty(status)) status = "1";

                                    // name, id_number, obverse and reverse are never reassigned,
                                    // as they must be for the listener below to capture them;
                                    // masking works on the _pre copies so the unmasked values
                                    // reach the retry screen.
                                    String name = dataBeans.get(0).getName();// 真实姓名
                                    String id_number = dataBeans.get(0).getId_number();// 身份证号码
                                    // 身份证正面照
                                    String obverse = dataBeans.get(0).getObverse();
                                    // 身份证反面照
                                    String reverse = dataBeans.get(0).getReverse();



                                    if (status.equals("2")) {
                                        // 已认证，显示打码后的姓名和身份证号
                                        String name_pre = name;
                                        String id_number_pre = id_number;
                                        if (TextUtils.isEmpty(name_pre)) name_pre = "";
                                        if (TextUtils.isEmpty(id_number_pre)) id_number_pre = "";

                                        // Names keep only their first character: "AB" becomes
                                        // "A**", a one-character name becomes "***", and an empty
                                        // name stays empty.
                                        if (name_pre.length() == 1) {
                                            name_pre = "***";
                                        } else if (name_pre.length() > 1) {
                                            name_pre = name_pre.substring(0, 1)+"**";
                                        }
                                        // ID numbers are masked by length: 1-3 characters give
                                        // "***", 4-6 keep the first three ("12345" gives
                                        // "123***"), 7-10 replace indexes 3-5 ("1234567890" gives
                                        // "123***7890"), and longer ones keep indexes 0-2 and 6-9
                                        // then add eight stars, so an 18-character number stays 18
                                        // long; empty stays empty.
                                        if (id_number_pre.length() > 0 && id_number_pre.length() <= 3) {
                                            id_number_pre = "***";
                                        } else if (id_number_pre.length() > 0 && id_number_pre.length() <= 6) {
                                            id_number_pre = id_number_pre.substring(0, 3) + "***";
                                        } else if (id_number_pre.length() > 0 && id_number_pre.length() <= 10) {
                                            id_number_pre = id_number_pre.substring(0, 3) + "***" + id_number_pre.substring(6);
                                        } else if (id_number_pre.length() > 0) {
                                            id_number_pre = id_number_pre.substring(0, 3) + "***" + id_number_pre.substring(6, 10) + "********";
                                        }

                                        // Fake bold is switched off here and on in the other
                                        // branches because the same views are redrawn on every
                                        // refresh and keep the last setting.
                                        tv_realnameRenzheng_fullname.getPaint().setFakeBoldText(false);
                                        tv_realnameRenzheng_fullname.setText("姓名："+name_pre);
                                        tv_realnameRenzheng_fullname.setTextColor(Color.parseColor("#555555"));
                                        tv_realnameRenzheng_IDNumber.setText("身份证号："+id_number_pre);
                                        tv_realnameRenzheng_IDNumber.setTextColor(Color.parseColor("#555555"));
                                        tv_realnameRenzheng_IDNumber.setVisibility(View.VISIBLE);
                                        // Verified users get no action button, and GONE also frees
                                        // its space in the layout.
                                        tv_realnameRenzheng_atonceRenzheng.setVisibility(View.GONE);
                                    } else {
                                        // 未认证或审核中或审核失败的
                                        tv_realnameRenzheng_fullname.getPaint().setFakeBoldText(true);
                                        tv_realnameRenzheng_fullname.setText("实名认证");
                                        tv_realnameRenzheng_fullname.setTextColor(Color.parseColor("#333333"));
                                        // Every status other than 2, including the default "1",
                                        // gets this same text, so review in progress and rejection
                                        // look alike.
                                        tv_realnameRenzheng_IDNumber.setText("审核中或未通过");
                                        tv_realnameRenzheng_IDNumber.setTextColor(Color.parseColor("#333333"));
                                        tv_realnameRenzheng_IDNumber.setVisibility(View.VISIBLE);
                                        tv_realnameRenzheng_atonceRenzheng.setText("重新认证");
                                        tv_realnameRenzheng_atonceRenzheng.setVisibility(View.VISIBLE);
                                        tv_realnameRenzheng_atonceRenzheng.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 前往实名认证
                                                Intent intent = new Intent(context, LiveRealnameAuthenticationActivity.class);
                                                intent.putExtra("real_name", name);
                                                intent.putExtra("idnumber", id_number);
                                                intent.putExtra("card_img", obverse);
                                                intent.putExtra("card_img_back", reverse);
                                                // The retry screen is started with the stored name,
                                                // ID number and both card image values, plus
                                                // authenticationState 1 and caller "my".
                                                intent.putExtra("authenticationState", 1);
                                                intent.putExtra("caller", "my");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }

                            } else {
                                // Reached when return_code is present but not success; a missing
                                // return_code throws and ends in the generic toast below.
                                showToast("获取实名认证信息异常,数据解析异常");
                            }
                        } catch (Exception e) {
                            // Catching Exception rather than only JSONException also covers Gson
                            // parse errors and runtime errors while redrawing the views, all
                            // reported with this one toast.
                            showToast("获取实名认证信息异常");
                        }

                    }
                });
    }











}
