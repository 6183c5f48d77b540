/*
 * Lets views show error messages as short toasts and supply a Context.
 */
package com.branelix.component.common.base

import android.content.Context

import com.blankj.utilcode.util.ToastUtils

interface IBaseView {

    fun error(msg: String?) {
        ToastUtils.showShort(msg)
    }

    fun attachContext(): Context
}
