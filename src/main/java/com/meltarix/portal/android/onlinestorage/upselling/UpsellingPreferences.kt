package com.meltarix.portal.android.onlinestorage.upselling

import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import javax.inject.Inject

/**
 * The quota usage (in %) at which each account gets its next upsell notification. It starts at
 * the configured threshold ([UpsellingConfig.upsellingPercentage]); after a notification at a
 * usage it moves to the next step of [UpsellingConfig.upsellingPercentageIncrement] above it, and
 * back to the threshold once the usage is below it again.
 */
class UpsellingPreferences {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var upsellingConfig: UpsellingConfig

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    fun getNextPercentageToNotify(accountId: AccountId): Int =
        preferences.getInt(key(accountId), upsellingConfig.upsellingPercentage)

    /** Moves the next notification to the first step above [currentPercentage]. */
    fun setNearestPossiblePercentage(accountId: AccountId, currentPercentage: Int) {
        val threshold = upsellingConfig.upsellingPercentage
        val increment = upsellingConfig.upsellingPercentageIncrement.coerceAtLeast(1)
        val next = if (currentPercentage < threshold) {
            threshold
        } else {
            threshold + ((currentPercentage - threshold) / increment + 1) * increment
        }
        preferences.edit().putInt(key(accountId), next).apply()
    }

    fun resetPercentage(accountId: AccountId) {
        preferences.edit().remove(key(accountId)).apply()
    }

    private fun key(accountId: AccountId) = KEY_PREFIX + accountId.value

    private companion object {
        const val KEY_PREFIX = "upselling.next_percentage."
    }
}
