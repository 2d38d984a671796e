package com.meltarix.portal.android.lib.lang

/**
 * This is a "null coercer". If we receive a null value we return the true value. If not, return the
 * current value, as it is.
 */
fun Boolean?.orTrue() = this ?: true

/**
 * This is a "null coercer". If we receive a null value we return the false value. If not, return
 * the current value, as it is.
 */
fun Boolean?.orFalse() = this ?: false

/**
 * This is a "null coercer". If we receive a null value we return the zero value. If not, return the
 * current value, as it is.
 */
fun Int?.orZero() = this ?: 0

/**
 * This is a "null coercer". If we receive a null value we return the zero value. If not, return the
 * current value, as it is.
 */
fun Long?.orZero() = this ?: 0L

/**
 * This is a "null coercer". If we receive a null value we return the zero value. If not, return the
 * current value, as it is.
 */
fun Float?.orZero() = this ?: 0f

/**
 * This is a "null coercer". If we receive a null value we return the zero value. If not, return the
 * current value, as it is.
 */
fun Double?.orZero() = this ?: 0.0
