// Stand-in for the lazy sms helper (com.robin.lazy.sms): receives the code read from a new SMS.
package com.robin.lazy.sms;

public interface SmsResponseCallback {
    void onCallbackSmsContent(String callbackText);
}
