/*
 * Shows the live game layout after calling Method.fullScreen. It loads no data, because initView
 * is empty. The only working members are showToast, which shows a custom toast, and allClick,
 * which finishes the activity.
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//直播相关
public class LiveLiveGameActivity extends Activity implements View.OnClickListener {
    /**
     * The activity itself, stored in onCreate.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_live_game);
        // Method.fullScreen is called right after setContentView, once the layout is in place.
        Method.fullScreen(this);
        context = this;
        initView();
    }

    private void initView() {

    }

    private void getNetRequsetTemplateMethod(){

        Map<String, String> params = new LinkedHashMap<String, String>();

        OkHttpUtils.get().url("")
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject object = new JSONObject(response);
                            String return_code = object.getString("return_code");

                            if (TextUtils.equals(return_code,"success")){
                                JSONObject object_data = object.getJSONObject("data");
                                String XX = object_data.optString("xx");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void showToast(String content) {
        // Inflates R.layout.toast and puts the message into its toast_tv text view.
        LayoutInflater inflater1 = LayoutInflater.from(LiveLiveGameActivity.this);
        View view = inflater1.inflate(R.layout.toast, null);
        //获取布局中的文本
        TextView mTextView = (TextView) view.findViewById(R.id.toast_tv);
        mTextView.setText(content);
        //创建toast对象
        Toast toastStart = new Toast(LiveLiveGameActivity.this);
        int hff = UIUtils.getScreenHeight();
        // Gravity TOP with a y offset of half the screen height puts the toast's top edge at
        // mid-screen; a 2000-pixel screen gives an offset of 1000.
        toastStart.setGravity(Gravity.TOP, 0, hff / 2);//设置位置及X轴Y轴的偏移
        toastStart.setDuration(Toast.LENGTH_SHORT);
        //设置布局
        toastStart.setView(view);
        //显示toast
        toastStart.show();
    }


    @Override
    public void onClick(View v) {
    }

    public void allClick(View view) {
        // Finishes the activity, returning to whatever started it.
        finish();
    }

    public void cardClick(View view) {

    }
}
