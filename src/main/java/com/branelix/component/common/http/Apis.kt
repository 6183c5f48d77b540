/*
 * Holds a site identifier that any code can read but only Apis can change.
 */
package com.branelix.component.common.http

object Apis {
    var SITE_ID = 1
        private set
}
