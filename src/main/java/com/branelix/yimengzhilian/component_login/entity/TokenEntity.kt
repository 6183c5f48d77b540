/*
 * OAuth-style token fields returned by the login and token calls.
 */
package com.branelix.yimengzhilian.component_login.entity

class TokenEntity{
    var access_token = ""
    var token_type = ""
    var refresh_token = ""
    var expires_in = 0
    var scope = ""
}
