/*
 * Retrofit service for the login flow: sending an SMS code, SMS or password login, token lookup,
 * code check, phone lookup and WeChat login. Each call returns an RxJava Observable, so a request
 * is made only when something subscribes to it.
 */
package com.branelix.yimengzhilian.component_login.apis

import com.google.gson.JsonObject
import com.branelix.component.common.entity.ResponseBody
import com.branelix.yimengzhilian.component_login.entity.TokenEntity
import com.branelix.yimengzhilian.component_login.entity.UserEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative, so the base URL must come from whatever builds this service.
 */
interface LoginApi {

    /**
     * 发送验证码
     */
    @POST("controller=simple&action=_sendMobileCode")
    fun sendCode(@Query("mobile") phone: String): Observable<String>

    /**
     * 短信登录
     */
    @POST("sys/multi-login-sms/")
    fun smsLogin(@Query("phone") phone: String, @Query("key") key: String, @Query("code") code: String): Observable<ResponseBody<TokenEntity>>

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("sys/multiLogin/")
    fun pwdLogin(@Field("username") phone: String, @Field("password") code: String): Observable<ResponseBody<String>>

    /**
     * The token is sent in the URL as the access_token query parameter, not in a header.
     */
    @GET("api-m/users/current/")
    fun tokenUserInfo(@Query("access_token") token: String): Observable<ResponseBody<TokenEntity>>

    /**
     * The key and code sent here are the same pair that smsLogin takes.
     */
    @GET("api-m/multiuser-anon/verificationCode/")
    fun verificationCode(@Query("key") key: String, @Query("code") code: String): Observable<ResponseBody<TokenEntity>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null pid is not sent.
     */
    @GET("api-m/multiuser-anon/appFindByPhone/")
    fun checkPhoneExist(@Query("phone") phone: String, @Query("userType") userType: String, @Query("pid") pid: Int?): Observable<ResponseBody<UserEntity>>


    /**
     * The request body and the reply are both raw Gson JsonObjects, with no typed entity.
     */
    @POST("sys/multiWeChatLogin/")
    fun wechatLogin(@Body jsonObject: JsonObject): Observable<JsonObject>
}
