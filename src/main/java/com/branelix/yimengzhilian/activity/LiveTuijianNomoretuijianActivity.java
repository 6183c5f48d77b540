/*
 * Lets the viewer pick one of six reasons for no longer being recommended a given user, then sends
 * that choice to the server. Each reason row is a clickable container: onClick maps its id to an
 * index 0–5, and reasonCheckExe stores the index and redraws all six check icons so that only one
 * shows as checked. sure_click refuses to send until an index is chosen. It then turns the index
 * into the reason text and sends a GET to the shield endpoint with the current user id, the target
 * id and status "1". On a success code the screen closes.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTuijianNomoretuijianActivity extends Activity implements View.OnClickListener{

    private Context context;

    /**
     * Id of the user being shielded, read once from the launching intent and sent as touserid.
     */
    private String targetUserId;

    private ImageView iv_reason1;
    private ImageView iv_reason2;
    private ImageView iv_reason3;
    private ImageView iv_reason4;
    private ImageView iv_reason5;
    private ImageView iv_reason6;
    /**
     * -1 means no reason has been picked yet, and sure_click stops with a toast in that case;
     * after any row click it holds 0–5.
     */
    private int reasonCheckItemIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_tuijian_nomoretuijian);
        Method.fullScreen(this);
        context = this;
        initData();
        initView();
    }

    private void initData() {
        targetUserId = getIntent().getStringExtra("targetUserId");
    }

    private void initView() {
        // All six icons are bound before the row listeners are set, because the first click
        // redraws every icon.
        iv_reason1 = (ImageView) findViewById(R.id.iv_reason1);
        iv_reason2 = (ImageView) findViewById(R.id.iv_reason2);
        iv_reason3 = (ImageView) findViewById(R.id.iv_reason3);
        iv_reason4 = (ImageView) findViewById(R.id.iv_reason4);
        iv_reason5 = (ImageView) findViewById(R.id.iv_reason5);
        iv_reason6 = (ImageView) findViewById(R.id.iv_reason6);
        findViewById(R.id.ll_reason1).setOnClickListener(this);
        findViewById(R.id.ll_reason2).setOnClickListener(this);
        findViewById(R.id.ll_reason3).setOnClickListener(this);
        findViewById(R.id.ll_reason4).setOnClickListener(this);
        findViewById(R.id.ll_reason5).setOnClickListener(this);
        findViewById(R.id.ll_reason6).setOnClickListener(this);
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
        // Row ids map in order to indexes: ll_reason1 gives 0 through ll_reason6 gives 5; any
        // other id is ignored.
        switch (v.getId()){
            case R.id.ll_reason1:
                reasonCheckExe(0);
                break;
            case R.id.ll_reason2:
                reasonCheckExe(1);
                break;
            case R.id.ll_reason3:
                reasonCheckExe(2);
                break;
            case R.id.ll_reason4:
                reasonCheckExe(3);
                break;
            case R.id.ll_reason5:
                reasonCheckExe(4);
                break;
            case R.id.ll_reason6:
                reasonCheckExe(5);
                break;

        }
    }

    public void card_click(View view) {

    }

    public void all_click(View view) {
        finish();
    }

    /**
     * Records the chosen index and sets the checked drawable on the matching icon and the
     * unchecked one on the other five, e.g. index 2 checks only iv_reason3; clicking the same row
     * again keeps it checked, as there is no toggling off.
     */
    private void reasonCheckExe(int index) {
        reasonCheckItemIndex = index;
        int checkImgRes = R.drawable.live_tuijian_nomoretuijian_check;
        int checkImgResno = R.drawable.live_tuijian_nomoretuijian_checkno;
        iv_reason1.setImageResource(index==0?checkImgRes:checkImgResno);
        iv_reason2.setImageResource(index==1?checkImgRes:checkImgResno);
        iv_reason3.setImageResource(index==2?checkImgRes:checkImgResno);
        iv_reason4.setImageResource(index==3?checkImgRes:checkImgResno);
        iv_reason5.setImageResource(index==4?checkImgRes:checkImgResno);
        iv_reason6.setImageResource(index==5?checkImgRes:checkImgResno);
    }

    public void sure_click(View view) {
        Map<String, String> params = new LinkedHashMap<>();
        /**
         参数名	       必选	     备注
         userid	            是	     操作人的id
         touserid	            是	     被屏蔽人员的id
         case	            是	     屏蔽原因
         */
        if(reasonCheckItemIndex==-1){
            showToast("您还没有选择原因");
            return;
        }
        // The index order must match the row order, e.g. the third row gives index 2, which maps
        // to "重复推荐" (repeated recommendation).
        String reason = "";
        if(reasonCheckItemIndex==0){
            reason = "形象";
        }else if(reasonCheckItemIndex==1){
            reason = "不符合我的择偶条件";
        }else if(reasonCheckItemIndex==2){
            reason = "重复推荐";
        }else if(reasonCheckItemIndex==3){
            reason = "资料真实性";
        }else if(reasonCheckItemIndex==4){
            reason = "对方要求太高";
        }else if(reasonCheckItemIndex==5){
            reason = "其他原因";
        }
        // Catches an index with no reason text, so a request is never sent with an empty case.
        if(TextUtils.isEmpty(reason)){
            showToast("您选择的原因不存在,请重新选择");
            return;
        }
        // The acting user's id comes from the shared-preference store held by MyApplication.
        params.put("userid", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("touserid", targetUserId);
        params.put("case", reason);
        // status is always sent as "1" from this screen.
        params.put("status","1");
        // The map is passed to Method.mapAddLiveToken before the request is built, so whatever it
        // puts there goes out with this request.
        Method.mapAddLiveToken(params);
        OkHttpUtils
                .get()
                .url("http://test.example/index.php?controller=liveman&action=shield")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport failure only shows a toast; the screen stays open so the
                        // user can press confirm again.
                        showToast("操作失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logs the raw server reply for debugging.
                        Log.e("直播-推荐不再推荐此人页面","sure_click.response="+response);
                        try {
                            JSONObject inf1 = new JSONObject(response);
                            String return_code1 = inf1.getString("return_code");
                            boolean success1 = TextUtils.equals(return_code1, "success");
                            // Only an exact "success" code closes the screen, after the toast is
                            // queued.
                            if (success1) {
                                showToast("操作成功");
                                finish();
                            }
                            else {
                                showToast("操作异常");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            showToast("操作异常");
                        }

                    }


                });
    }

    /**
     * Closes the screen without sending anything.
     */
    public void cancel_click(View view) {
        finish();
    }
}
