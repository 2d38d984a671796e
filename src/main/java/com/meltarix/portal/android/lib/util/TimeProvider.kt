/*
 * Gives the wall-clock time, the uptime clock, and a flow that counts down whole seconds until a
 * wait started at a given timestamp has passed.
 */
package com.meltarix.portal.android.lib.util

import android.os.SystemClock
import kotlin.math.ceil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TimeProvider {
    val currentTimeMillis: Long get() = System.currentTimeMillis()
    val uptimeMillis: Long get() = SystemClock.uptimeMillis()

    fun getCountdownSecondsFlow(startTimeStamp: Long, timeToWaitMillis: Long): Flow<Int> = flow {
        var elapsedMillis = currentTimeMillis - startTimeStamp
        while (elapsedMillis < timeToWaitMillis) {
            // Rounds up, so with 5000 ms to wait and 1200 ms elapsed, 3800 ms gives 3.8, which
            // becomes 4.
            val secondsRemaining = ceil(
                (timeToWaitMillis - elapsedMillis).coerceAtLeast(0).toDouble() / 1000
            ).toInt()
            emit(secondsRemaining)
            delay(1000)
            elapsedMillis = currentTimeMillis - startTimeStamp
        }

        // A final 0 is always emitted, even when the wait was already over and the loop never ran.
        emit(0)
    }
}
