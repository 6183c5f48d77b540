/*
 * Login screen view contract whose success callback defaults to doing nothing.
 */
package com.branelix.component.common.iview

import com.branelix.component.common.base.IBaseView

interface ILoginView : IBaseView {

    fun checkSuccess(phone: String, needPwd: Boolean){

    }
}
