/*
 * Runs one authorized request with at most one retry, sharing a LoginSession and an optional token
 * provider across calls. Before the first call it makes sure a mobile context exists; each call
 * fetches a token for the subclass's OAuth scope and hands it to doRequest. On a 401 or 403 the
 * token of that scope is invalidated, the subclass can release the failed response, the mobile
 * context may be renewed under the session lock, and the call is repeated once. The session
 * version is read before the first call and compared under the lock to avoid renewing twice, and
 * every failure leaves execute as a RequestException.
 */
package com.meltarix.portal.android.lib.requestflow

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException

import com.meltarix.portal.android.lib.RequestException

import java.io.IOException
import java.net.HttpURLConnection

internal abstract class RequestFlow<T>(
        private val loginSession: LoginSession,
        private val accessTokenProvider: AccessTokenProvider?
) {
    @Throws(RequestException::class)
    fun execute(): T {
        try {
            // RequestException passes through unchanged, while every other exception, including
            // the token failures rethrown by executeCall and the 401 thrown by the response
            // handler, is wrapped in one.
            return doExecute()
        } catch (e: RequestException) {
            throw e
        } catch (e: Exception) {
            throw RequestException(e)
        }
    }

    private fun doExecute(): T {
        ensureValidSession()
        // The version is taken before the call so a renewal done meanwhile by another thread can
        // be detected in doRetry.
        val version = loginSession.version
        val result = executeCall()

        return if (isAuthorized(result)) {
            result
        } else {
            invalidateToken()
            doRetry(result, version)
        }
    }

    /**
     * The retried result is returned whatever its status, so a second 401 or 403 reaches the
     * caller as a normal response.
     */
    private fun doRetry(error: T, optimisticVersion: Int): T {
        beforeRetry(error)
        synchronized(loginSession.lock) {
            // A changed version is taken as the session already having been renewed since the
            // first call, so only a caller still seeing the same version requests a new mobile
            // context.
            if (loginSession.version == optimisticVersion) {
                loginSession.requestMobileContext()
            }
        }
        return executeCall()
    }

    /**
     * Double-checked: the unlocked check skips the lock in the common case, and the second check
     * stops threads that waited on the lock from requesting the context again.
     */
    private fun ensureValidSession() {
        if (!loginSession.isMobileContextAvailable()) {
            synchronized(loginSession.lock) {
                if (!loginSession.isMobileContextAvailable()) {
                    loginSession.requestMobileContext()
                }
            }
        }
    }

    /**
     * Token failures are reported to the session before being rethrown; with no token provider the
     * token is null and doRequest gets no authorization.
     */
    private fun executeCall(): T {
        val accessToken = try {
            getAccessToken()
        } catch (e: AuthenticatorException) {
            loginSession.handleTokenInvalidException(e)
            throw e
        } catch (e: OperationCanceledException) {
            loginSession.handleTokenInvalidException(e)
            throw e
        } catch (e: IOException) {
            loginSession.handleTokenInvalidException(e)
            throw e
        }
        return doRequest(accessToken)
    }

    private fun isAuthorized(response: T): Boolean {
        val statusCode = getStatusCode(response)
        return statusCode != HttpURLConnection.HTTP_UNAUTHORIZED && statusCode != HttpURLConnection.HTTP_FORBIDDEN
    }

    private fun invalidateToken() {
        getOAuthScope()?.let {
            accessTokenProvider?.invalidateTokenOfScope(it)
        }
    }

    /**
     * @return augmented with authorization scheme (e.g. `Bearer the_actual_access_token`)
     */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    private fun getAccessToken(): String? = accessTokenProvider?.provideAccessToken(getOAuthScope())

    /**
     * @return oauth scope of request or null if no access token is expected
     */
    abstract fun getOAuthScope(): String?

    abstract fun getStatusCode(response: T): Int

    /**
     * sub classes can release resources here upon failed attempt to prevent leaks.
     * @param response the response to the failed attempt
     */
    open fun beforeRetry(response: T) {

    }

    /**
     * sub classes execute the actual call here.
     * @return the result
     * @param accessToken augmented with authorization scheme (e.g. `Bearer the_actual_access_token`)
     */
    abstract fun doRequest(accessToken: String?): T
}
