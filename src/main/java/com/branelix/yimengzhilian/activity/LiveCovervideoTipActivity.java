/*
 * Full-screen tip shown before recording, with an underlined agreement link and a "got it"
 * checkbox. gotit_click toggles isGotit and swaps the check icon. immediately_recording_click
 * saves "1" or "0" to shared preferences and closes the screen. LiveCovervideo2Activity opens this
 * screen again whenever the stored value is empty or "0". It extends plain Activity, so it defines
 * its own showToast.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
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

import org.json.JSONObject;

public class LiveCovervideoTipActivity extends Activity implements View.OnClickListener{


    private Context context;

    /**
     * Starts false on every visit and lives only in memory. Leaving by Back stores nothing, so the
     * tip appears again next time.
     */
    private boolean isGotit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_covervideo_tip);
        Method.fullScreen(this);
        this.context = this;
        initView();
    }

    private void initView() {
        TextView tv_agreement = findViewById(R.id.tv_agreement);
        // The agreement text is underlined to look like a link, and tapping it opens
        // LivePersonaldynamicSLAActivity.
        tv_agreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,LivePersonaldynamicSLAActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * GET with the activity as tag; the LinkedHashMap keeps the query params in insertion order.
     * optString returns an empty string for a missing "xx" instead of throwing, and any other
     * exception is printed.
     */
    private void getNetRequsetTemplateMethod(){
        String url = "";
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.get()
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

                                String data = obj.getJSONObject("data").optString("xx");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * Inflates a custom toast layout and places it at the top, offset down by half the screen
     * height. On a 1920 px tall screen it sits 960 px from the top, about mid-screen.
     */
    public void showToast(String str) {
        View layout = LayoutInflater.from(LiveCovervideoTipActivity.this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) layout.findViewById(R.id.toast_tv);
        mTextView.setText(str);
        Toast toastStart = new Toast(LiveCovervideoTipActivity.this);
        int mScreenHeight = UIUtils.getScreenHeight();
        //setGravity用来设置Toast显示的位置，相当于xml中的android:gravity或android:layout_gravity
        toastStart.setGravity(Gravity.TOP, 0, mScreenHeight / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(layout);
        toastStart.show();
    }

    public void card_click(View view) {

    }

    public void all_click(View view) {
    }

    public void gotit_click(View view) {
        // The first tap sets true and shows the check icon; a second tap turns it back to false
        // and shows the unchecked icon.
        isGotit = !isGotit;
        ImageView iv_gotit = findViewById(R.id.iv_gotit);
        if(isGotit){
            iv_gotit.setImageResource(R.drawable.live_covervideo_tip_check);
        }else{
            iv_gotit.setImageResource(R.drawable.live_covervideo_tip_checkno);
        }
    }

    public void immediately_recording_click(View view) {

        // Checked stores "1", so LiveCovervideo2Activity skips this tip from then on; unchecked
        // stores "0", and the tip appears again on the next visit.
        MyApplication.getInstance().getBaseSharePreference().saveLiveCovervideoTipIsGotit(isGotit ? "1":"0");
        finish();
    }
}
