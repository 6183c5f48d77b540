/*
 * Receives JPush broadcasts, logs their extras and acts on each by its action string.
 * Registration, rich-push and connection events are only logged. A received notification is
 * rebuilt and posted as a local notification with a bundled sound, and an opened one launches the
 * order list or the account screen. Android O and later post through a high-importance channel;
 * earlier versions use NotificationCompat. Custom messages go to a handler with an empty body.
 */
package com.branelix.yimengzhilian.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.branelix.yimengzhilian.MainActivity;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.activity.AccountActivity;
import com.branelix.yimengzhilian.activity.shop.ShopOrderListActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag used by every log call in this receiver.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from the branches below ends handling of this broadcast here, and it is
        // logged.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged here and is not stored.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                customNotify(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // A plain substring test on the raw extra JSON, so "order" anywhere counts. For
                // example, {"type":"order"} opens the order list and {"type":"news"} opens the
                // account screen. A missing extra makes contains throw, and the outer catch ends
                // handling.
                if (bundle.getString("cn.jpush.android.EXTRA").contains("order")){
                    Intent i=new Intent(context,ShopOrderListActivity.class);
                    i.putExtra("scheme","scheme");
                    // NEW_TASK is needed because a receiver's context is not an Activity.
                    // CLEAR_TOP brings back an existing instance of the target and drops the
                    // activities above it.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }else {
                    Intent i=new Intent(context, AccountActivity.class);
                    i.putExtra("scheme","scheme");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
        }
    }

    //打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "key:..., value:..." line per extra, so a whole broadcast can be logged as a
        // single message.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys are read with their typed getters; all other keys go through the
            // generic get.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra adds no lines and is only noted in the log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON field becomes its own line. For example, {"a":1,"b":"x"}
                    // yields "[a - 1]" and "[b - x]", both labelled with the extra key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On a parse error the extra adds nothing, and the remaining keys are still
                    // printed.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Custom messages are logged in onReceive and then dropped, since this method does nothing.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
    }

    private void customNotify(Context context, Bundle bundle) {
        // From API 26 a notification must name a channel, so those versions take the channel-based
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            customNotify2(context, bundle);
        } else {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setTicker(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            builder.setContentTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            builder.setContentText(bundle.getString("cn.jpush.android.ALERT"));
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.mipmap.logo);
            builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);
            Notification n = builder.build();
            // The sound is set on the built object and DEFAULT_SOUND is absent from the defaults,
            // so the bundled beep plays instead of the system tone.
            n.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.beep);
            n.flags |= Notification.FLAG_AUTO_CANCEL;

            // Tapping this local notification opens MainActivity, separately from the
            // NOTIFICATION_OPENED routing in onReceive.
            Intent resultIntent = new Intent(context, MainActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            } catch (Exception e) {

            }
            // The same id serves as the PendingIntent request code and the notification id. A push
            // with a new id gets its own entry; a repeated id replaces the earlier one.
            int id = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            n.contentIntent = resultPendingIntent;
            NotificationManager manger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manger.notify(id, n);
        }
    }

    private void customNotify2(Context context, Bundle bundle) {
        // Keeps the channel API, which exists only from API 26, behind a version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "极光推送8.0处理");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id is the package name, so every push shares one channel. Once a channel
            // exists, recreating it with the same id does not change its sound, vibration or
            // importance.
            String channelId = context.getPackageName();
            CharSequence channelName = "消息推送";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setLightColor(Color.RED);
            //是否允许震动
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            // Android reads this as alternating off/on times in milliseconds: wait 100, vibrate
            // 200, wait 300, and so on.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // Passing null audio attributes makes the channel sound play with the default
            // attributes.
            notificationChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.beep),null);
            //注册通道 id:channelId
            notificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder builder = new Notification.Builder(context, channelId);
            builder.setSmallIcon(R.mipmap.logo);
            builder.setContentTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            builder.setContentText(bundle.getString("cn.jpush.android.ALERT"));
            builder.setTicker(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            builder.setShowWhen(true);
            builder.setAutoCancel(true);
            Intent resultIntent = new Intent(context, MainActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            } catch (Exception e) {

            }

            // Request code 0 makes all notifications on this path share one PendingIntent.
            // FLAG_UPDATE_CURRENT then only refreshes extras, and resultIntent carries none.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            // A missing id yields 0, so such pushes replace each other.
            notificationManager.notify(bundle.getInt("cn.jpush.android.NOTIFICATION_ID"), builder.build());
        }
    }

}
