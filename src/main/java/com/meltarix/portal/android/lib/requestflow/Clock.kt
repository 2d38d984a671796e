package com.meltarix.portal.android.lib.requestflow

/**
 * The wall clock; tests hand in their own.
 */
open class Clock {
    open val currentTimeMillis: Long
        get() = System.currentTimeMillis()
}
