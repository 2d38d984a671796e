/*
 * Delays an action until an interval has passed since the last run, replacing any still-waiting
 * action.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Handler

class ActionExecutorWithInterval {

    private val handler: Handler = Handler()
    private var lastExecutionTimeMillis: Long = 0

    fun executeWithIntervalAndCancelNotYetExecutedAction(action: () -> Unit, intervalFromPreviousExecution: Long = 0): Boolean {
        // Null clears all pending callbacks, so only the newest action runs.
        handler.removeCallbacksAndMessages(null)

        val current = System.currentTimeMillis()
        val elapsed = current - lastExecutionTimeMillis
        // Interval 500, elapsed 200 gives 300 ms.
        val delay = (intervalFromPreviousExecution - elapsed).coerceAtLeast(0)

        return handler.postDelayed({
            lastExecutionTimeMillis = System.currentTimeMillis()
            action.invoke()
        }, delay)
    }
}
