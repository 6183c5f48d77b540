/*
 * Generic API envelope whose ret code defaults to 500, and only 200 counts as success.
 */
package com.branelix.component.common.entity

class ResponseBody<T> {
    var data: T? = null
    var msg: String? = null
    var ret = 500

}
