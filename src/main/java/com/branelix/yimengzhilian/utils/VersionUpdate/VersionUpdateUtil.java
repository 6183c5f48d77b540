package com.branelix.yimengzhilian.utils.VersionUpdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.branelix.yimengzhilian.utils.LogUtils;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the version server (a JSON object with versionCode, versionName, content and the apk's
 * url) whether a newer version exists, and if so offers it; "update" opens the apk's address.
 * Type 1 lets the user put the update off; any other type makes it required, so it is offered
 * again when the user comes back without updating.
 */
public class VersionUpdateUtil {

    private static VersionUpdateUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int requestCode = -1;
    private int type;
    private String apkUrl;
    private String message;

    public static synchronized VersionUpdateUtil getInstance() {
        if (instance == null) {
            instance = new VersionUpdateUtil();
        }
        return instance;
    }

    public void versionUpdate(final int requestCode, final int type, final Context context, String versionUrl, final Activity activity) {
        Request request = new Request.Builder().get().url(versionUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("VersionUpdateUtil", "versionUpdate.onFailure=" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    if (response.body() != null) {
                        response.body().close();
                    }
                    return;
                }
                String json = response.body().string();
                try {
                    JSONObject obj = new JSONObject(json);
                    int serverCode = Integer.parseInt(obj.get("versionCode").toString());
                    int localCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    if (serverCode <= localCode) {
                        return;
                    }
                    VersionUpdateUtil.this.requestCode = requestCode;
                    VersionUpdateUtil.this.type = type;
                    apkUrl = obj.optString("url");
                    String content = obj.optString("content");
                    message = "发现新版本 " + obj.optString("versionName") + (TextUtils.isEmpty(content) ? "" : "\n" + content);
                    handler.post(() -> showDialog(activity));
                } catch (Exception e) {
                    LogUtils.e("VersionUpdateUtil", "versionUpdate.onResponse_err=" + e);
                }
            }
        });
    }

    private void showDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("版本更新")
                .setMessage(message)
                .setCancelable(type == 1)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    if (TextUtils.isEmpty(apkUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(intent, requestCode);
                    }
                });
        if (type == 1) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * Called from the screen's onActivityResult: back from the update without updating, a
     * required update is offered again.
     */
    public void onActivityResult(Activity activity, int requestCode) {
        if (requestCode != this.requestCode || type == 1) {
            return;
        }
        showDialog(activity);
    }

    /**
     * Called from the screen's onDestroy: a dialog not yet shown for it is dropped.
     */
    public void destory(Activity activity) {
        handler.removeCallbacksAndMessages(null);
    }
}
