/*
 * Drives the login screen by calling the login model for each step and passing results back to the
 * bound view. The one piece of state kept between calls is the SMS key from sendCode, which
 * smsLogin needs before it does anything. A successful SMS login then calls tokenUserInfo with the
 * returned access token.
 */
package com.branelix.yimengzhilian.component_login.presenter

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.branelix.component.common.extent.mapEntity
import com.branelix.component.common.extent.resolve
import com.branelix.component.common.extent.subscribe
import com.branelix.component.common.iview.ILoginView
import com.branelix.yimengzhilian.component_login.model.ILoginModel
import com.branelix.yimengzhilian.component_login.model.impl.LoginModel
import com.branelix.yimengzhilian.component_login.presenter.impl.ILoginPresenter

class LoginPresenter(override var loginView: ILoginView) : ILoginPresenter {
    /**
     * Set only from the value that sendCode emits and null until then; smsLogin needs it to pair
     * the typed code with that send.
     */
    private var codeKey: String? = null

    // A fresh model is created on every access; assigned values are ignored.
    override var loginModel: ILoginModel
        get() = LoginModel()
        set(value) {}

    override fun checkPhoneExist(phone: String, userType: String, pid: Int?){
        loginModel.checkPhoneExist(phone, userType, pid).resolve(loginView) {
            // The second argument is true only when the response's user field equals 0: user 0
            // gives true, and user 1 gives false.
            loginView.checkSuccess(phone, it.user == 0)
        }
    }

    override fun pwdLogin(userName: String, pwd: String) {
        // A password shorter than 6 characters (for example 5) is rejected here through
        // loginView.error, and no request is sent; a length of 6 passes.
        if (pwd.length < 6) {
            loginView.error("密码最低需要6位")
            return
        }

        loginModel.pwdLogin(userName, pwd).resolve(loginView) {
            ToastUtils.showShort("111")
        }
    }

    override fun sendCode(phone: String, smsEmploy: Int, smsType: Int){
        loginModel.sendCode(phone, smsEmploy, smsType)
            .doOnNext {
                LogUtils.e("aaa", it)
                // Each emitted value overwrites the key, so a later sendCode replaces the key from
                // an earlier one.
                codeKey = it
            }
            .subscribe(loginView)
    }

    override fun smsLogin(phone: String, code: String) {
        // Without a key from sendCode, the call returns silently and the view gets no feedback.
        codeKey ?: return

        loginModel.smsLogin(phone, codeKey!!, code).mapEntity(loginView).subscribe(loginView) {
            LogUtils.i(it.access_token)
            // A successful login passes the returned access token straight into tokenUserInfo.
            tokenUserInfo(it.access_token)
        }
    }

    override fun tokenUserInfo(token: String) {
        loginModel.tokenUserInfo(token).resolve(loginView) {}
    }

    override fun wechatLogin(code: String?, phone: String?, weChatToken: String?, openId: String?) {
        loginModel.wechatLogin(code, phone, weChatToken, openId)
    }

    override fun verificationCode(key: String, code: String) {
        loginModel.verificationCode(key, code).resolve(loginView) {}
    }
}
