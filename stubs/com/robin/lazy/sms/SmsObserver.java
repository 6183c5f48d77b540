// Stand-in for the lazy sms helper (com.robin.lazy.sms): watches the SMS inbox; on a new message
// the filter picks the code out of it and the callback gets it on the main thread.
// Written from this project's calls.
package com.robin.lazy.sms;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class SmsObserver extends ContentObserver {
    private static final Uri SMS = Uri.parse("content://sms/");
    private static final Uri INBOX = Uri.parse("content://sms/inbox");
    private final Activity activity;
    private final SmsResponseCallback callback;
    private final VerificationCodeSmsFilter filter;

    public SmsObserver(Activity activity, SmsResponseCallback callback, VerificationCodeSmsFilter filter) {
        super(new Handler(Looper.getMainLooper()));
        this.activity = activity;
        this.callback = callback;
        this.filter = filter;
    }

    public void registerSMSObserver() {
        activity.getContentResolver().registerContentObserver(SMS, true, this);
    }

    public void unregisterSMSObserver() {
        activity.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        try (Cursor c = activity.getContentResolver().query(INBOX, new String[]{"address", "body"}, null, null, "date desc")) {
            if (c == null || !c.moveToFirst()) return;
            String code = filter.filter(c.getString(0), c.getString(1));
            if (code != null) callback.onCallbackSmsContent(code);
        } catch (SecurityException noReadSmsPermission) {
            // without READ_SMS the inbox cannot be read; the code is typed by hand
        }
    }
}
