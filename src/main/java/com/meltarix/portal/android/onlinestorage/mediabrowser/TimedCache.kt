package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.os.SystemClock

/**
 * A cache of at most [maxSize] entries, each valid for [expiryMillis] after it was put. When full,
 * the least recently used entry goes; an expired entry reads as absent.
 */
class TimedCache<K, V>(private val maxSize: Int, private val expiryMillis: Long) {

    private class Entry<V>(val value: V, val expiresAt: Long)

    private val entries = object : LinkedHashMap<K, Entry<V>>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, Entry<V>>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(key: K): V? {
        val entry = entries[key] ?: return null
        if (SystemClock.elapsedRealtime() >= entry.expiresAt) {
            entries.remove(key)
            return null
        }
        return entry.value
    }

    @Synchronized
    fun put(key: K, value: V) {
        entries[key] = Entry(value, SystemClock.elapsedRealtime() + expiryMillis)
    }
}
