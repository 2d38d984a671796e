package com.meltarix.portal.android.rating

/**
 * The clock of the rating dialog (milliseconds since the epoch), replaceable in tests.
 */
interface TimeProvider {
    val currentTime: Long
}

/**
 * The system clock.
 */
class RealTimeProvider : TimeProvider {
    override val currentTime: Long
        get() = System.currentTimeMillis()
}
