/*
 * Settings screen. On creation it shows the current HTTP cache size, and its click handler routes
 * each row by view id to another screen, a toast or a confirm dialog. Logging out clears local
 * user data and restarts at LoginActivity with a fresh task. Clearing the cache shows a progress
 * dialog, does the clearing 500 ms later, and then sends message 1 to handler, which updates the
 * label and hides the progress dialog. The class also holds a version-check request and a locale
 * switcher that, like logout, restarts at LoginActivity.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.CacheTools;
import com.branelix.yimengzhilian.utils.NotificationsUtils;
import com.branelix.yimengzhilian.utils.SystemUtil;
import com.branelix.yimengzhilian.utils.UIUtils;
import com.branelix.yimengzhilian.utils.dialog.DialogUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.layout_update)
    LinearLayout layoutUpdate;
    @BindView(R.id.layout_inform)
    LinearLayout layoutInform;
    @BindView(R.id.layout_opinion)
    LinearLayout  layoutOpinion;
    @BindView(R.id.layout_about)
    LinearLayout  layoutAbout;
    @BindView(R.id.out_login) Button  outLogin;
    @BindView(R.id.layout_version)
    LinearLayout layoutVersion;
    @BindView(R.id.layout_safety)
    LinearLayout layoutSafety;
    @BindView(R.id.layout_clear)
    LinearLayout layoutClear;
    @BindView(R.id.tv_clear) TextView tvClear;
    @BindView(R.id.title_bar) EaseTitleBar titleBar;
    /**
     * Message 1 signals that the cache has been cleared; the label resets to "0KB" and the
     * progress dialog closes, and other `what` values are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                showToast(getResources().getString(R.string.set_clear_cache_success));
                tvClear.setText("0KB");
                CustomProgress.hideProgress();
            }
        }
    };
    /**
     * Whether notifications are enabled, read once in onCreate.
     */
    private boolean flag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle(getResources().getString(R.string.my_setting));
        titleBar.leftBack(this);
        tvClear.setTypeface(UIUtils.getTypeFace());
        // If reading the size throws, the label keeps the text from its layout.
        try {
            tvClear.setText(CacheTools.getHttpCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        flag = NotificationsUtils.isNotificationEnabled(this.getApplicationContext()); // 是否开启推送

    }

    /**
     * One handler serves all listed rows; the switch below picks the action by view id.
     */
    @OnClick({R.id.layout_version, R.id.layout_update, R.id.layout_inform,
            R.id.layout_opinion, R.id.layout_about, R.id.out_login, R.id.layout_clear, R.id.layout_safety})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_version://账号与安全
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.layout_update://版本更新
                // Shows this toast without contacting any server.
                showToast("当前版本已是最新版!");
                break;
            case R.id.layout_inform:
                startActivity(MyAddressActivity.class);
                break;
            case R.id.layout_opinion:
                startActivity(MyFeedbackActivity.class);
                break;
            case R.id.layout_about:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.out_login:
                DialogUtil.showCustomDialog(this, getResources().getString(R.string.set_whether_outLogin),
                        getResources().getString(R.string.sure),getResources().getString(R.string.my_call_cancel),
                        new DialogUtil.MyCustomDialogListener() {
                    @Override public void ok() {
                        // The logout request is asynchronous and not awaited, so local data is
                        // cleared and the login screen opens whatever the server answers.
                        outLogin();
                        MyApplication.getInstance().removeUserAllinfomation();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so
                        // Back cannot return to screens that were opened while logged in.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    @Override public void no() {

                    }
                });
                break;
            case R.id.layout_clear://清除缓存
                DialogUtil.showCustomDialog(this, getResources().getString(R.string.set_whether_cache),
                        getResources().getString(R.string.sure),getResources().getString(R.string.my_call_cancel),
                        new DialogUtil.MyCustomDialogListener() {
                            @Override
                            public void ok() {
                                // The progress dialog appears first; the clearing runs 500 ms
                                // later on the main thread through a Handler created in this
                                // callback.
                                CustomProgress.show(SettingActivity.this,
                                        getResources().getString(R.string.clearing), true, null);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CacheTools.clearAppCache(SettingActivity.this);
                                        // what = 1 matches the check in handleMessage, which
                                        // updates the UI after the clearing.
                                        handler.sendEmptyMessage(1);
                                    }
                                },500);
                            }
                            @Override
                            public void no() {
                            }
                        });
                break;
            case R.id.layout_safety://黑名单
                startActivity(BlackListActivity.class);
                break;
        }
    }

    /**
     * 退出登录
     */
    private void outLogin(){
        // The logout POST carries no parameters, and both callbacks are empty, so any failure is
        // silently ignored.
        PostFormBuilder postBuilder = OkHttpUtils.post().url("http://auth.example/index.php?controller=theapi&action=logout").tag(this);
        postBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    private void updateVersion(){
        // Sends system type "1" and the app's current version number.
        PostFormBuilder postBuilder = OkHttpUtils.post().url("http://api.example/index.php?api.php?m=data.visionUpdate").addParams("systemType", "1")
                .addParams("versionNumber", SystemUtil.getVersion(this)).tag(this);

        postBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // An errno of "0" means success; when is_update is "1", the "vision" field is
                    // read.
                    if(TextUtils.equals("0",obj.getString("errno"))){
                        if(obj.getString("is_update").equals("1")){ //更新
                            String vision = obj.getString("vision");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps a suffix code such as "_EN" to a Locale; an unmatched code leaves the current locale,
     * but the configuration is still updated and the app still restarts.
     */
    private void setLanguage(String str){
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        switch (str){
            case "_ZH":
                config.locale = Locale.CHINA;
                break;
            case "_EN":
                config.locale = Locale.ENGLISH;
                break;
            case "_JA":
                config.locale = Locale.JAPAN;
                break;
            case "_FR":
                config.locale = Locale.FRANCE;
                break;
            case "_ES":
                config.locale = new Locale("ES");
                break;
            case "_KO":
                config.locale = new Locale("KO");
                break;
            case "_IT":
                config.locale = new Locale("IT");
                break;
            case "_PT":
                config.locale = new Locale("PT");
                break;
            case "_DE":
                config.locale = Locale.GERMAN;
                break;
            case "_AR":
                config.locale = new Locale("AR");
                break;
            case "_RU":
                config.locale = new Locale("RU");
                break;
        }
        // Applies the locale to this Resources object, then restarts at LoginActivity with a
        // cleared task so that screens are built again under the new configuration.
        resources.updateConfiguration(config, dm);

        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
