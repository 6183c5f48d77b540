/*
 * Shows a full-screen splash and waits three seconds on a background thread before choosing the
 * next screen. The thread compares the app version with the welcome version stored in shared
 * preferences and posts one of two messages to MyHandler. MyHandler sends a user with no stored
 * user id to the login screen or the register/login screen. Other users go to the shop main screen
 * or the regular main screen, and the splash then finishes. checkMessage asks the server for the
 * user's info, then routes on the error code and on any deep link in the launch intent.
 */
package com.branelix.yimengzhilian.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.MainActivity_g;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.shop.ShopReceptionActivity;
import com.branelix.yimengzhilian.activityv2.RegLogActivity;
import com.branelix.yimengzhilian.utils.SystemUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    private MyHandler handler;
    private Intent intent;
    private String action;

    // handler 消息常量
    private static final int MSG_START_MAIN_ACTIVITY = 1;       //启动app主页面
    /**
     * Both messages lead to the same main screen for a logged-in user; they differ only in the
     * screen shown when no user id is stored.
     */
    private static final int MSG_START_WELCOME_ACTIVITY = 2;       //启动app欢迎页面

    private Button mButtonShow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Closes this copy when the app already has a task and this start came from the launcher
        // as MAIN, so the existing task is shown instead of a new splash.
        if (!this.isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_splash);
        mButtonShow = (Button) findViewById(R.id.button_show);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /**
         * 创建主程序Handler对象
         */
        handler = new MyHandler(this);
        /**
         * 处理闪屏逻辑
         */
        intent = getIntent();
        dealSplash();
    }

    /**
     * 延时后根据版本发送跳转欢迎页面或主页面的消息
     */
    private void dealSplash() {
        // The three-second sleep runs on its own thread so the UI thread stays free to draw the
        // splash.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                    // Any mismatch between the current version and the stored welcome version
                    // selects the welcome message; an equal value selects the main message.
                    if (!SystemUtil.getVersion(SplashActivity.this).equals(MyApplication.getInstance().getBaseSharePreference().readWelcomeVer())) {
                        /**
                         * 当前版本与记录的欢迎页版本不同时显示欢迎页面
                         */
                        handler.sendEmptyMessage(MSG_START_WELCOME_ACTIVITY);
                    } else {
                        /**
                         * 其他时间直接显示主页面
                         */
                        handler.sendEmptyMessage(MSG_START_MAIN_ACTIVITY);
                    }
                } catch (InterruptedException e) {
                    // If the thread is interrupted during the sleep, no message is posted, so the
                    // splash is never left.
                    e.printStackTrace();
                }
                super.run();
            }
        }.start();
    }

    /**
     * 验证登录状态并处理外部链接跳转
     *
     * @param activity
     */
    private void checkMessage(final Activity activity) {
        // Posts with no parameters; the login state is judged only from the error_code in the
        // reply.
        OkHttpUtils
                .post()
                .url("http://wlht.example/index.php?controller=memberapi&action=getUserInfo")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is handled like an expired login: toast, open the
                        // login screen, close the splash.
                        Toast.makeText(activity, "登录过期,请重新登录", Toast.LENGTH_SHORT).show();
                        Intent mIntent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(mIntent);
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // optString yields an empty string when error_code is absent, so such
                            // a reply counts as not logged in; a body that is not JSON takes the
                            // same path through the catch.
                            JSONObject jsonObject = new JSONObject(response);
                            /**
                             * 用户已登录
                             */
                            if (jsonObject.optString("error_code").equals("0")) {
                                /**
                                 * 如果是外部链接跳转
                                 */
                                if (Intent.ACTION_VIEW.equals(action)) {
                                    // The scheme and data come from the intent saved in onCreate.
                                    // A gediaoshuo link is routed by its type query parameter:
                                    // goods, shop or regist.
                                    String scheme = intent.getScheme();
                                    Uri uri = intent.getData();
                                    if (scheme.equals("gediaoshuo") && uri != null) {
                                        String type = uri.getQueryParameter("type");
                                        if (TextUtils.equals("goods", type)) {
                                            Intent mIntent = new Intent(SplashActivity.this, GoodDetailsActivity.class);
                                            // The "scheme" extra tells the opened screen that it
                                            // was started from a link; goods and shop also receive
                                            // the link's id parameter.
                                            mIntent.putExtra("goodId", uri.getQueryParameter("id"));
                                            mIntent.putExtra("scheme", "scheme");
                                            startActivity(mIntent);
                                        } else if (TextUtils.equals("shop", type)) {
                                            Intent mIntent = new Intent(SplashActivity.this, ShopReceptionActivity.class);
                                            mIntent.putExtra("shopId", uri.getQueryParameter("id"));
                                            mIntent.putExtra("scheme", "scheme");
                                            startActivity(mIntent);
                                        } else if (TextUtils.equals("regist", type)) {
                                            Intent mIntent = new Intent(SplashActivity.this, InviteActivity.class);
                                            mIntent.putExtra("scheme", "scheme");
                                            startActivity(mIntent);
                                        }
                                        // Runs for every gediaoshuo link with data, even when the
                                        // type matched none of the three cases and no screen was
                                        // started.
                                        finish();
                                    }

                                } else {
                                    // A logged-in user without a VIEW action goes straight to the
                                    // regular main screen.
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                            } else {
                                Toast.makeText(activity, "登录过期,请重新登录", Toast.LENGTH_SHORT).show();
                                Intent mIntent = new Intent(SplashActivity.this, LoginActivity.class);
                                startActivity(mIntent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "登录过期,请重新登录", Toast.LENGTH_SHORT).show();
                            Intent mIntent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(mIntent);
                            finish();
                        }
                    }
                });
    }

    /**
     * 创建的主程序Handler内部类
     */
    public class MyHandler extends Handler {

        /**
         * Held weakly so a message still queued during the delay does not keep a closed splash
         * alive.
         */
        WeakReference<SplashActivity> weakReference;

        MyHandler(SplashActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = weakReference.get();
            // Drops the message if the splash was already closed or is closing, for example when
            // the user left during the three seconds.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            String isShop = MyApplication.getInstance().getBaseSharePreference().readSystemTypeIsShop();

            // A logged-in user with no stored account type is treated as a non-shop user.
            if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId()) && TextUtils.isEmpty(isShop)) {
                //已登录但未记录类型时按非商家处理
                isShop = "0";
            }

            // mainClass stays null only when isShop is empty. After the step above, that happens
            // only with no user id, and then both routes pick a login screen, so a null mainClass
            // is never started. Example: "1" gives MainActivity_g; "0" or any other value gives
            // MainActivity.
            Class mainClass = null;
            if (!TextUtils.isEmpty(isShop)) {
                if (isShop.equals("1")) {
                    //是商家
                    mainClass = MainActivity_g.class;
                } else {
                    mainClass = MainActivity.class;
                }
            }

            switch (msg.what) {
                case MSG_START_MAIN_ACTIVITY:
                    /**
                     * 跳转到APP主页面
                     */
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mButtonShow.setVisibility(View.INVISIBLE);
                        }
                    });
                    // With no stored user id the login screen opens; otherwise the main screen
                    // chosen above opens.
                    Intent mIntent1 = new Intent(SplashActivity.this, TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId()) ? LoginActivity.class : mainClass);
                    startActivity(mIntent1);
                    finish();
                    break;
                case MSG_START_WELCOME_ACTIVITY:
                    /**
                     * 未登录时跳转到注册登录页面
                     */
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                    // With no stored user id the register/login screen opens; a logged-in user
                    // gets the same main screen as the other message.
                    Intent mIntent2 = new Intent(SplashActivity.this, TextUtils.isEmpty(MyApplication.getInstance().getBaseSharePreference().readUserId()) ? RegLogActivity.class : mainClass);
                    startActivity(mIntent2);
                    finish();
                    break;
            }
            // Passed to the base Handler after routing.
            super.handleMessage(msg);
        }

    }

}
