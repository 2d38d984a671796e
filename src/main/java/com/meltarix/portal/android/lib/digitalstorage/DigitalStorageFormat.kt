package com.meltarix.portal.android.lib.digitalstorage

/**
 * The ways a [DigitalStorage] is presented by [DigitalStorageFormatter.format].
 */
sealed class DigitalStorageFormat {
    /**
     * A quota value: shown in gigabytes with one decimal.
     */
    data class Quota(val storage: DigitalStorage) : DigitalStorageFormat()
}

fun DigitalStorage.asQuotaFormat(): DigitalStorageFormat = DigitalStorageFormat.Quota(this)
