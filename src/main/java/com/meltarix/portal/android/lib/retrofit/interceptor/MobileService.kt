package com.meltarix.portal.android.lib.retrofit.interceptor

import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.rest.PacExposer

import okhttp3.HttpUrl

/**
 * A service whose address comes from the account's mobile context. A Retrofit interface of such a
 * service is built on the placeholder base URL `https://<host>/` and sends the account's id in the
 * header "X-ACCOUNT-ID"; [MobileServiceInterceptor] then puts in the real address and the token.
 */
enum class MobileService(
    val host: String,
    private val baseUri: (PacExposer) -> String?,
    private val atHint: (PacExposer) -> String?
) {
    /**
     * The in-app purchase facade (templates of the purchase pages).
     */
    IAP_FACADE("iap-facade.mobile-service", PacExposer::getIapFacadeBaseUri, PacExposer::getIapFacadeAtHint);

    /**
     * @throws IllegalArgumentException if the mobile context has no address for this service
     */
    fun getBaseUrl(pacExposer: PacExposer): String =
        requireNotNull(baseUri(pacExposer)) { "The mobile context has no address for $name" }

    /**
     * @throws IllegalArgumentException if the mobile context names no scope for this service
     */
    fun getOAuthScope(scopeResolver: ScopeResolver, pacExposer: PacExposer): String =
        requireNotNull(scopeResolver.resolveScope(atHint(pacExposer))) { "The mobile context has no scope for $name" }

}

/**
 * @return the mobile service this URL is addressed to, or null for any other URL
 */
fun HttpUrl.asMobileService(): MobileService? = MobileService.values().firstOrNull { it.host == host }
