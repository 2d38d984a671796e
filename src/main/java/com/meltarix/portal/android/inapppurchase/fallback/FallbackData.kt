package com.meltarix.portal.android.inapppurchase.fallback

/**
 * Represents basic offer that should be taken as fallback in case backend wouldn't be able to provide
 * information about current user's offer.
 *
 * @property json string which contains all necessary information to render offer.
 * @property enabled a flag which determines if fallbackData should be used or not.
 */
data class FallbackData(
    val json: String,
    val enabled: Boolean
)
