package com.meltarix.portal.android.lib.digitalstorage

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * A class to represent digital sizes using either binary or decimal units according to IEC 80000-13
 * Binary units in byte sizes are kibibyte (KiB), mebibyte (MiB), gibibyte (GiB), tebibyte (TiB), etc.
 * Decimal units in byte sizes are kilobyte (KB), megabyte (MB), gigabyte (GB), terabyte (TB), etc.
 * As they were initially used, DigitalStorage uses binary units.
 * It allows comparing and subtracting storage sizes in different units (e.g. bytes with kilobyte).
 * Implemented as inline class with the purpose of not having allocation overhead at runtime to gain efficiency.
 */
@JvmInline
value class DigitalStorage internal constructor(private val rawValue: Long) : Comparable<DigitalStorage> {

  /**
   * rawValue cannot exceed Long.MAX_VALUE, so only a negative value fails this. It throws
   * IllegalStateException, which is what minus documents for a negative result.
   */
  init {
    // All values must be in the range of valid long values.
    check(0 <= rawValue && rawValue <= Long.MAX_VALUE) { "Size must be in range 0 <= $rawValue <= ${Long.MAX_VALUE}." }
  }

  /**
   * Ordering is by byte count, so INFINITE (Long.MAX_VALUE bytes) compares greater than any other
   * size.
   */
  override fun compareTo(other: DigitalStorage): Int =
    rawValue.compareTo(other.rawValue)

  // Here, the raw value of storage size is interpreted as bytes.
  // The purpose is first, that the most precise unit is used during the computation, and second, that internally there are no conversions needed
  // from other units to byte when doing computations.
  private fun storageUnit(): DigitalStorageUnit = DigitalStorageUnit.BYTES

  /**
   * Here the raw value is handled in the [storageUnit] provided by this inline class.
   * The remainder is computed on the byte values of both sizes.
   */
  operator fun rem(other: DigitalStorage): DigitalStorage =
    storageSizeOf(rawValue % other.rawValue)

  /**
   * Here the raw value is handled in the [storageUnit] provided by this inline class.
   *
   * Allow dividing this Storage size by this positive [scale] value.
   *
   * @param scale The scale value used for division. Must a be greater than 0.
   * @throws IllegalArgumentException if [scale] is less than or equal to 0.
   */
  operator fun div(scale: Int): DigitalStorage {
    // Zero and negative scales are both rejected. Integer division truncates, so 5 bytes / 2 gives
    // 2 bytes.
    require(scale > 0) { "scale $scale must be a positive value to perform division" }
    return storageSizeOf(rawValue / scale)
  }

  /**
   * Allow dividing this Storage size by this positive [scale] value.
   * E.g. 1.gigabytes / 2.0 = 512.megabytes
   *
   * @param scale The scale value used for division. Must a be greater than 0.
   * @throws IllegalArgumentException if [scale] is less than or equal to 0.
   */
  operator fun div(scale: Double): DigitalStorage {
    // For NaN, roundToInt throws IllegalArgumentException before the positivity check is reached.
    val scaleRoundedToInt = scale.roundToInt()
    // A whole-number scale takes the exact Long path, e.g. 2.0 becomes div(2). A scale of 0.0
    // falls through so that the require below rejects it.
    if (scaleRoundedToInt.toDouble() == scale && scaleRoundedToInt != 0) {
      return div(scaleRoundedToInt)
    }

    require(scale > 0) { "scale $scale must be a positive value to perform division" }
    // Here, the raw value is handled in the storage unit with the lowest possible estimate
    // which gives the best precision for the short comparison.
    // The size is divided by the scale and mapped back to DigitalStorage in the initial unit.
    val unit = storageUnit()
    // Only fractional scales go through Double, e.g. 1024 bytes / 1.5 = 682.67 bytes before
    // toStorageSize maps it back.
    return toStorageSize(toDouble(unit) / scale, unit)
  }

  /**
   * Returns the quotient of this storage unit :
   *
   * Example:
   * 1.megabyte / 1.kilobyte = 1024.0
   *
   * @throws IllegalArgumentException if [other] is negative or zero.
   */
  operator fun div(other: DigitalStorage): Double {
    // Only the divisor must be positive. ZERO divided by a positive size gives 0.0.
    require(other.rawValue > 0) { "storage unit $other must be a positive value to perform division" }
    /*
       Both units are converted into the lower possible unit of both storage units before computing the division.
       Otherwise, the result by mapping both storage unit values into larger units would be 0/1023 = 0.
       This is probably not the result expected by the user. The expectation is more 1023/1024.
     */
    val unit = maxOf(storageUnit(), other.storageUnit())
    // Both sides are in bytes, so 1023 bytes / 1024 bytes = 0.999 and not 0.
    return toDouble(unit) / other.toDouble(unit)
  }

  /**
   * Allow multiplying this Storage size by this [scale] value.
   *
   * @param scale The scale value used for multiplication. Must be greater than 0.
   * @throws IllegalArgumentException if [scale] is negative.
   */
  operator fun times(scale: Int): DigitalStorage {
    require(scale >= 0) { "scale $scale must not be negative to perform multiplication" }
    // Zero short-circuits to ZERO, so even INFINITE * 0 is ZERO.
    if (scale == 0) return ZERO
    check(rawValue <= Long.MAX_VALUE / scale) { "Size $rawValue * $scale exceeds ${Long.MAX_VALUE}." }
    return storageSizeOfNormalized(rawValue * scale)
  }

  /**
   * Allow multiplying this Storage size by this [scale] value.
   *
   * @param scale The scale value used for multiplication. Must be greater than 0.
   * @throws IllegalArgumentException if [scale] is negative.
   */
  operator fun times(scale: Double): DigitalStorage {
    // roundToInt clamps values beyond Int range, so such a scale fails the equality check and
    // takes the Double path.
    val scaleRoundedToInt = scale.roundToInt()
    if (scaleRoundedToInt.toDouble() == scale) {
      return times(scaleRoundedToInt)
    }
    val unit = storageUnit()
    // e.g. 1000 bytes * 1.5 = 1500.0 bytes before conversion back.
    return toStorageSize(toDouble(unit) * scale, unit)
  }

  /**
   * Allow summation of DigitalStorage values.
   *  @throws IllegalStateException when the summation is bigger than Long.MAX Value.
   */
  operator fun plus(other: DigitalStorage): DigitalStorage {
    return storageSizeOf(rawValue + other.rawValue)
  }

  /**
   * Allow subtraction of DigitalStorage values.
   * The result has always the property of the current DigitalStorage.
   *  @throws IllegalStateException when the subtraction is smaller than 0.
   */
  operator fun minus(other: DigitalStorage): DigitalStorage =
    storageSizeOfNormalized(rawValue - other.rawValue)

  /**
   * Any result that lands exactly on Long.MAX_VALUE bytes also reads as infinite.
   */
  val isInfinite: Boolean
    get() = this == INFINITE

  val isZero: Boolean
    get() = this == ZERO

  private fun convertTo(desiredUnit: DigitalStorageUnit) =
    rawValue.coerceIn(0, Long.MAX_VALUE).toDouble().convertStorageSizeUnit(fromUnit = storageUnit(), toUnit = desiredUnit)

  /**
   * @param unit must be one of the binary units [DigitalStorageUnit.KILOBYTES], [DigitalStorageUnit.MEGABYTES], [DigitalStorageUnit.GIGABYTES],
   * [DigitalStorageUnit.TERABYTES] so that the result is the given byte size in the desired unit.
   * @return a "double" based representation of the storage size
   */
  fun toDouble(unit: DigitalStorageUnit): Double = convertTo(unit)

  /**
   * @param unit must be one of the binary units [DigitalStorageUnit.KILOBYTES], [DigitalStorageUnit.MEGABYTES], [DigitalStorageUnit.GIGABYTES],
   * [DigitalStorageUnit.TERABYTES] so that the result is the given byte size in the desired unit.
   * @return a "Int" based representation of the storage size (the Long value in the desired unit, narrowed to Int).
   */
  fun toInt(unit: DigitalStorageUnit): Int =
    rawValue.coerceIn(0, Long.MAX_VALUE).convertStorageSizeUnit(storageUnit(), unit).toInt()

  /**
   * @param unit must be one of the binary units [DigitalStorageUnit.KILOBYTES], [DigitalStorageUnit.MEGABYTES], [DigitalStorageUnit.GIGABYTES],
   * [DigitalStorageUnit.TERABYTES] so that the result is the given byte size in the desired unit.
   * @return a "Long" based representation of the storage size.
   */
  fun toLong(unit: DigitalStorageUnit): Long =
    rawValue.coerceIn(0, Long.MAX_VALUE).convertStorageSizeUnit(storageUnit(), unit)

  /**
   * @return a double based representation of the storage size in Terabyte as Double.
   */
  val inTerabytes: Double
    get() = toDouble(DigitalStorageUnit.TERABYTES)

  /**
   * @return a double based representation of the storage size in Gigabyte as Double.
   */
  val inGigabytes: Double
    get() = toDouble(DigitalStorageUnit.GIGABYTES)

  /**
   * @return a double based representation of the storage size in Megabyte as Double.
   */
  val inMegabytes: Double
    get() = toDouble(DigitalStorageUnit.MEGABYTES)

  /**
   * @return a double based representation of the storage size in Kilobyte as Double.
   */
  val inKilobytes: Double
    get() = toDouble(DigitalStorageUnit.KILOBYTES)

  /**
   * @return the storage size as Long.
   * This method has the same functionality as [Long.toLong()] and is just there for completeness.
   */
  val inBytes: Long
    get() = toLong(DigitalStorageUnit.BYTES)

  /**
   * @param unit [DigitalStorageUnit] to which the conversion has to be done-
   * @param decimals is an Integer which represents the amount of decimals- if the fraction.
   * @return a pretty formatted String based representation of the storage size in the desired unit (must be one of the binary units [DigitalStorageUnit.KILOBYTES],
   * [DigitalStorageUnit.MEGABYTES], [DigitalStorageUnit.GIGABYTES], [DigitalStorageUnit.TERABYTES]). Only [decimals] of the fraction are used for the String
   * representation. The maximal chosen decimals can get is 2.
   * @throws  IllegalArgumentException when the [decimals] parameter is negative.
   */
  fun toString(unit: DigitalStorageUnit, decimals: Int = 0): String {
    // Negative decimals are rejected. Values above 2 are clipped silently below, e.g. 5 becomes 2.
    require(decimals >= 0) { "decimals must not be negative, but was $decimals" }
    val desiredUnitValue = toDouble(unit)

    // An infinite value is printed by Double.toString, without a unit suffix.
    return if (desiredUnitValue.isInfinite()) {
      desiredUnitValue.toString()
    } else {
      val clippedDecimals = decimals.coerceAtMost(2)
      val format = createFormatForDecimals(desiredUnitValue, clippedDecimals)
      "${format.format(desiredUnitValue)} ${unit.shortName}"
    }
  }

  /**
   * @param unit [DigitalStorageUnit] to which the conversion has to be done-
   * @param decimals is an Integer which represents the amount of decimals- used for the fraction.
   * @return a pretty formatted String based representation of the storage size in the desired unit (Kilobytes, Megabytes, Gigabytes, Terabytes).
   * Only [decimals] of the fraction are used for the String. The maximal chosen decimals can get is 2.
   * @throws  IllegalArgumentException when the [decimals] parameter is negative.
   */
  fun toDecimalString(unit: DigitalStorageUnit, decimals: Int = 0): String {
    require(decimals >= 0) { "decimals must be not negative, but was $decimals" }
    val storageValueInBinaryUnit = toDouble(unit)
    // Converted to the binary unit first, then rescaled by toDecimalUnit. The suffix is still
    // unit.shortName.
    val desiredUnitDecimalValue = storageValueInBinaryUnit.toDecimalUnit(unit)

    return if (desiredUnitDecimalValue.isInfinite()) {
      desiredUnitDecimalValue.toString()
    } else {
      val clippedDecimals = decimals.coerceAtMost(2)
      val format = createFormatForDecimals(desiredUnitDecimalValue, clippedDecimals)
      "${format.format(desiredUnitDecimalValue)} ${unit.shortName}"
    }
  }

  private fun createFormatForDecimals(number: Double, decimals: Int): DecimalFormat {
    // Pattern "0" keeps at least one integer digit and no minimum fraction digits, so trailing
    // zeros drop: 1.50 with 2 decimals prints "1,5".
    val format = DecimalFormat("0")
    if (decimals > 0) {
      format.maximumFractionDigits = decimals
    }
    // Halves round away from zero rather than to even: 2.5 with 0 decimals prints "3".
    format.roundingMode = RoundingMode.HALF_UP
    val formatSymbols = DecimalFormatSymbols()
    // Fixed symbols regardless of device locale: 12345.67 with 2 decimals prints "12.345,67".
    formatSymbols.decimalSeparator = ','
    formatSymbols.groupingSeparator = '.'
    // Grouping starts at 10000, so 9999.5 with 1 decimal prints "9999,5" without a separator.
    format.isGroupingUsed = number >= 10000
    format.groupingSize = 3
    format.decimalFormatSymbols = formatSymbols
    return format
  }

  companion object {

    val ZERO = DigitalStorage(0L)
    /**
     * Sentinel for an unlimited size. It is the largest byte count the init check allows.
     */
    val INFINITE = DigitalStorage(Long.MAX_VALUE)

    val Long.bytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.BYTES)

    val Int.bytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.BYTES)

    val Double.bytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.BYTES)

    val Long.kilobytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.KILOBYTES)

    val Int.kilobytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.KILOBYTES)

    val Double.kilobytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.KILOBYTES)

    val Long.megabytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.MEGABYTES)

    val Int.megabytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.MEGABYTES)

    val Double.megabytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.MEGABYTES)

    val Long.gigabytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.GIGABYTES)

    val Int.gigabytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.GIGABYTES)

    val Double.gigabytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.GIGABYTES)

    val Long.terabytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.TERABYTES)

    val Int.terabytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.TERABYTES)

    val Double.terabytes: DigitalStorage get() = toStorageSize(this, DigitalStorageUnit.TERABYTES)

    /**
     * @param value byte size which should get converted.
     * @param sourceUnit unit of the given byte size which should be converted.
     * @param targetUnit must be one of the binary units [DigitalStorageUnit.KILOBYTES], [DigitalStorageUnit.MEGABYTES], [DigitalStorageUnit.GIGABYTES],
     * [DigitalStorageUnit.TERABYTES] so that the result is the given byte size in the desired unit.
     * @param precision to round the result to the desired precision.
     * @return the converted value.
     */
    fun convert(value: Double, sourceUnit: DigitalStorageUnit, targetUnit: DigitalStorageUnit, precision: Int = 2): Double {
      val convertedValue = value.convertStorageSizeUnit(sourceUnit, targetUnit)
      // roundTo truncates, so 1.239 with precision 2 gives 1.23, not 1.24.
      return convertedValue.roundTo(precision)
    }

    // Plain-function forms of the top-level helpers below, as the members above call them.
    private fun storageSizeOf(value: Long) = value.storageSizeOf()
    private fun storageSizeOfNormalized(value: Long) = value.storageSizeOfNormalized()
    private fun toStorageSize(value: Long, unit: DigitalStorageUnit) = value.toStorageSize(unit)
    private fun toStorageSize(value: Int, unit: DigitalStorageUnit) = value.toStorageSize(unit)
    private fun toStorageSize(value: Double, unit: DigitalStorageUnit) = value.toStorageSize(unit)

    private fun Double.roundTo(precision: Int): Double {
      // precision 2 gives a factor of 100: 123.9 is floored to 123, then divided back to 1.23.
      val calculatedPrecision = 10.0.pow(precision.toDouble())
      return floor(this * calculatedPrecision) / calculatedPrecision
    }
  }
}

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
        DigitalStorage(this@toStorageSize.convertStorageSizeUnit(unit, DigitalStorageUnit.BYTES)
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
fun Int.toStorageSize(unit: DigitalStorageUnit) =
    DigitalStorage(this.convertStorageSizeUnit(unit, DigitalStorageUnit.BYTES))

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
    DigitalStorage(this.convertStorageSizeUnit(unit, DigitalStorageUnit.BYTES))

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
internal inline fun Long.storageSizeOf() = DigitalStorage(this)

/**
 * This is a "null coercer". If we receive a null [DigitalStorage] we return a [DigitalStorage.ZERO]
 * value. If not, return the current value, as it is.
 */
@ExcludeFromJacocoGeneratedReport
fun DigitalStorage?.orZero() = this ?: DigitalStorage.ZERO

/**
 * Infix form of [max]: `a max b` is the larger of the two sizes.
 */
@JvmName("maxInfix")
infix fun DigitalStorage.max(other: DigitalStorage): DigitalStorage = max(this, other)
