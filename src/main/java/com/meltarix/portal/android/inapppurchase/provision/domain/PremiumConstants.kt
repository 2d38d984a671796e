/*
 * Holds the blocking time value as a compile-time constant.
 */
package com.meltarix.portal.android.inapppurchase.provision.domain

object PremiumConstants {
    const val BLOCKING_TIME: Int = 12
}
