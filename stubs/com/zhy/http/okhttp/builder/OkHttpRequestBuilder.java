// Stand-in for the okhttputils library (com.zhy): the common part of its request builders
// (url, tag, headers), written from this project's calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers = new LinkedHashMap<>(headers);
        return (T) this;
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    protected Request.Builder requestBuilder() {
        Request.Builder b = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // Entries whose value is null are dropped here instead of being passed on, since
            // okhttp's Request.Builder.addHeader rejects a null value.
            if (e.getValue() != null) b.addHeader(e.getKey(), e.getValue());
        }
        return b;
    }

    protected abstract Request buildRequest();

    public RequestCall build() {
        return new RequestCall(buildRequest());
    }
}
