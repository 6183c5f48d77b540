/*
 * Extension functions connect a ResponseBody observable to an IBaseView. mapEntity drops failed
 * responses and unwraps the data, subscribe keeps a progress dialog up during the request, and
 * resolve chains the two.
 */
package com.branelix.component.common.extent

import android.app.ProgressDialog

import com.blankj.utilcode.util.LogUtils
import com.branelix.component.common.base.IBaseView
import com.branelix.component.common.entity.ResponseBody

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

// Drops responses whose ret isn't 200 (reporting their message to the view) and unwraps the data.
fun <T> Observable<ResponseBody<T>>.mapEntity(view: IBaseView): Observable<T> {
    // A dropped response emits nothing, so the result callback never runs for it.
    return filter {
        val b = it.ret == 200
        if (!b) {
            view.error(it.msg)
        }
        b
    }.map { it.data!! }
}


fun <T> Observable<T>.subscribe(view: IBaseView, result: (resultEntity: T) -> Unit = {}) {
    // Each call creates its own dialog, shown in onSubscribe and dismissed in onComplete or
    // onError.
    val progressDialog = ProgressDialog(view.attachContext())
    this.subscribe(object : Observer<T> {
        override fun onComplete() {
            LogUtils.i("onComplete")
            progressDialog.dismiss()
        }

        override fun onSubscribe(d: Disposable) {
            progressDialog.show()
        }

        override fun onNext(resultEntity: T) {
            result(resultEntity)
        }

        // Errors are only printed here, and the view's error() is not called.
        override fun onError(e: Throwable) {
            e.printStackTrace()
            progressDialog.dismiss()
        }
    })
}


fun <T> Observable<ResponseBody<T>>.resolve(view: IBaseView, result: (resultEntity: T) -> Unit = {}) {
    this.mapEntity(view)
        .subscribe(view, result)
}
