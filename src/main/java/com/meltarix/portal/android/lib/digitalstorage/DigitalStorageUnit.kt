package com.meltarix.portal.android.lib.digitalstorage

import kotlin.math.pow

/**
 * Binary storage units, ordered from the smallest to the largest; each step is a factor of 1024.
 */
enum class DigitalStorageUnit(val shortName: String) {
    BYTES("B"),
    KILOBYTES("KB"),
    MEGABYTES("MB"),
    GIGABYTES("GB"),
    TERABYTES("TB");

    internal val binaryFactor: Double
        get() = BINARY_BASE.pow(ordinal)

    internal val decimalFactor: Double
        get() = DECIMAL_BASE.pow(ordinal)

    private companion object {
        const val BINARY_BASE = 1024.0
        const val DECIMAL_BASE = 1000.0
    }
}

/**
 * Converts this value, given in [fromUnit], to [toUnit].
 */
fun Double.convertStorageSizeUnit(fromUnit: DigitalStorageUnit, toUnit: DigitalStorageUnit): Double =
    this * fromUnit.binaryFactor / toUnit.binaryFactor

/**
 * Converts this value, given in [fromUnit], to [toUnit]. Converting to a larger unit truncates;
 * a result beyond the Long range saturates at Long.MAX_VALUE.
 */
fun Long.convertStorageSizeUnit(fromUnit: DigitalStorageUnit, toUnit: DigitalStorageUnit): Long {
    val steps = fromUnit.ordinal - toUnit.ordinal
    return when {
        steps > 0 -> (1..steps).fold(this) { value, _ ->
            if (value > Long.MAX_VALUE / 1024L) Long.MAX_VALUE else value * 1024L
        }
        steps < 0 -> (1..-steps).fold(this) { value, _ -> value / 1024L }
        else -> this
    }
}

/**
 * Converts this value, given in [fromUnit], to [toUnit] as a Long.
 */
fun Int.convertStorageSizeUnit(fromUnit: DigitalStorageUnit, toUnit: DigitalStorageUnit): Long =
    toLong().convertStorageSizeUnit(fromUnit, toUnit)

/**
 * Rescales a value given in the binary [unit] (e.g. GiB) to the decimal unit of the same name (GB).
 */
fun Double.toDecimalUnit(unit: DigitalStorageUnit): Double =
    this * unit.binaryFactor / unit.decimalFactor
