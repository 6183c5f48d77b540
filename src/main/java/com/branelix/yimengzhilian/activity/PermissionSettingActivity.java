/*
 * Lets the user toggle three per-contact settings for the user whose id came in the Intent; each
 * switch maps to an operation name sent to the server. Starting positions come from the no_look,
 * no_allow and is_goods_sysc extras. Each later toggle calls handleFriend, which posts the
 * operation and its new value while a progress dialog is shown. A reply that parses as JSON
 * triggers a SearchEvent on the default EventBus and a toast of the server's message. The third
 * switch's checked state is inverted relative to the value it sends.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.event.SearchEvent;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionSettingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.permission_text1)
    TextView permissionText1;
    @BindView(R.id.switch_button1)
    SwitchButton switchButton1;
    @BindView(R.id.permission_text2)
    TextView permissionText2;
    @BindView(R.id.switch_button2)
    SwitchButton switchButton2;
    @BindView(R.id.permission_text3)
    TextView permissionText3;
    @BindView(R.id.switch_button3)
    SwitchButton switchButton3;
    private String userId;
    private String no_look;
    private String no_allow;
    private String is_goods_sysc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.leftBack(this);
        titleBar.setTitle("设置权限");
        Intent intent = getIntent();
        // Without an Intent, all four fields stay null, which leaves every switch off and sends a
        // null follow_id.
        if (intent != null) {
            userId = intent.getStringExtra("userId");
             no_look = intent.getStringExtra("no_look");
             no_allow = intent.getStringExtra("no_allow");
             is_goods_sysc = intent.getStringExtra("is_goods_sysc");
        }
        // Checked states are set before any listener is attached, so restoring the starting
        // positions sends no request.
        switchButton1.setChecked(TextUtils.equals("1",no_look));
        switchButton2.setChecked(TextUtils.equals("1",no_allow));
        switchButton3.setChecked(TextUtils.equals("0",is_goods_sysc));
        switchButton1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( SwitchButton view,  boolean isChecked) {
                if (isChecked) {
                    handleFriend("no_look","1");
                } else {
                    handleFriend("no_look","0");
                }
            }
        });
        switchButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( SwitchButton view,  boolean isChecked) {
                if (isChecked) {
                    handleFriend("no_allow","1");
                } else {
                    handleFriend("no_allow","0");
                }
            }
        });
        // Inverted mapping: checked sends is_goods_sysc "0" and unchecked sends "1", matching the
        // start state where "0" means checked. For example, an extra of "1" starts off, and
        // turning the switch on posts op_value "0".
        switchButton3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( SwitchButton view,  boolean isChecked) {
                if (isChecked) {
                    handleFriend("is_goods_sysc","0");
                } else {
                    handleFriend("is_goods_sysc","1");
                }
            }
        });

    }

    /**
     * Posts follow_id, op_type and op_value as form parameters, in that insertion order kept by
     * the LinkedHashMap. The switch keeps its new position whatever the reply is, and the request
     * is tagged with this activity.
     */
    private void handleFriend(String key, String value) {
        // The dialog stays up until one of the two callbacks hides it.
        CustomProgress.show(this, "加载中...", true, null);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("follow_id", userId);
        map.put("op_type",key );
        map.put("op_value", value);
        OkHttpUtils.post().url("http://api.example/index.php?controller=memberapi&action=setFollowOtherItems")
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError( Call call,  Exception e,  int id) {
                        // Any failure shows the same timeout toast, whatever the actual exception
                        // was.
                        showToast("网络请求超时");
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }
                    @Override
                    public void onResponse( String response,  int id) {
                        // The dialog is hidden before parsing, so it closes even when the reply is
                        // not valid JSON.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            // If the reply does not parse, control lands in the catch: no event is
                            // posted and no toast appears.
                            JSONObject object = new JSONObject(response);
                            // Listeners for SearchEvent receive an event with empty text and the
                            // value 1 after each answered change.
                            EventBus.getDefault().post(new SearchEvent("",1));
                            // optString falls back to an empty string when "message" is absent.
                            showToast(object.optString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
