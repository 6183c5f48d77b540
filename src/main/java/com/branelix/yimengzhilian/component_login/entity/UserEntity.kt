package com.branelix.yimengzhilian.component_login.entity

class UserEntity{
    //是否有密码   1 有   2 没有
    var password: Int? = null

    //是否是用户  -1 不是 1 是 2 多用户
    var user = -1

    /**
     * Stays null when the response carries no access token.
     */
    var access_token: String? = null

}
