/*
 * OkHttp string callback base whose onError only prints the stack trace.
 */
package com.branelix.yimengzhilian.base;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public abstract class StrCallback extends StringCallback {
    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
    }
}
