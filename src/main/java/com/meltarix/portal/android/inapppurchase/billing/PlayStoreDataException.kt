/*
 * Exception for store data failures, optionally wrapping the underlying cause.
 */
package com.meltarix.portal.android.inapppurchase.billing

class PlayStoreDataException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
