package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.database.Cursor

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit
import com.meltarix.portal.android.lib.digitalstorage.max
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column

import kotlin.jvm.JvmField

/**
 * Represents the current and maximal usage of cloud storage space.
 */
class QuotaDefinition {

    @JvmField
    @Column("current")
    var current: Long = 0

    @JvmField
    @Column("max")
    var max: Long = 0

    constructor()

    /**
     * Fills the fields from the cursor columns named "current" and "max", as set by the Column
     * annotations.
     */
    constructor(cursor: Cursor) {
        MicroOrm().fromCursor(cursor, this)
    }

    /**
     * Clamped at zero: max 100 and current 150 give zero, not minus 50.
     */
    val remaining: DigitalStorage
        get() = (max.toStorageSize(DigitalStorageUnit.BYTES) - current.toStorageSize(DigitalStorageUnit.BYTES)) max DigitalStorage.ZERO

    /**
     * Remaining free space in bytes.
     */
    fun getRemainingJava(): Long =
        remaining.inBytes

    /**
     * Percentage of used space, not rounded.
     */
    fun getPrecisePercentage(): Float {
        // Converting to Float first avoids integer division, so 57 of 100 gives 57.0 rather than
        // 0.
        return 100 * (current.toFloat() / max)
    }

    fun isLessThan10MbLeft(): Boolean {
        // Inclusive: exactly 10 MB remaining already counts as true.
        return current + 10.toStorageSize(DigitalStorageUnit.MEGABYTES).inBytes >= max
    }

    /**
     * Rounded percentage with precision of the whole percent value, ex. for 57.6% it would return 58.
     */
    val roundedPercentage: Int
        get() = Math.round(current * 100.0f / max)
}
