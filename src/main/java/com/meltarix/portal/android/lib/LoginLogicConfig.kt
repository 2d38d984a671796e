package com.meltarix.portal.android.lib

/**
 * Settings of the login.
 */
object LoginLogicConfig {
    /**
     * When on, the login refuses endpoints that are not HTTPS.
     */
    @JvmStatic
    @Volatile
    var blockHttp: Boolean = false
}
