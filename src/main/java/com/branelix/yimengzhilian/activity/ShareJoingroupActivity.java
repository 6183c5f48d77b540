/*
 * Handles an incoming shared link for joining a group buy. The link's data string is first saved
 * to shared preferences. If a user id is stored, joingroup reads and clears that saved link, pulls
 * id, goodId and type out of it with linkParamValueGet, and opens OrderSureActivity in join mode.
 * Otherwise the user is sent to login and the saved link stays until joingroup is called again.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.toast.ToastUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareJoingroupActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("参团");
        titleBar.leftBack(this);
        initView();
    }

    private void initView(){
        String data=getIntent().getDataString();
        // Saved before the login check so that the link survives a detour through login.
        MyApplication.getInstance().getBaseSharePreference().saveShareJoingroupExternaldata(data);
        if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId())){
            // caller 1 tells joingroup to finish this activity when it is done.
            joingroup(this,1);
        }else {
            showToast("您还没有登录");
            Intent i=new Intent(this, LoginActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_joingroup;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void postNetRequestTemplateMethod(){
        PostFormBuilder postBuilder = OkHttpUtils.post().url("").tag(this);
        postBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("TemplateActivity.postNetRequestTemplateMethod", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if(TextUtils.equals(obj.getString("return_code"),"success")){
                        JSONObject dataObj = obj.getJSONObject("data");
                        String xx = dataObj.getString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Consumes the saved link only once: it is cleared as soon as it is read, so a second call
     * finds nothing and opens nothing.
     */
    public static void joingroup(Context context,int caller){
        String data=MyApplication.getInstance().getBaseSharePreference().readShareJoingroupExternaldata();
        if (!TextUtils.isEmpty(data)) {
            // Cleared before parsing, so a link with missing fields is not retried later.
            MyApplication.getInstance().getBaseSharePreference().saveShareJoingroupExternaldata("");
            Log.e("SplashActivity","shareJoingroupEntrance.data="+data);

            // Turns the first "?" into "&" so that every parameter starts with "&"; for example,
            // "x?id=5&goodId=9&type=2" becomes "x&id=5&goodId=9&type=2".
            data=data.replace("?","&");
            String msg = linkParamValueGet(data,"id");
            String msg2 = linkParamValueGet(data,"goodId");
            String type=linkParamValueGet(data,"type");

            // All three values must be non-empty; with the example above this opens the order with
            // groupId "5", goodId "9" and type "2".
            if (!TextUtils.isEmpty(msg)&&!TextUtils.isEmpty(msg2)&&!TextUtils.isEmpty(type)){
                //开始参团
                ToastUtils.showShortToast("参团");
                Intent intent = new Intent(context, OrderSureActivity.class);
                intent.putExtra("goodId",msg2);
                // number and buyType are passed as ints, while the other extras are strings.
                intent.putExtra("number",1);
                intent.putExtra("type",type);
                intent.putExtra("buyType",1); // 1 参团

                intent.putExtra("groupId",msg);
                context.startActivity(intent);
            }else {
                ToastUtils.showShortToast("相关信息不存在跳转参团页面失败");
            }
        }

        //结束当前分享参加拼团页面
        if(caller==1) {
            // With caller 1 the context must be an Activity, or this cast throws
            // ClassCastException.
            Activity   a = (Activity) context;
            a.finish();
        }
    }

    /**
     * Returns the text after the first "&name=" up to the next "&" or the end of the string, or ""
     * if the name is absent or has no value. The leading "&" keeps "id" from matching inside
     * "&goodId="; for example, "&id=5&goodId=9" with "id" gives "5". A null or empty paramCode
     * searches for "&=".
     */
    public static String linkParamValueGet(String str,String paramCode){
        // link 类似 http://www.baidu.com?param1=11&param2=22&param3=33&param3=55
        String param = "";
        if (!TextUtils.isEmpty(paramCode)){
            param = paramCode;
        }
        String subStr = "&" + param + "=";// 以什么为开始
        int subStartIndx = str.indexOf(subStr); // 开始截取位置
        if (subStartIndx == -1) { // 开始位置不存在直接返回空白
            return "";
        }
        // The string ends right after "name=", as in "...&id=", so there is no value.
        if (str.substring(subStartIndx).length() == subStr.length()) { // 截取的字串全等于开头字串 直接返回空白
            return "";
        }
        str = str.substring(subStr.length() + subStartIndx);
        if (str.indexOf("&") != -1) { // 截取到&直接中断截取
            // An empty value such as "&id=&goodId=9" gives "" rather than the next parameter.
            if (str.indexOf("&") == 0) { //中间无值  param=&param2=2
                return "";
            }
            str = str.substring(0, str.indexOf("&"));
        }

        return str;
    }

}
