/*
 * Declares the login presenter contract: the view and model it binds, plus one method for each
 * login step.
 */
package com.branelix.yimengzhilian.component_login.presenter.impl

import com.branelix.component.common.iview.ILoginView
import com.branelix.yimengzhilian.component_login.model.ILoginModel

interface ILoginPresenter {
    var loginView: ILoginView
    var loginModel: ILoginModel

    /**
     * userType defaults to "APP", so callers can pass only phone and pid by name.
     */
    fun checkPhoneExist(phone: String, userType: String = "APP", pid: Int?)

    fun pwdLogin(userName: String, pwd: String)

    /**
     * Both SMS flags default to 1 when the caller leaves them out.
     */
    fun sendCode(phone: String, smsEmploy: Int = 1, smsType: Int = 1)

    fun smsLogin(phone: String, code: String)

    fun tokenUserInfo(token: String)

    fun wechatLogin(code: String?, phone: String?, weChatToken: String?, openId: String?)

    fun verificationCode(key:String,code:String)

}
