package com.meltarix.portal.android.lib.digitalstorage

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import kotlin.math.roundToLong

/**
 * Upper bound used by storageSizeOfNormalized. Because it equals Long.MAX_VALUE, coercing to it
 * never changes a Long, so only the lower bound of 0 has any effect: -5 becomes 0 while 5 stays 5.
 * max, min and storageSizeOf do not normalize, so a negative byte count passes through them
 * unchanged. The Double conversion rounds to the nearest byte with roundToLong, which saturates at
 * Long.MAX_VALUE for results beyond the Long range. For example, 0.4 bytes gives 0 and 0.5 gives
 * 1.
 */
const val MAX_SIZE = Long.MAX_VALUE

/**
 * Converts a [Double] to a [DigitalStorage]. There is no round trip guarantee. The value is
 * converted based on the input [DigitalStorageUnit].
 * Simple example using the function as an extension:
 * ```kotlin
 * val value: Double = 50.5
 * val storageSize = value.toStorageSize(DigitalStorageUnit.KB)
 * ```
 *
 * @throws IllegalArgumentException if the value is [Double.NaN] or [Double.POSITIVE_INFINITY] or
 * [Double.NEGATIVE_INFINITY].
 * @param unit The [DigitalStorageUnit] the receiver value is expressed in.
 * @return The [DigitalStorage] in bytes based on the provided [unit].
 */
fun Double.toStorageSize(unit: DigitalStorageUnit) = require(
    !(this.isNaN() || this.isInfinite())
) { "StorageUnit value cannot be NaN or Infinite." }
    .run {
        // The converted byte count is rounded to the nearest whole byte.
        DigitalStorage(value = this@toStorageSize.convertStorageSizeUnit(unit, DigitalStorageUnit.BYTES)
            .roundToLong())
    }

/**
 * Converts an [Int] to a [DigitalStorage]. There is no round trip guarantee. The value is
 * converted based on the input [DigitalStorageUnit].
 * Simple example using the function as an extension:
 * ```kotlin
 * val value: Int = 50
 * val storageSize = value.toStorageSize(DigitalStorageUnit.KB)
 * ```
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Int.toStorageSize(unit: DigitalStorageUnit) =
    DigitalStorage(value = this.convertStorageSizeUnit(unit, DigitalStorageUnit.BYTES))

/**
 * Converts a [Long] to a [DigitalStorage]. There is no round trip guarantee. The value is
 * converted based on the input [DigitalStorageUnit].
 * Simple example using the function as an extension:
 * ```kotlin
 * val value: Long = 50L
 * val storageSize = value.toStorageSize(DigitalStorageUnit.KB)
 * ```
 */
fun Long.toStorageSize(unit: DigitalStorageUnit): DigitalStorage =
    DigitalStorage(value = this.convertStorageSizeUnit(unit, DigitalStorageUnit.BYTES))

/**
 * Returns the maximum value between two [DigitalStorage]s. Both values should be backed by a
 * positive [Long] value. Negative values are not supported.
 */
fun max(a: DigitalStorage, b: DigitalStorage) = a.inBytes.coerceAtLeast(b.inBytes)
    .storageSizeOf()

/**
 * Returns the minimum value between two [DigitalStorage]s. Both values should be backed by a
 * positive [Long] value. Negative values are not supported.
 */
fun min(a: DigitalStorage, b: DigitalStorage) = a.inBytes.coerceAtMost(b.inBytes)
    .storageSizeOf()

/**
 * Creates a [DigitalStorage] which is backed by a value that is coerced to be within
 * 0 and [MAX_SIZE].
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Long.storageSizeOfNormalized(): DigitalStorage = this
    .coerceIn(0L..MAX_SIZE)
    .storageSizeOf()

/**
 * Creates a [DigitalStorage].
 * This value must be positive.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Long.storageSizeOf() = DigitalStorage(value = this)

/**
 * This is a "null coercer". If we receive a null [DigitalStorage] we return a [DigitalStorage.ZERO]
 * value. If not, return the current value, as it is.
 */
@ExcludeFromJacocoGeneratedReport
fun DigitalStorage?.orZero() = this ?: DigitalStorage.ZERO
