/*
 * Sends OkHttp requests whose URL maps to a mobile service through an authorised executor for the
 * account. The X-ACCOUNT-ID header picks the executor. Its context gives the real base URL and,
 * with its scope resolver, the OAuth scope. The executor supplies a token, and the request goes on
 * with the new scheme and host, without the account header and with an Authorization header. Other
 * requests pass through untouched.
 */
package com.meltarix.portal.android.lib.retrofit.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class MobileServiceInterceptor(
    private val authorisedRequestExecutorProvider: AuthorisedRequestExecutorProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Null means the URL is not a mobile service, so the request goes on unchanged and no
        // account header is needed.
        val mobileService = request.url.asMobileService() ?: return chain.proceed(request)

        return try {
            val accountId : String? = request.headers["X-ACCOUNT-ID"]

            if (accountId == null || accountId.isBlank()){
                throw IllegalArgumentException("Account id header is not added!")
            }

            authorisedRequestExecutorProvider.provide(accountId).let { authorisedRequestExecutor ->
                val mobileContext = authorisedRequestExecutor.pacsExposer
                    ?: throw IllegalArgumentException("Request not possible, mobile context was null!")

                val scopeResolver = authorisedRequestExecutor.scopeResolver
                    ?: throw IllegalArgumentException("Request not possible, scope resolver was null!")

                val baseUrl = mobileService.getBaseUrl(mobileContext)
                // Only scheme and host come from baseUrl; the original path and query stay, and
                // user info is cleared.
                val url = request.url.mergeWith(baseUrl)

                authorisedRequestExecutor.executeCall(mobileService.getOAuthScope(scopeResolver, mobileContext)) { token ->
                    chain.proceed(
                        chain.request().modify(baseUrl = url, accessToken = token)
                    )
                }
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            // Every other failure, including the missing header or context checks above, is
            // rethrown as an IOException; IOExceptions are rethrown as they are.
            throw IOException("Interceptor chain processing error", e)
        }
    }
}
