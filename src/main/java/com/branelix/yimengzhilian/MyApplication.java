package com.branelix.yimengzhilian;

import com.branelix.yimengzhilian.base.BaseSharePreferences;
import com.branelix.yimengzhilian.component_login.App;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The application. Holds the one preferences store, and gives OkHttpUtils a client whose cookies
 * (the server's login session) are kept in that store across starts.
 */
public class MyApplication extends App {

    private static MyApplication instance;
    private BaseSharePreferences baseSharePreference;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        baseSharePreference = new BaseSharePreferences();
        baseSharePreference.init(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        StringBuilder cookie = new StringBuilder();
                        for (Cookie c : cookies) {
                            cookie.append(cookie.length() == 0 ? "" : ";").append(c.name()).append('=').append(c.value());
                        }
                        if (cookie.length() > 0) {
                            for (String pair : baseSharePreference.readCookie().split(";")) {
                                String name = pair.split("=", 2)[0].trim();
                                boolean replaced = name.isEmpty();
                                for (Cookie c : cookies) {
                                    replaced |= c.name().equals(name);
                                }
                                if (!replaced) {
                                    cookie.append(';').append(pair);
                                }
                            }
                            baseSharePreference.saveCookie(cookie.toString());
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = new ArrayList<>();
                        for (String pair : baseSharePreference.readCookie().split(";")) {
                            Cookie cookie = Cookie.parse(url, pair);
                            if (cookie != null) {
                                cookies.add(cookie);
                            }
                        }
                        return cookies;
                    }
                })
                .build());
    }

    public BaseSharePreferences getBaseSharePreference() {
        return baseSharePreference;
    }

    /**
     * Logs out on this device: the session cookie, the account and every stored user value go.
     */
    public void removeUserAllinfomation() {
        getSharedPreferences("BASE_PF", MODE_PRIVATE).edit().clear().commit();
    }
}
