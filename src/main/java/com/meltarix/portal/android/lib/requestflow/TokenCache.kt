/*
 * Maps keys to access tokens in a concurrent map, with lookups that either drop an expired entry
 * or remove the entry whatever its state.
 */
package com.meltarix.portal.android.lib.requestflow

import java.util.concurrent.ConcurrentHashMap

/**
 * Simple cache for tokens.
 */
internal class TokenCache @JvmOverloads constructor(private val clock: Clock = Clock()) {

    private val cacheMap = ConcurrentHashMap<String, AccessToken>()

    fun put(key: String, value: AccessToken) {
        cacheMap[key] = value
    }

    operator fun get(key: String): AccessToken? = cacheMap[key]

    /**
     * An expired token is removed and null returned, so callers of this lookup see only tokens
     * still valid by the clock.
     */
    fun getOrRemove(key: String): AccessToken? {
        var result: AccessToken? = cacheMap[key] ?: return null

        if (result!!.isExpired(clock.currentTimeMillis)) {
            cacheMap.remove(key)
            result = null
        }
        return result
    }

    /**
     * Expired token are not removed.
     */
    fun getAndRemove(key: String): AccessToken? {
        val result = cacheMap[key]
        cacheMap.remove(key)
        return result
    }

    /**
     * Returns a copied list, so later puts or removals do not change what the caller holds.
     */
    fun values(): Collection<AccessToken> = cacheMap.values.toMutableList()

    fun clear() {
        cacheMap.clear()
    }
}
