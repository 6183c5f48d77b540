/*
 * Lets models reach the shared HttpClient, which must already be initialised, and build Retrofit
 * service proxies.
 */
package com.branelix.component.common.base

import com.branelix.component.common.http.HttpClient

interface IBaseModel {

    val client: HttpClient
        get() = HttpClient.getInstance()

    fun <T> fitApi(clazz: Class<T>): T {
        return client.client.create(clazz)
    }

}
