/*
 * Holds separate mail and cloud storage quotas, each null by default, with used and total amounts
 * as Longs.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module.model

data class CombinedQuota(
    val mail: Quota? = null,
    val cloud: Quota? = null
) {
    data class Quota(
        val used: Long,
        val total: Long
    )
}
