package com.meltarix.portal.android.mail.tracking2.model

/**
 * One alert.
 *
 * @param alertUpdateTimestamp milliseconds since the epoch
 */
data class AlertItem(
    val alertName: String? = null,
    val alertLabel: String? = null,
    val alertType: String? = null,
    val alertUpdateTimestamp: Long? = null,
    val alertState: String? = null,
    val alertCategory: String? = null
)
