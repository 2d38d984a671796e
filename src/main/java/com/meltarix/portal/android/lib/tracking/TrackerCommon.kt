package com.meltarix.portal.android.lib.tracking

import android.content.Context
import android.net.ConnectivityManager
import java.net.URI
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * The queue of tracking pixel URLs and the one worker thread that sends them.
 */
object TrackerCommon {

    @JvmField
    val WORK_QUEUE: BlockingQueue<URI> = LinkedBlockingQueue()

    private var workerThread: Thread? = null

    private var worker: WorkerRunnable? = null

    @Volatile
    private var useCookies = true

    /**
     * Whether the pixels sent from now on go with the tracking cookies; handed to the running
     * worker and to the ones spawned later.
     */
    @JvmStatic
    @Synchronized
    fun setUseCookies(useCookies: Boolean) {
        this.useCookies = useCookies
        worker?.setUseCookies(useCookies)
    }

    @JvmStatic
    fun addToWorkQueue(uri: URI) {
        WORK_QUEUE.offer(uri)
    }

    /**
     * Starts the worker thread if it is not running; it ends when the queue is empty.
     */
    @JvmStatic
    @Synchronized
    fun spawnWorkerThread(context: Context) {
        if (workerThread?.isAlive == true || WORK_QUEUE.isEmpty()) {
            return
        }
        val appContext = context.applicationContext ?: context
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val newWorker = WorkerRunnable(appContext, connectivityManager).apply { setUseCookies(useCookies) }
        worker = newWorker
        workerThread = Thread(newWorker, WORKER_THREAD_NAME).apply {
            priority = Thread.MIN_PRIORITY
            start()
        }
    }

    /**
     * Called by the worker thread when it ends.
     */
    @JvmStatic
    @Synchronized
    fun clearWorkerThread() {
        workerThread = null
        worker = null
    }

    private const val WORKER_THREAD_NAME = "TrackingWorker"
}
