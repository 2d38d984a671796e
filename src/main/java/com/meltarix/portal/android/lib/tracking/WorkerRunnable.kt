/*
 * Drains the shared queue of tracking URIs on a background thread. Each pass first checks
 * connectivity: with no network it sleeps and checks again; with a network it sends every queued
 * URI through TrackingSender, then waits before the next batch. A URI that fails with IOException
 * goes back through TrackerCommon.addToWorkQueue and ends that batch, while a URI that fails any
 * other way is dropped. When the queue is empty or the thread is interrupted, the runnable calls
 * TrackerCommon.clearWorkerThread. One cookie store and one client provider serve every send.
 */
package com.meltarix.portal.android.lib.tracking

import android.content.Context
import android.net.ConnectivityManager
import com.meltarix.portal.android.lib.util.Io
import java.io.IOException
import java.net.URI
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Request
import timber.log.Timber

/**
 * The private primary constructor takes the queue and both sleep durations as parameters, so the
 * secondary constructors can supply them.
 */
internal class WorkerRunnable private constructor(
    context: Context,
    private val connectivityManager: ConnectivityManager,
    private val workQueue: BlockingQueue<URI>,
    private val sleepOnNoConnection: Long,
    private val sleepBetweenBatchSend: Long,
    private val trackingSender: TrackingSender = TrackingSender()
) : Runnable {

    private val cookieStore = PersistentCookieStore(context)
    private val httpClientProvider = HttpClientProvider()
    private val requestBuilderProvider = Provider<Request.Builder> {
        Request.Builder()
    }

    /**
     * Production entry point, which reads from the shared TrackerCommon.WORK_QUEUE with the
     * default sleep times.
     */
    constructor(context: Context, connectivityManager: ConnectivityManager) : this(
        context,
        connectivityManager,
        TrackerCommon.WORK_QUEUE,
        SLEEP_ON_NO_CONNECTION,
        SLEEP_BETWEEN_BATCHSEND,
        TrackingSender()
    )

    /**
     * Lets a caller supply its own queue and sender while keeping the default sleep times.
     */
    internal constructor(
        context: Context,
        connectivityManager: ConnectivityManager,
        workQueue: BlockingQueue<URI>,
        trackingSender: TrackingSender
    ) : this(
        context,
        connectivityManager,
        workQueue,
        SLEEP_ON_NO_CONNECTION,
        SLEEP_BETWEEN_BATCHSEND,
        trackingSender
    )

    override fun run() {
        // Runs until the queue is empty or the thread is interrupted, then unregisters itself at the end.
        while (!workQueue.isEmpty()) {
            try {
                val sleepTime = calcSleepTimeDependingOnNetworkState()
                if (sleepTime != NETWORKOK_NOSLEEP) {
                    // After the 600000 ms sleep, `continue` goes back to the loop head, which
                    // checks the queue for emptiness and the network state again.
                    Thread.sleep(sleepTime)
                    // if we slept, reevaluate the state of the network connection
                    continue
                }

                sendQueue()
                // Each batch is followed by a 120000 ms pause, and the loop ends only when the
                // queue is found empty at its head.
                Thread.sleep(sleepBetweenBatchSend)
            } catch (ex: InterruptedException) {
                Timber.d(
                    ex,
                    "Background job for sending tracking events was interrupted before finishing."
                )
                // The interrupt flag is restored for the thread's owner, and `break` still lets
                // clearWorkerThread run.
                Thread.currentThread().interrupt()
                break
            } catch (ex: RuntimeException) {
                Timber.w(
                    ex,
                    "Unexpected runtime error while sending tracking events."
                )
            } catch (ex: OutOfMemoryError) {
                Timber.w(
                    ex,
                    "Out of memory while sending tracking events. " +
                            "Cleaning queue to conserve memory. " +
                            "The application should be stopped as soon as possible. "
                )
                // Clearing the queue makes the `while` condition false, so the worker finishes.
                workQueue.clear()
            }
        }
        TrackerCommon.clearWorkerThread()
    }

    fun setUseCookies(useCookies: Boolean) {
        cookieStore.setUseCookies(useCookies)
    }

    private val isDisconnected
        get() = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting != true

    fun calcSleepTimeDependingOnNetworkState(): Long = when (isDisconnected) {
        true -> {
            Timber.d("Not connected")
            sleepOnNoConnection
        }
        false -> NETWORKOK_NOSLEEP
    }

    fun sendQueue() {
        var working = true
        while (working) {
            // `poll` does not block and returns null when the queue is already empty.
            val url = workQueue.poll()
            if (url != null) {
                try {
                    val response = trackingSender.send(
                        httpClientProvider,
                        requestBuilderProvider,
                        cookieStore,
                        url
                    ) ?: continue
                    Io.closeQuietly(response)
                } catch (ex: IOException) {
                    Timber.w(
                        ex,
                        "Device connection issues. Could not send tracking events to url=%s", url
                    )
                    // The failed URI is queued again and the batch stops, so the run loop pauses
                    // and rechecks the network before retrying.
                    TrackerCommon.addToWorkQueue(url)
                    working = false
                } catch (ex: Exception) {
                    // Any other exception loses this URI, and the batch goes on with the next one.
                    Timber.e(ex, "Unknown issue while sending tracking events. Skipping url=%s", url)
                } catch (ex: OutOfMemoryError) {
                    workQueue.clear()
                    Timber.e(ex, "Out of memory while sending tracking events.")
                }
            }
            // The batch ends once an IOException has cleared `working` or the queue is empty.
            working = working && !workQueue.isEmpty()
        }
    }

    companion object {
        const val NETWORKOK_NOSLEEP: Long = 0
        const val TIMEOUT_CONNECTION = 30000
        const val TIMEOUT_SOCKET = 30000
        val SLEEP_BETWEEN_BATCHSEND = TimeUnit.MILLISECONDS.convert(120, TimeUnit.SECONDS)
        val SLEEP_ON_NO_CONNECTION = TimeUnit.MILLISECONDS.convert(600, TimeUnit.SECONDS)
    }
}
