package com.meltarix.portal.android.onlinestorage.transfer.network

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The opening of files in other apps (ExternalDownloadWorker) and the download service keep one
 * canceller for all their downloads and cancel it when a download ends: the next download still
 * runs.
 */
@RunWith(RobolectricTestRunner::class)
class SharedCancellerDownloadTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/file") { exchange ->
            val bytes = "cloud bytes".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun aDownloadAfterOneThatEndedWithCancelStillRuns() {
        val canceller = TransferCanceller()
        val url = "http://127.0.0.1:${server.address.port}/file"
        val dir = RuntimeEnvironment.getApplication().cacheDir
        for (name in listOf("first.txt", "second.txt")) {
            CGateDownloadTransfer(url).downloadToFile("resource/1", File(dir, name), name, null, 11, emptyList(), "1", canceller)
            canceller.cancel()
        }
        assertEquals("cloud bytes", File(dir, "second.txt").readText())
    }
}
