package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import okhttp3.OkHttpClient

/**
 * Resolves the RestFS API entry point of an account: the RestFS base URL of its mobile context
 * (fetched first when the session has none yet), always ending in a slash.
 */
class RestFsEndPointResolver(@Suppress("unused") private val okHttpClient: OkHttpClient) {

    /**
     * @param apiKey the X-UI API key the requests will carry; the entry point is the same for
     * every key.
     */
    @Throws(ServiceUnavailableException::class)
    fun getApiEntryPoint(loginSession: SmartDriveLoginSession, @Suppress("UNUSED_PARAMETER") apiKey: String): String {
        if (!loginSession.isMobileContextAvailable) {
            synchronized(loginSession.lock) {
                if (!loginSession.isMobileContextAvailable) {
                    loginSession.requestMobileContext()
                }
            }
        }
        val baseUri = loginSession.restFsBaseUri
            ?: throw ServiceUnavailableException("RestFS base URI not available in the mobile context")
        return if (baseUri.endsWith("/")) baseUri else "$baseUri/"
    }
}
