/*
 * Keeps one process-wide Retrofit. init builds it from a base URL, and getInstance returns it but
 * throws if init never ran. Requests go through Gson conversion, RxJava2 call adapters and an
 * OkHttp client with ParamsInterceptor followed by body-level logging.
 */
package com.branelix.component.common.http

import com.google.gson.Gson
import com.branelix.component.common.http.interceptor.ParamsInterceptor

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HttpClient private constructor(baseUrl: String) {
    companion object {
        @Volatile
        private var instance: HttpClient? = null

        @JvmStatic
        fun init(baseUrl: String): HttpClient {
            // Double-checked locking: the volatile read skips the lock once an instance exists.
            // The second check inside the lock stops two threads from both creating one. Calls
            // after the first ignore their baseUrl.
            var tempInstance = instance
            if (tempInstance == null) {
                synchronized(this) {
                    tempInstance = instance
                    if (tempInstance == null) {
                        val newInstance = HttpClient(baseUrl)
                        instance = newInstance
                        tempInstance = newInstance
                    }
                }
            }
            return tempInstance!!
        }

        @JvmStatic
        fun getInstance(): HttpClient = instance!!
    }

    private fun okClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // Interceptors run in the order they are added, so the logger sees each request after
            // ParamsInterceptor has changed it.
            addInterceptor(ParamsInterceptor())
            addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }.build()
    }

    val client: Retrofit = Retrofit.Builder().apply {
        addConverterFactory(GsonConverterFactory.create(Gson()))
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        baseUrl(baseUrl)
        client(okClient())
    }.build()
}
