/*
 * Wraps a ShareSDK Platform login. login() looks up the platform by the name set earlier, attaches
 * a listener and calls showUser. Every outcome, including an unknown platform name, is posted to
 * the main thread. The platform name is read when login() runs; the listener is read each time a
 * posted result is delivered.
 */
package com.branelix.yimengzhilian.utils.thirdlogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Logs in through a third-party platform (for example "Wechat"): asks the platform for the user,
 * which authorises first when needed, and reports the outcome to the OnLoginListener on the main
 * thread.
 */
public class LoginApi {

    private String platform;
    private OnLoginListener loginListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(Context context) {
        Platform plat = ShareSDK.getPlatform(platform);
        // An unknown name reaches onFailed asynchronously, the same way the other outcomes do.
        if (plat == null) {
            handler.post(() -> {
                if (loginListener != null) {
                    loginListener.onFailed();
                }
            });
            return;
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform plat, int action, final HashMap<String, Object> res) {
                handler.post(() -> {
                    if (loginListener != null) {
                        // Reports the name given to setPlatform, not plat, together with the user
                        // data map the platform returned.
                        loginListener.onLogin(platform, res);
                    }
                });
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
                handler.post(() -> {
                    if (loginListener != null) {
                        loginListener.onFailed();
                    }
                });
            }

            @Override
            public void onCancel(Platform plat, int action) {
                handler.post(() -> {
                    if (loginListener != null) {
                        loginListener.onCancel();
                    }
                });
            }
        });
        // Null asks for the authorised account's own user data.
        plat.showUser(null);
    }
}
