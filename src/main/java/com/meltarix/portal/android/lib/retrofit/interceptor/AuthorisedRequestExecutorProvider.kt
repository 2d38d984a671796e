package com.meltarix.portal.android.lib.retrofit.interceptor

/**
 * Hands out the [AuthorisedRequestExecutor] of an account.
 */
interface AuthorisedRequestExecutorProvider {
    /**
     * @param uuid the account's id
     */
    fun provide(uuid: String): AuthorisedRequestExecutor
}
