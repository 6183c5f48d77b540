package com.branelix.component.common.http.interceptor;

import com.branelix.component.common.http.Apis;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common parameters (the site id from Apis) to every request of the Retrofit client.
 */
public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder()
                .url(request.url().newBuilder().addQueryParameter("site_id", String.valueOf(Apis.INSTANCE.getSITE_ID())).build())
                .build());
    }
}
