/*
 * Drives periodic sending of tracking events and limits retries after failures. On construction, a
 * coroutine records the current time as the last tracking time. It then collects an endless timer
 * flow and launches notify(null) on each tick. notify runs under a mutex, so only one send runs at
 * a time. After a failed send it sets a cooldown deadline, and unforced attempts are skipped until
 * that deadline passes. stopTimer cancels the scope, which ends the timer loop.
 */
package com.meltarix.portal.android.mail.tracking2.internal.scheduler

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class Scheduler(
    private val sender: Sender,
    private val eventStorage: Lazy<EventStorage>,
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private val coroutineScope = CoroutineScope(dispatcher)

    private val timerFlow: Flow<Unit>
    private val mutex = Mutex()

    /**
     * The value 0 means no cooldown, since any current time is at least 0. After a failure it
     * holds the absolute time in milliseconds at which the next unforced send may run.
     */
    internal var cooldownTimeMillis: Long = 0L

    init {
        timerFlow = timerFlow(moduleAdapter, timeProvider)

        coroutineScope.launch {
            moduleAdapter.saveLastTrackingTime(timeProvider.currentTimeMillis)
            timerFlow.collect {
                // Each tick gets its own child coroutine, so a slow send does not hold up
                // collection. The mutex still makes overlapping sends run one after another.
                launch { notify(null) }
            }
        }
    }

    suspend fun notify(accountUuid: String?, forceSend: Boolean = false) {
        mutex.withLock {
            // forceSend skips the cooldown check, but its result still resets or sets the
            // cooldown.
            if (timeProvider.currentTimeMillis >= cooldownTimeMillis || forceSend) {
                val sentSuccessfully = sender.send(accountUuid, forceSend)
                cooldownTimeMillis = if (sentSuccessfully) {
                    0L
                } else {
                    // wait at most the cooldown interval before the next attempt
                    val cooldown = minOf(
                        moduleAdapter.getSendInterval().inWholeMilliseconds,
                        COOLDOWN_INTERVAL_MILLISECONDS
                    )
                    // With a 60-second send interval, the cooldown is min(60,000, 10,000) = 10,000
                    // ms. With a 5-second interval it is 5,000 ms, so a retry never waits longer
                    // than one tick.
                    timeProvider.currentTimeMillis + cooldown
                }
            }
        }
    }

    fun stopTimer() {
        // This cancels every coroutine in the scope, including the timer and any pending notify
        // launches. Direct notify calls from callers do not use this scope.
        coroutineScope.cancel()
    }

    companion object {
        private const val COOLDOWN_INTERVAL_MILLISECONDS = 10_000L

        internal fun timerFlow(
            moduleAdapter: Tracking2ModuleAdapter,
            timeProvider: TimeProvider
        ): Flow<Unit> {
            return flow {
                while (true) {
                    // The interval is read again on each loop, so a changed interval applies from
                    // the next tick. The first emission comes only after one full interval.
                    delay(moduleAdapter.getSendInterval())
                    emit(Unit)
                }
            }
        }
    }
}
