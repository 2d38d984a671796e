/*
 * Turns a mobile context HTTP response into a parsed context plus scopes, keeping the cache in
 * step. A valid 200 body is parsed and then written to the cache, a server error falls back to the
 * cached copy, a 401 throws, and every other outcome yields null. A context counts as valid only
 * when it parses and has at least one scope.
 */
package com.meltarix.portal.android.lib.requestflow

import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.mobilecontext.MobileContextParser
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver

import java.nio.charset.Charset

import okhttp3.ResponseBody

import org.apache.commons.io.IOUtils

import retrofit2.Response

internal class MobileContextResponseHandler(private val mobileContextCache: MobileContextCache) {

    /**
     * An unparsable or scope-less 200 body returns null and leaves the cache untouched, so a bad
     * reply never replaces a good cached copy.
     */
    fun parseResponse(response: Response<ResponseBody>) = when {
        response.code() == 200 && response.body() != null -> {
            val mobileContextString = IOUtils.toString(response.body()!!.byteStream(), Charset.defaultCharset())
            val mobileContext = parseResponse(mobileContextString)
            if (mobileContext != null) {
                mobileContextCache.updateCache(mobileContextString)
                mobileContext
            } else {
                null
            }
        }
        response.code() == 401 -> throw IllegalAccessException("Unauthorized")
        // Any 5xx status is answered from the cache, which gives null if no file exists or its
        // content no longer validates.
        response.code() in 500..599 -> getCachedMobileContext()
        else -> null
    }

    fun getCachedMobileContext() = mobileContextCache.getCache()?.let { parseResponse(it) }

    private fun mobileContextIsValid(
            mobileContext: MobileContext?,
            scopeResolver: ScopeResolver
    ): Boolean = mobileContext != null && scopeResolver.amountOfScopes > 0

    /**
     * The same string is parsed twice, once for the context and once for its scopes, and both
     * results must pass validation.
     */
    private fun parseResponse(mobileContextString: String): MobileContextProvider.MobileContextResponse? {
        val parser = MobileContextParser()
        val context = parser.parse(mobileContextString)
        val scopes = parser.parseScopes(mobileContextString)

        return if (mobileContextIsValid(context, scopes)) {
            MobileContextProvider.MobileContextResponse(context, scopes)
        } else {
            null
        }
    }
}
