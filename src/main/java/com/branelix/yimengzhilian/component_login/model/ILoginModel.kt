/*
 * Model contract for login requests, each giving a response stream for the presenter to subscribe
 * to.
 */
package com.branelix.yimengzhilian.component_login.model

import com.branelix.component.common.base.IBaseModel
import com.branelix.component.common.entity.ResponseBody
import com.branelix.yimengzhilian.component_login.entity.TokenEntity
import com.branelix.yimengzhilian.component_login.entity.UserEntity

import io.reactivex.Observable

interface ILoginModel : IBaseModel {

    /**
     * smsEmploy and smsType default to 1, so callers may pass only the phone.
     */
    fun sendCode(phone: String, smsEmploy: Int = 1, smsType: Int = 1): Observable<String>

    fun smsLogin(phone: String, key: String, code: String) : Observable<ResponseBody<TokenEntity>>

    fun pwdLogin(userName: String, pwd: String) : Observable<ResponseBody<String>>

    fun tokenUserInfo(token: String): Observable<ResponseBody<TokenEntity>>

    /**
     * Unlike the other calls, this one returns no Observable.
     */
    fun wechatLogin(code : String?, phone : String?, weChatToken : String?, openId : String?)

    fun verificationCode(key: String, code: String)  : Observable<ResponseBody<TokenEntity>>

    /**
     * pid may be null for lookups that need no parent id.
     */
    fun checkPhoneExist(phone : String, userType: String, pid: Int?) : Observable<ResponseBody<UserEntity>>
}
