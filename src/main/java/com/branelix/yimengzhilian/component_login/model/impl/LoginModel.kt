/*
 * Login model that turns each ILoginModel call into a LoginApi request obtained through fitApi.
 * Every method except wechatLogin adds the same two scheduler steps: the network work runs on the
 * RxJava IO scheduler, and results arrive on the Android main thread, so subscribers can update
 * views directly. Nothing is sent until the caller subscribes, and each call gets a fresh service
 * from fitApi.
 */
package com.branelix.yimengzhilian.component_login.model.impl

import com.branelix.component.common.entity.ResponseBody
import com.branelix.yimengzhilian.component_login.apis.LoginApi
import com.branelix.yimengzhilian.component_login.entity.TokenEntity
import com.branelix.yimengzhilian.component_login.entity.UserEntity
import com.branelix.yimengzhilian.component_login.model.ILoginModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginModel : ILoginModel {

    /**
     * smsEmploy and smsType are accepted but never forwarded; only the phone reaches the request.
     */
    override fun sendCode(phone: String, smsEmploy: Int, smsType: Int): Observable<String> {
        return fitApi(LoginApi::class.java)
            .sendCode(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * key and code are passed through as given, in the same order that LoginApi.smsLogin expects.
     */
    override fun smsLogin(phone: String, key: String, code: String): Observable<ResponseBody<TokenEntity>> {
        return fitApi(LoginApi::class.java)
            .smsLogin(phone, key, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * userName and pwd map to the form fields username and password.
     */
    override fun pwdLogin(userName: String, pwd: String): Observable<ResponseBody<String>> {
        return fitApi(LoginApi::class.java)
            .pwdLogin(userName, pwd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The response carries a TokenEntity, the same type that the SMS login returns.
     */
    override fun tokenUserInfo(token: String): Observable<ResponseBody<TokenEntity>> {
        return fitApi(LoginApi::class.java)
            .tokenUserInfo(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun wechatLogin(code: String?, phone: String?, weChatToken: String?, openId: String?) {
        TODO("not implemented")
    }

    /**
     * Checks a key and code pair on its own, without logging in, yet the reply is still read as a
     * TokenEntity.
     */
    override fun verificationCode(key: String, code: String): Observable<ResponseBody<TokenEntity>> {
        return fitApi(LoginApi::class.java)
            .verificationCode(key, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null pid is passed as it is, and Retrofit then leaves that parameter out of the URL.
     */
    override fun checkPhoneExist(phone: String, userType: String, pid: Int?): Observable<ResponseBody<UserEntity>> {
        return fitApi(LoginApi::class.java)
            .checkPhoneExist(phone, userType, pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
