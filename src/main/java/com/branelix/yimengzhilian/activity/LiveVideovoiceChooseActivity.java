/*
 * Full-screen chooser between video and voice that reports the pick through a static
 * ChooseOkListener and then closes. video_click sends false and voice_click sends true to
 * chooseOkListen, and both then finish the activity. all_click closes without any callback. The
 * listener must be set through setChooseOkListener before either choice can report anything.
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

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveVideovoiceChooseActivity extends Activity implements View.OnClickListener {
    private Context context;
    /**
     * Static and never cleared in this class, so a listener set once stays in place for later
     * launches of this screen.
     */
    public static ChooseOkListener chooseOkListener;

    public static void setChooseOkListener(ChooseOkListener chooseOkListener) {
        LiveVideovoiceChooseActivity.chooseOkListener = chooseOkListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_videovoice_choose);
        Method.fullScreen(this);
        context = this;
        initView();
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {

    }

    private void getNetRequsetTemplateMethod() {
        Map<String, String> params = new LinkedHashMap<>();
        GetBuilder params1 = OkHttpUtils.get()
                .url("")
                .tag(this)
                .params(params);
        params1.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            String return_code = obj.getString("return_code");
                            if (TextUtils.equals(return_code, "success")) {
                                JSONObject data = obj.getJSONObject("data");
                                String xx = data.optString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A top-anchored custom toast offset by half the screen height, like the one in the image
     * chooser.
     */
    public void showToast(String text) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View toastRoot = inflater.inflate(R.layout.toast, null);
        TextView mTextView = toastRoot.findViewById(R.id.toast_tv);
        mTextView.setText(text);
        Toast toastStart = new Toast(this);
        int height = UIUtils.getScreenHeight();
        toastStart.setGravity(Gravity.TOP, 0, height
                / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(toastRoot);
        toastStart.show();
    }

    public void all_click(View view) {
        // Closes without calling the listener, so the caller gets no result for this exit.
        finish();
    }


    public void card_click(View view) {
    }

    public void video_click(View view) {
        // With no listener, the screen stays open and nothing is reported.
        if (chooseOkListener == null) {
            return;
        }
        chooseOkListener.chooseOkListen(false);
        finish();
    }

    public void voice_click(View view) {
        if (chooseOkListener == null) {
            return;
        }
        // true marks the voice choice; video_click passes false for video.
        chooseOkListener.chooseOkListen(true);
        finish();
    }

    //用来传递回调数据的接口
    public interface ChooseOkListener {
        void chooseOkListen(boolean isVoice);
    }
}
