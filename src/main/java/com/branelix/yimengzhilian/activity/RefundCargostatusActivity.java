/*
 * Shows a two-option goods-status picker as a full-screen overlay and returns the choice to the
 * starting activity. onCreate reads the earlier choice from intent extras in initData. initView
 * then binds the click targets and preselects an option, matching the text first and the index
 * second. Every selection change goes through createHuoWuStatusCheckItemIndexAndUi, which keeps
 * huoWuStatusCheckItemIndex and the two check icons in step. Tapping confirm returns that index
 * and its text with result code 1.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//货物状态
public class RefundCargostatusActivity extends Activity implements View.OnClickListener{
    private Context context;

    /**
     * The earlier choice passed in by the caller, kept as strings; initData makes sure neither is
     * null, so the equals and parsing in initView need no null checks.
     */
    String huowu_status_index = "";
    String huowu_status_text = "";

    //货物状态：数组
    private String[]  huoWuStatusStrs = new String[]{"已收到货","未收到货"};
    /**
     * Selected position in huoWuStatusStrs, or -1 while nothing is selected; confirm refuses to
     * return a result while it is -1.
     */
    private int huoWuStatusCheckItemIndex = -1;
    private ImageView iv_huowu_status1,iv_huowu_status2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_cargostatus);
        context = this;

        // initData must run before initView, because the preselection in initView reads the two
        // extras that initData normalizes.
        initData();
        initView();
    }

    private void initData() {
        huowu_status_index = getIntent().getStringExtra("huowu_status_index");
        // A missing or empty extra becomes an empty string; an empty index then fails to parse in
        // initView and leaves nothing preselected.
        if(TextUtils.isEmpty(huowu_status_index)) {
            huowu_status_index = "";
        }
        huowu_status_text = getIntent().getStringExtra("huowu_status_text");
        if(TextUtils.isEmpty(huowu_status_text)) {
            huowu_status_text = "";
        }
        LogUtils.e("RefundCargostatusActivity","initData huowu_status_index="+huowu_status_index+" huowu_status_text="+huowu_status_text);
    }

    private void initView() {
        findViewById(R.id.ll_huowu_status_ok).setOnClickListener(this);//货物状态--确定
        findViewById(R.id.ll_huowu_status1).setOnClickListener(this);//货物状态--已收到货
        findViewById(R.id.ll_huowu_status2).setOnClickListener(this);//未收到货

        // The icons are looked up before the preselection below, because
        // createHuoWuStatusCheckItemIndexAndUi draws on both of them.
        iv_huowu_status1 = (ImageView) findViewById(R.id.iv_huowu_status1);
        iv_huowu_status2 = (ImageView) findViewById(R.id.iv_huowu_status2);

        //自由维护:优先使用text匹配，匹配不到再用index
        for (int itemIndex=0;itemIndex< huoWuStatusStrs.length;itemIndex++) {
            String huoWuStatusStr = huoWuStatusStrs[itemIndex];
            if(huoWuStatusStr.equals(huowu_status_text)) {
                createHuoWuStatusCheckItemIndexAndUi(itemIndex);
                break;
            }
        }

        // The index fallback runs only when no text matched. For example, empty text with index
        // "1" selects the second option, and index "2" is out of range and ignored. A non-numeric
        // or empty index throws, the exception is swallowed, and the selection stays at -1.
        if(huoWuStatusCheckItemIndex==-1) {
            try {
                int itemIndex = Integer.valueOf(huowu_status_index);
                if(itemIndex>=0&&itemIndex<huoWuStatusStrs.length) {
                    createHuoWuStatusCheckItemIndexAndUi(itemIndex);
                }
            } catch (Exception e) {}
        }

        findViewById(R.id.rl_all).setOnClickListener(this);//最外层布局，覆盖全屏，点击后消失
        // Giving the bottom panel a listener makes it consume its own taps. onClick has no case
        // for its id, so taps inside the panel do nothing instead of reaching rl_all and closing
        // the screen.
        findViewById(R.id.ll_bottomModule).setOnClickListener(this);
    }



    /**网络请求模板方法  */
    private void getNetRequsetTemplateMethod() {
        //请求网络
        String url = "";
        Map<String,String> params = new LinkedHashMap<>();

        GetBuilder getBuilder = OkHttpUtils.get().url(url).tag(this);
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                //解析json string
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when return_code is absent, and the catch
                    // below prints that; the data object is read only when return_code equals
                    // success.
                    String return_code = jsonObject.getString("return_code");
                    if(TextUtils.equals(return_code,"success")) {
                        //成功
                        JSONObject data = jsonObject.getJSONObject("data");
                        String xx = data.optString("xx");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }




    /**
     * Builds a short toast from the custom toast layout and places it at the top, offset down by
     * half the screen height, so a 1920-pixel-high screen shows it 960 pixels down, near the
     * middle.
     */
    public void showToast(String message) {
        //填充布局
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        //填充数据
        TextView mTextView = (TextView) toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        //实例化toast
        Toast toastStart = new Toast(this);
        //获取屏幕高度
        int height = UIUtils.getScreenHeight();
        //Toast显示的位置
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        //Toast显示的时间，有两个值
        toastStart.setDuration(Toast.LENGTH_SHORT);
        //设置布局
        toastStart.setView(toastRoot);
        //显示
        toastStart.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all:
                finish();
                break;
            case R.id.ll_huowu_status_ok://货物状态 确定
                Intent intent = new Intent();

                // With nothing selected, the screen stays open and shows a hint toast instead of
                // returning a result.
                if(huoWuStatusCheckItemIndex==-1) {
                    showToast("请选择货物状态");
                    return;
                }
                // Both extras are sent as strings, in the same form as the extras read in
                // initData; position 0 returns "0" together with the first entry of
                // huoWuStatusStrs.
                intent.putExtra("index",""+huoWuStatusCheckItemIndex);
                intent.putExtra("text",""+ huoWuStatusStrs[huoWuStatusCheckItemIndex]);
                // Result code 1 is used rather than RESULT_OK, so the caller has to check for 1 to
                // read the choice.
                setResult(1,intent);
                LogUtils.e("RefundCargostatusActivity","setResult1.param index="+huoWuStatusCheckItemIndex+" text="+huoWuStatusStrs[huoWuStatusCheckItemIndex]);
                finish();
                break;
            case R.id.ll_huowu_status1:
                createHuoWuStatusCheckItemIndexAndUi(0);
            break;
            case R.id.ll_huowu_status2:
                createHuoWuStatusCheckItemIndexAndUi(1);

                break;
        }
    }

    /**
     * The only place the selection changes. It stores the index, then gives the matching row the
     * checked icon and the other row the unchecked one. Any value other than 0 or 1 would clear
     * both icons but still be stored, so callers pass only 0 or 1, since confirm indexes
     * huoWuStatusStrs with it.
     */
    private void createHuoWuStatusCheckItemIndexAndUi(int itemIndex) {
        huoWuStatusCheckItemIndex = itemIndex;

        iv_huowu_status1.setImageResource(itemIndex==0?R.drawable.refund_refundreason_checkicon: R.drawable.refund_refundreason_checknoicon);
        iv_huowu_status2.setImageResource(itemIndex==1?R.drawable.refund_refundreason_checkicon: R.drawable.refund_refundreason_checknoicon);
    }

}
