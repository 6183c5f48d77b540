/*
 * Change-password screen whose two fields are bound by ButterKnife. Both watchers repeat one test
 * and only recolour the save button, gray or blue. save_click checks the password again on its
 * own: it must not be empty, must pass isAllNum and must match the confirmation. It then sends the
 * user id, the new password and the token added by Method.mapAddLiveToken as a GET request, and
 * shows either "成功" or the server's "data" text.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUpdatePwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_repwd)
    EditText et_repwd;
    @BindView(R.id.tv_save)
    TextView tv_save;


    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because ButterKnife looks the @BindView ids up in the current
        // content view, and this class never sets one itself.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("修改密码");
        titleBar.leftBack(this);
        initView();
    }

    private void initView() {
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both fields instead of the changed sequence, so whichever field changed,
                // the button reflects the combined state; by onTextChanged the new text is already
                // in place.
                String go_pwd = et_pwd.getText().toString();
                String pwd_again = et_repwd.getText().toString();
                // Gray when the password is empty or differs from the confirmation: "123" against
                // "12" is gray, "123" against "123" is blue.
                if(go_pwd.equals("")||!go_pwd.equals(pwd_again)){
                    tv_save.setBackgroundResource(R.drawable.live_updatepwd_submitbg_gray);
                }else{
                    tv_save.setBackgroundResource(R.drawable.live_updatepwd_submitbg_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Identical logic on the confirmation field; both watchers are needed because a change to
        // either field can flip the match.
        et_repwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String go_pwd = et_pwd.getText().toString();
                String pwd_again = et_repwd.getText().toString();
                if(go_pwd.equals("")||!go_pwd.equals(pwd_again)){
                    tv_save.setBackgroundResource(R.drawable.live_updatepwd_submitbg_gray);
                }else{
                    tv_save.setBackgroundResource(R.drawable.live_updatepwd_submitbg_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_update_pwd;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }

    private void postNetRequestTemplateMethod() {
        HashMap<String,String> params = new HashMap<>();

        OkHttpUtils
                .post()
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
                        LogUtils.e("TemplateActivity","postNetRequestTemplateMethod.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if(TextUtils.equals(obj.getString("return_code"),"success")){
                                JSONObject data = obj.getJSONObject("data");
                                String key = data.getString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The button colour blocks nothing, so every check is repeated here in a fixed order: empty,
     * then format, then match. "12a" therefore gets the format toast even when the two fields
     * differ.
     */
    public void save_click(View view) {
        HashMap<String,String> params = new HashMap<>();
        String pwd = et_pwd.getText().toString();
        String repwd = et_repwd.getText().toString();
        if(TextUtils.isEmpty(pwd)){
            showToast("密码不能为空");
            return;
        }
        if(!isAllNum(pwd)){
            showToast("密码格式不对");
            return;
        }
        if(!pwd.equals(repwd)){
            showToast("两次输入密码不一致");
            return;
        }
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("pwd",pwd);
        // Adds the token to the same map after user_id and pwd; a HashMap keeps no order, so only
        // the keys matter.
        Method.mapAddLiveToken(params);
        OkHttpUtils
                .get()
                .url("https://api.example/index.php?controller=theapi&action=user_pwd")
                .tag(this)//
                .params(params)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("操作失败,网络请求异常,请检查您的网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("LiveUpdatePwdActivity","save_click.onResponse="+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // On success the screen shows a toast and stays open; it does not
                            // finish.
                            if(TextUtils.equals(obj.getString("return_code"),"success")){
                                showToast("成功");
                            }else{
                                // On failure the server's "data" string becomes the message, with
                                // "操作失败" when it is empty; a missing key throws and ends in the
                                // parse-failure toast.
                                String data = obj.getString("data");
                                if(TextUtils.isEmpty(data)){
                                    data = "操作失败";
                                }
                                showToast(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("操作失败,数据解析异常");
                        }
                    }
                });
    }

    /**
     * Returns true only when every character parses alone as an integer: "0123" passes, while
     * "12a4" stops at 'a'. A lone sign such as "-" also fails, and empty input returns false
     * before the loop.
     */
    private boolean isAllNum(String str) {
        boolean result = true;
        if(TextUtils.isEmpty(str)){
            return false;
        }
        for(int i=0;i<str.length();i++){
            String single = str.substring(i,i+1);
            try{
                // Integer.valueOf accepts any Unicode decimal digit, so non-ASCII digits pass this
                // test as well.
                Integer.valueOf(single);
            }catch (Exception e){
                result = false;
                break;
            }
        }
        return result;
    }
}
