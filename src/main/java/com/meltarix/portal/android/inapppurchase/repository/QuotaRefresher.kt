package com.meltarix.portal.android.inapppurchase.repository

/**
 * Supplied by the host: refreshes the account quota, for example after a purchase changed it.
 */
fun interface QuotaRefresher {
    fun refreshQuota()
}
