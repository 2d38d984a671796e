package com.meltarix.portal.android.lib.requestflow

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.annotation.SuppressLint
import android.os.Bundle

import com.meltarix.portal.android.lib.ott.OttAuthenticatorException

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The class [AccessTokenProvider] provides access tokens of an android account from the [AccountManager]. This
 * can either be an access token for a given scope or the OTT token with a scope starting with "ott_". Access tokens
 * are cached until they expire. `provideAccessToken()` will get the token as a `String`.
 * `getOttAccessTokenAsync()` will get the OTT token. Errors while retrieving the OTT token are thrown as
 * [com.meltarix.portal.android.lib.ott.OttAuthenticatorException].
 */
public class AccessTokenProvider private constructor(
    private val accountManager: AccountManager,
    private val androidAccount: Account,
    internal val clock: Clock = Clock(),
    internal val accessTokenCache: TokenCache = TokenCache(clock),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Synchronous way of blocking until the request is completed.
     *
     * @param scope  The scope used to get the token.
     * @return String with the token.
     */
    @Deprecated(
        "Try to use getOttAccessTokenAsync() as it is safe to call from main thread",
        replaceWith = ReplaceWith("getAccessTokenAsync(type, account)")
    )
    @JvmOverloads
    public fun getOttAccessTokenBlocking(scope: String = OTT_DEFAULT_SCOPE): String {
        // wrapping the blocking call into a runBlocking
        return runBlocking {
            // runBlocking holds the calling thread until both OTT requests on ioDispatcher
            // complete.
            getOttAccessTokenAsync(scope)
        }
    }

    /**
     * Retrieves the OTT token from the provided scope. A previously issued token of this scope is invalidated first.
     *
     * @param ottScope for OTT request
     * @return a OTT token
     */
    public suspend fun getOttAccessTokenAsync(ottScope: String = OTT_DEFAULT_SCOPE): String {
        // Both blockingGetAuthToken calls block, so they run on ioDispatcher.
        return withContext(ioDispatcher) {
            try {
                invalidateCachedAccessTokenForOTT(ottScope)

                // Passing true for notifyAuthFailure lets the AccountManager show a notification
                // when user input is needed.
                accountManager.blockingGetAuthToken(
                    androidAccount,
                    ottScope,
                    true
                )
            } catch (e: AuthenticatorException) {
                Timber.e(e, "Could not get access token to retrieve OTT")
                throw OttAuthenticatorException("Could not get access token to retrieve OTT", e)
            } catch (e: IOException) {
                Timber.e(e, "Could not get access token to retrieve OTT")
                throw OttAuthenticatorException("Could not get access token to retrieve OTT", e)
            } catch (e: OperationCanceledException) {
                Timber.e(e, "Could not get access token to retrieve OTT")
                throw OttAuthenticatorException("Could not get access token to retrieve OTT", e)
            }
        }
    }

    /**
     * Fetches the current token for this scope and invalidates it, so the next
     * blockingGetAuthToken call gets a newly issued token instead of a cached one. This is one
     * extra AccountManager round trip per OTT request, and its failures are also wrapped as
     * OttAuthenticatorException by the caller.
     */
    private fun invalidateCachedAccessTokenForOTT(type: String) {
        val ottToken = accountManager.blockingGetAuthToken(androidAccount, type, true)
        accountManager.invalidateAuthToken(androidAccount.type, ottToken)
    }

    /**
     * Returns the bearer token of the cached access token or of a new one retrieved from the [AccountManager].
     *
     * @param scope for the service to grant access
     * @return the bearer token, or null if no scope is given
     */
    public fun provideAccessToken(scope: String?): String? =
        provideAccessTokenDetails(scope)?.bearerToken

    /**
     * Returns the bearer token of the cached access token or of a new one retrieved from the [AccountManager].
     *
     * @param scope for the service to grant access
     * @return the bearer token, or null if no scope is given
     */
    public suspend fun provideAccessTokenAsync(scope: String?): String? =
        provideAccessTokenDetailsAsync(scope)?.bearerToken

    public fun provideAccessTokenDetails(scope: String?): AccessToken? {
        scope ?: return null

        // getOrRemove is checked first, so the AccountManager is asked only when the cache has no
        // usable entry for this scope.
        if (accessTokenCache.getOrRemove(scope) == null) {
            val accessToken = getAccessTokenFromAccountManager(scope)
            accessTokenCache.put(scope, accessToken)
        }

        // The token is read back from the cache rather than returned directly, so the cache's
        // getOrRemove rules also apply to the token that was just fetched.
        return accessTokenCache.getOrRemove(scope)
    }

    public suspend fun provideAccessTokenDetailsAsync(scope: String?): AccessToken? {
        return withContext(ioDispatcher) {
            // A null scope returns null without touching the cache or the AccountManager.
            scope ?: return@withContext null

            if (accessTokenCache.getOrRemove(scope) == null) {
                val accessToken = getAccessTokenFromAccountManagerAsync(scope)
                accessTokenCache.put(scope, accessToken)
            }

            accessTokenCache.getOrRemove(scope)
        }
    }

    /**
     * Retrieves access token for provided scope from cache (if cached) and invalidates this token.
     *
     * @param scope
     */
    public fun invalidateTokenOfScope(scope: String) {
        // getAndRemove drops the cache entry before invalidating it. If nothing is cached for this
        // scope, the AccountManager is not called.
        val accessToken = accessTokenCache.getAndRemove(scope)
        accessToken?.let { accountManager.invalidateAuthToken(androidAccount.type, it.token) }
    }

    /**
     * Delegates the call to the Account Authenticator to retrieve a new token.
     *
     * @param authTokenType scope for the service to grant access
     * @return access token allowing to read the credentials or use granted services
     */
    @SuppressLint("InlinedApi")
    public fun getAccessTokenFromAccountManager(authTokenType: String): AccessToken {
        // With no callback, callback.result blocks the calling thread until the authenticator
        // finishes. It throws OperationCanceledException, IOException or AuthenticatorException to
        // the caller.
        val callback = accountManager.getAuthToken(androidAccount, authTokenType, null, true, null, null)

        val tokenResult: Bundle? = callback.result
        return tokenResult?.run {
            AccessTokenResultDelegate.parseAccessToken(
                this, clock, TOKEN_TTL_FALLBACK
            )
        } ?: throw IOException("unknown behavior, bundle is missing")
    }

    @SuppressLint("InlinedApi")
    public suspend fun getAccessTokenFromAccountManagerAsync(authTokenType: String): AccessToken = suspendCancellableCoroutine { continuation ->
        val callback = accountManager.getAuthToken(
            androidAccount,
            authTokenType,
            null,
            true,
            {
                // After cancellation the result is not read and the continuation is left alone.
                if (!continuation.isCancelled) {
                    try {
                        // The callback runs only once the future is done, so reading the result
                        // here does not wait.
                        @Suppress("BlockingMethodInNonBlockingContext")
                        val tokenResult: Bundle? = it.result
                        continuation.resume(
                            tokenResult?.run {
                                AccessTokenResultDelegate.parseAccessToken(
                                    this, clock, TOKEN_TTL_FALLBACK
                                )
                            } ?: throw IOException("unknown behavior, bundle is missing")
                        )
                    } catch (exception: OperationCanceledException) {
                        continuation.resumeWithException(exception)
                    } catch (exception: IOException) {
                        continuation.resumeWithException(exception)
                    } catch (exception: AuthenticatorException) {
                        continuation.resumeWithException(exception)
                    } catch (exception: RuntimeException) {
                        continuation.resumeWithException(exception)
                    }
                }
            },
            null
        )

        // Cancelling the coroutine also cancels the pending AccountManager request. Any error from
        // cancel is ignored because the coroutine is already cancelled.
        continuation.invokeOnCancellation {
            try {
                callback.cancel(true)
            } catch (ignore: Throwable) {
                // no cleanup here
            }
        }
    }

    /**
     * Invalidates all cached access tokens in the [AccountManager] and clears the cache.
     */
    public fun invalidateAllAccessTokens() {
        // Only tokens held in this cache are invalidated. Tokens that were never cached stay valid
        // in the AccountManager.
        accessTokenCache.values().forEach { accessToken ->
            accountManager.invalidateAuthToken(androidAccount.type, accessToken.token)
        }
        accessTokenCache.clear()
    }

    /**
     * Throws an exception based on the provided arguments.
     */
    public fun throwExceptionFromError(code: Int, message: String?): Nothing =
        AccessTokenResultDelegate.throwFromError(code, message)

    /**
     * Returns the name of the android account in the operating system
     *
     * @return String with android account username.
     */
    public fun getAndroidAccountName(): String = androidAccount.name

    public companion object {
        public const val ACCESS_TOKEN_PREFIX: String = "Bearer "
        public const val OTT_DEFAULT_SCOPE: String = "ott_interceptions"
        /**
         * Passed to parseAccessToken as the fallback lifetime: 2 h = 7,200,000 ms.
         */
        internal val TOKEN_TTL_FALLBACK: Long = TimeUnit.HOURS.toMillis(2) // default token expiration time of 2 hours

        /**
         * Return a new instance of AccessTokenProvider. This class delegates the authentication to the given
         * (@param) AccountManager and provides convenience methods to work with token users.
         */
        @JvmStatic
        @JvmOverloads
        public fun newInstance(
            accountManager: AccountManager,
            androidAccount: Account,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        ): AccessTokenProvider {
            return AccessTokenProvider(
                accountManager = accountManager,
                androidAccount = androidAccount,
                ioDispatcher = ioDispatcher,
            )
        }

        /**
         * Lets tests inject their own clock and cache. newInstance always uses defaults for both.
         */
        internal fun newTestInstance(
            accountManager: AccountManager,
            androidAccount: Account,
            clock: Clock,
            accessTokenCache: TokenCache,
            ioDispatcher: CoroutineDispatcher,
        ): AccessTokenProvider {
            return AccessTokenProvider(
                accountManager,
                androidAccount,
                clock,
                accessTokenCache,
                ioDispatcher,
            )
        }
    }
}
