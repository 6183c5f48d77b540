/*
 * Starts LiveTestActivity in one of three ways, using the text typed into four fields. The direct
 * button sends only a voice flag. The anchor button also sends the room and user ids. The audience
 * button also sends the anchor's user id. Each button with required fields checks them, and if one
 * is empty it shows a custom toast and stays on this screen. Otherwise it passes the extras and
 * finishes this activity. Views are looked up by hand in initView after setContentView.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTestRoleActivity extends Activity implements View.OnClickListener {

    private Context context;

    private View btn_directAccess;
    private View btn_anchor;
    private View btn_audience;
    private EditText et_roomId;
    private EditText et_userId;
    private EditText et_anchorUserId;
    private EditText et_mode_videovoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before initView, because the findViewById calls there search
        // this layout and would return null without it.
        setContentView(R.layout.live_activity_test_role);

        context = this;

        initView();
    }

    private void initView() {

        btn_directAccess = findViewById(R.id.btn_directAccess);
        btn_anchor = findViewById(R.id.btn_anchor);
        btn_audience = findViewById(R.id.btn_audience);
        et_roomId = (EditText) findViewById(R.id.et_roomId);
        et_userId = (EditText) findViewById(R.id.et_userId);
        et_anchorUserId = (EditText) findViewById(R.id.et_anchorUserId);
        et_mode_videovoice = (EditText) findViewById(R.id.et_mode_videovoice);

        btn_directAccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, LiveTestActivity.class);
                // isVoice is false only when the mode field holds exactly "1". Any other text,
                // including "0" or nothing, gives true.
                intent.putExtra("isVoice", et_mode_videovoice.getText().toString().equals("1") ? false : true);
                startActivity(intent);
                // Finishing removes this screen, so going back from LiveTestActivity does not land
                // here.
                finish();
            }
        });

        btn_anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The anchor path needs both the room id and the user id. Either one empty aborts
                // with a toast before any Intent is built.
                if (TextUtils.isEmpty(et_roomId.getText().toString()) || TextUtils.isEmpty(et_userId.getText().toString())) {
                    showToast("房间id或用户id不能为空");
                    return;
                }

                Intent intent = new Intent(context, LiveTestActivity.class);
                intent.putExtra("isVoice", et_mode_videovoice.getText().toString().equals("1") ? false : true);
                intent.putExtra("roomId", et_roomId.getText().toString());
                intent.putExtra("userId", et_userId.getText().toString());
                // roleCode 0 marks the anchor launch, and the audience button sends 1. This is the
                // only extra that tells the two paths apart, apart from anchorUserId.
                intent.putExtra("roleCode", 0);
                startActivity(intent);
                finish();
            }
        });

        btn_audience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The audience path needs the anchor's user id as well as the room and user ids,
                // so any of the three being empty aborts with a toast.
                if (TextUtils.isEmpty(et_roomId.getText().toString()) || TextUtils.isEmpty(et_userId.getText().toString())
                        || TextUtils.isEmpty(et_anchorUserId.getText().toString())) {
                    showToast("房间id或用户id或主播用户id不能为空");
                    return;
                }

                Intent intent = new Intent(context, LiveTestActivity.class);
                intent.putExtra("isVoice", et_mode_videovoice.getText().toString().equals("1") ? false : true);
                intent.putExtra("roomId", et_roomId.getText().toString());
                intent.putExtra("userId", et_userId.getText().toString());
                intent.putExtra("anchorUserId", et_anchorUserId.getText().toString());
                intent.putExtra("roleCode", 1);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }

    /**
     * Issues a GET to url with params in insertion order. On a "success" return_code it reads
     * data.xx with optString, which gives a default instead of throwing when the key is missing.
     * Malformed JSON still lands in the catch.
     */
    private void getNetRequsetTemplateMethod() {
        String url = "";

        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils.get().url(url).tag(this)
                .params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);

                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                JSONObject jsonO = obj.getJSONObject("data");
                                String xx = jsonO.optString("xx");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Inflates the toast layout, puts text into its toast_tv, and shows it briefly as a custom
     * Toast view in place of the default look.
     */
    public void showToast(String text) {

        View view = LayoutInflater.from(this).inflate(R.layout.toast, null);
        TextView mTextView = (TextView) view.findViewById(R.id.toast_tv);
        mTextView.setText(text);

        Toast toastStart = new Toast(this);
        int displayerHeight = UIUtils.getScreenHeight();
        // Anchored to the top with a y-offset of half the screen height, the toast appears near
        // the middle. For example, on a 1920-pixel-tall screen the offset is 960.
        toastStart.setGravity(Gravity.TOP, 0, displayerHeight / 2);
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setView(view);
        toastStart.show();
    }

    public void card_click(View view) {

    }

    /**
     * Takes a View so it matches the method signature Android uses for click handlers declared in
     * a layout; it just closes this screen.
     */
    public void all_click(View view) {
        finish();
    }
}
