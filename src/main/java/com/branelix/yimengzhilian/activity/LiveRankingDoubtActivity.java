/*
 * Shows a full-screen explanation of the ranking rules, choosing daily or weekly text from the
 * pageType intent extra. initData must run before initView because the text choice reads the field
 * initData sets. A styled toast helper and close handlers that finish the activity complete the
 * screen.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRankingDoubtActivity extends Activity implements View.OnClickListener {
    private Context context;

    private int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_ranking_doubt);
        Method.fullScreen(this);
        this.context = this;

        this.initData();
        this.initView();
    }

    private void initData() {
        // A missing extra yields -1, which initView treats like any other non-zero value.
        pageType = this.getIntent().getIntExtra("pageType", -1);
    }

    private void initView() {
        TextView tv_title = (TextView) this.findViewById(R.id.tv_title);
        TextView tv_title2 = (TextView) this.findViewById(R.id.tv_title2);
        // Only 0 selects the daily text; 1, -1 or any other value shows the weekly text, so a
        // caller that omits the extra gets the weekly version.
        if( pageType==0 ){
            tv_title.setText("日榜单简介");
            tv_title2.setText("每天0点起重新统计排名");
        }else{
            tv_title.setText("周榜单简介");
            tv_title2.setText("每周一0点起重新统计排名");
        }


    }

    //获取网络请求模板
    private void getNetRequsetTemplateMethod() {
        //==信息参数
        Map<String, String> params = new LinkedHashMap<>();

        GetBuilder getBuilder = OkHttpUtils.get();
        String url = "";
        RequestCall requestCall = getBuilder.url(url).tag(this).
                params(params).build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    if (TextUtils.equals(obj.getString("return_code"), "success")) {
                        JSONObject dataobj = obj.getJSONObject("data");
                        String xx = dataobj.optString("xx");


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void showToast(String message) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the toast view takes no layout params from a container.
        View v = inflater.inflate(R.layout.toast, null);
        TextView mTextView = (TextView) v.findViewById(R.id.toast_tv);
        mTextView.setText(message);
        Toast toastStart = new Toast(this);

        // Gravity TOP with a y offset of half the screen height puts the toast's top edge at
        // mid-screen; for a 1920-pixel screen the offset is 960.
        int height = UIUtils.getScreenHeight();
        toastStart.setGravity(Gravity.TOP, 0, height / 2);
        toastStart.setDuration(android.widget.Toast.LENGTH_SHORT);
        toastStart.setView(v);
        toastStart.show();
    }

    @Override
    public void onClick(View v) {

    }


    public void card_click(View view) {
    }


    /**
     * Both this and close_click finish the activity whichever view was clicked.
     */
    public void all_click(View view) {
        this.finish();
    }

    public void close_click(View view) {
        this.finish();
    }




}
