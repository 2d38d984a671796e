package com.meltarix.portal.android.inapppurchase.tracking

/**
 * Hands an error that the library caught and handled to the host's crash reporting.
 */
fun interface CrashManager {
    fun submitHandledCrash(throwable: Throwable, message: String)
}
