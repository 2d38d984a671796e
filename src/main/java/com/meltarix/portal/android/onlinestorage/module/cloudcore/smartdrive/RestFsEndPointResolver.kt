package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Resolves the RestFS API entry point of an account: the RestFS base URL of its mobile context
 * (fetched first when the session has none yet) answers `{"apiEntryPoint": …}` to an authorised
 * GET with the X-UI API key. Entry points are kept per base URL and key.
 */
class RestFsEndPointResolver(private val okHttpClient: OkHttpClient) {

    @Throws(ServiceUnavailableException::class)
    fun getApiEntryPoint(loginSession: SmartDriveLoginSession, apiKey: String): String {
        if (!loginSession.isMobileContextAvailable) {
            synchronized(loginSession.lock) {
                if (!loginSession.isMobileContextAvailable) {
                    loginSession.requestMobileContext()
                }
            }
        }
        val baseUri = loginSession.restFsBaseUri
            ?: throw ServiceUnavailableException("RestFS base URI not available in the mobile context")
        val cacheKey = "$baseUri|$apiKey"
        ENTRY_POINTS[cacheKey]?.let { return it }
        val entryPoint = withTrailingSlash(requestEntryPoint(loginSession, baseUri, apiKey))
        ENTRY_POINTS[cacheKey] = entryPoint
        return entryPoint
    }

    private fun requestEntryPoint(loginSession: SmartDriveLoginSession, baseUri: String, apiKey: String): String {
        val token = try {
            loginSession.accessTokenProvider?.provideAccessToken(loginSession.restFsScope)
        } catch (e: Exception) {
            loginSession.handleTokenInvalidException(e)
            throw ServiceUnavailableException("No RestFS token", e)
        } ?: throw ServiceUnavailableException("No RestFS token")
        val request = Request.Builder()
            .url(withTrailingSlash(baseUri))
            .header("Authorization", token)
            .header(SmartDriveCommunicator.HEADER_API_KEY, apiKey)
            .header("Accept", "application/json")
            .build()
        try {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw ServiceUnavailableException("RestFS entry point: HTTP ${response.code}")
                }
                val body = response.body?.string().orEmpty()
                return MAPPER.readTree(body)?.path("apiEntryPoint")?.asText()?.takeIf { it.isNotEmpty() }
                    ?: throw ServiceUnavailableException("RestFS entry point missing in the answer")
            }
        } catch (e: IOException) {
            throw ServiceUnavailableException("RestFS entry point not reachable", e)
        }
    }

    private fun withTrailingSlash(uri: String) = if (uri.endsWith("/")) uri else "$uri/"

    private companion object {
        val MAPPER = ObjectMapper()
        val ENTRY_POINTS = ConcurrentHashMap<String, String>()
    }
}
