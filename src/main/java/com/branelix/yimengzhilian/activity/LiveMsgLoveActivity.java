/*
 * Shows a mutual "like" message: the other user's avatar, nickname, like time and id arrive as
 * intent extras, and the screen shows both users' avatars, a caption with the nickname and a
 * prompt that includes the like time when it parses. Tapping the greeting view opens
 * LiveChatActivity for that user. initData must run before initView, because initView reads the
 * fields it fills. The time string goes through formattimeTurnJavatimestamp, which returns
 * Long.MIN_VALUE on any failure so the caller can fall back to the plain prompt.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息-有人喜欢
 *
 */
public class LiveMsgLoveActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private ImageView iv_headicon_loginUser;
    private ImageView iv_headicon_targetUser;
    private TextView tv_nickname;
    private TextView vOpenMsg;
    private TextView tv_time;

    private String targetUserAvatar;
    private String targetUserNickname;
    private String targetUserLovetime;
    private String targetUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;

        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        targetUserAvatar = getIntent().getStringExtra("targetUserAvatar");
        targetUserNickname = getIntent().getStringExtra("targetUserNickname");
        targetUserLovetime = getIntent().getStringExtra("targetUserLovetime");
        targetUserId = getIntent().getStringExtra("targetUserId");

        // Only the nickname is defaulted to empty, so the caption never shows the word null; the
        // other extras may stay null and are checked where they are used.
        if (TextUtils.isEmpty(targetUserNickname)) {
            targetUserNickname = "";
        }

    }

    private void initView() {
        iv_headicon_loginUser = (ImageView) findViewById(R.id.iv_headicon_loginUser);
        iv_headicon_targetUser = (ImageView) findViewById(R.id.iv_headicon_targetUser);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        vOpenMsg = (TextView) findViewById(R.id.vOpenMsg);
        tv_time = (TextView) findViewById(R.id.tv_time);

        // An empty stored avatar shows the bundled default image directly instead of starting a
        // Glide load.
        String loginUserHeadicon = MyApplication.getInstance().getBaseSharePreference().readAvatar();// 当前登录用户头像
        if (TextUtils.isEmpty(loginUserHeadicon)) {
            iv_headicon_loginUser.setImageResource(R.drawable.default_headicon);
        } else {
            // override(200, 200) decodes the image at 200 by 200 pixels, and the default headicon
            // stands in while loading and if the load fails.
            Glide.with(context)
                    .load(loginUserHeadicon)
                    .apply(new RequestOptions().override(200, 200).placeholder(R.drawable.default_headicon).error(R.drawable.default_headicon))
                    .into(iv_headicon_loginUser);
        }

        if (TextUtils.isEmpty(targetUserAvatar)) {
            iv_headicon_targetUser.setImageResource(R.drawable.default_headicon);
        } else {
            Glide.with(context)
                    .load(targetUserAvatar)
                    .apply(new RequestOptions().override(200, 200).placeholder(R.drawable.default_headicon).error(R.drawable.default_headicon))
                    .into(iv_headicon_targetUser);
        }
        tv_nickname.setText(targetUserNickname + "与你相互喜欢");

        if (TextUtils.isEmpty(targetUserLovetime)) {
            tv_time.setText("尽快回复，不要让关系疏远了");
        } else {
            long targetUserLovetimeLong = formattimeTurnJavatimestamp(targetUserLovetime);
            // Long.MIN_VALUE marks a time that could not be parsed, so a malformed time gives the
            // same prompt as a missing one.
            if (targetUserLovetimeLong == Long.MIN_VALUE) {
                tv_time.setText("尽快回复，不要让关系疏远了");
            } else {
                // The timestamp is in milliseconds; dividing by 1000 passes whole seconds as a
                // string, e.g. 90000 becomes "90".
                tv_time.setText(Method.getStandardDate2("" + targetUserLovetimeLong / 1000) + "，ta就给你点了赞\n尽快回复，不要让关系疏远了");
            }
        }

        // 打招呼
        vOpenMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // 打招呼
                    if (targetUserId != null && targetUserId.equals("undefined")) {
                        // The literal text undefined is blanked so the empty check below treats it
                        // like a null or empty id, which stops with a toast instead of opening a
                        // chat.
                        targetUserId = "";
                    }
                    if (TextUtils.isEmpty(targetUserId)) {
                        Toast.makeText(LiveMsgLoveActivity.this, "相关信息不存在无法操作", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The chat page receives the nickname as its title plus the target id and
                    // avatar; the avatar extra may be null.
                    Intent intent = new Intent(LiveMsgLoveActivity.this, LiveChatActivity.class);
                    intent.putExtra("pageTitle", targetUserNickname);
                    intent.putExtra("targetUserId", targetUserId);
                    intent.putExtra("targetUserHeadicon", targetUserAvatar);
                    startActivity(intent);

                }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_msg_love;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Posts the form params tagged with this activity; on a success return_code it reads data.xx
     * with getString, and a missing key throws JSONException, which is only printed.
     */
    private void postNetRequestTemplateMethod() {
        // 获取参数
        HashMap<String, String> params = new HashMap<>();

        String apiPost = "";

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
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
     * Turns a "yyyy-MM-dd HH:mm:ss" string into epoch milliseconds; a null time, a time without a
     * space or a non-numeric hour throws and ends in the Long.MIN_VALUE return.
     */
    private long formattimeTurnJavatimestamp(String time) {
        try {
            int targetHour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
            if (targetHour == 12) {
                // The splice assumes an 11-character date-and-space prefix, so the hour sits at
                // indexes 11-12: "yyyy-MM-dd 12:30:00" becomes "yyyy-MM-dd 13:30:00".
                time = time.substring(0, 11) + "13" + time.substring(13);
            }

            // hh is the 1-12 hour field, and with no AM/PM marker an hour of 12 parses as
            // midnight; 13 is accepted by the default lenient parse as 1 PM, so rewriting 12 to 13
            // and taking an hour off below yields noon, while hours 0-11 and 13-23 parse as
            // written.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date datee = format.parse(time);
            long longtime = datee.getTime();// 这样得到的longtime单位是：毫秒
            // 判断是否是12点，让晚一点的时间戳减去3600秒，得到新的时间
            if (targetHour == 12) {
                longtime = longtime - 1 * 60 * 60 * 1000;// 1 * 60 * 60 * 1000毫秒就是1小时
            }
            return longtime;
        } catch (Exception e) {

        }

        return Long.MIN_VALUE;
    }

}
