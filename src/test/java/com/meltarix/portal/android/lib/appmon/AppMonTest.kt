package com.meltarix.portal.android.lib.appmon

import androidx.room.Room
import com.meltarix.portal.android.lib.appmon.backend.AppMonBackend
import com.meltarix.portal.android.lib.appmon.backend.AppMonRestInterface
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.lib.appmon.persistence.AppMonRoomDatabase
import com.meltarix.portal.android.lib.appmon.persistence.AppMonStorage
import io.reactivex.schedulers.Schedulers
import java.net.URL
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

@RunWith(RobolectricTestRunner::class)
class AppMonTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppMonRoomDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val storage = AppMonStorage(database.appMonEntityDao())
    private val statusCodes = mutableListOf<Int>()
    private val sent = mutableListOf<Request>()
    private val bodies = mutableListOf<String>()

    private val configuration = AppMonConfiguration(
        appMonDatabaseName = "appmon",
        appMonUrl = URL("https://appmon.example/"),
        generalProperties = mapOf("appVersion" to "7.26.0"),
        eventBucketName = "events",
        errorBucketName = "errors",
        measurementBucketName = "durations"
    )

    private val appMon = run {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val code = statusCodes.removeFirstOrNull() ?: 200
            if (code == 200) {
                sent += chain.request()
                bodies += Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("answer")
                .body("".toResponseBody(null)).build()
        }).build()
        val rest = Retrofit.Builder()
            .baseUrl(configuration.appMonUrl.toString())
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create())
            .build()
            .create(AppMonRestInterface::class.java)
        AppMon(storage, AppMonBackend(rest, configuration), Schedulers.trampoline())
    }

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun aCountedEventIsSentToItsBucketWithTheGeneralPropertiesAndNotKept() {
        appMon.sendEvent(MonitoringEventName("file_uploaded_automatically"))

        val request = sent.single()
        assertEquals("/buckets/events/events", request.url.encodedPath)
        assertEquals("1", request.url.queryParameter("count"))
        assertEquals("file_uploaded_automatically", request.url.queryParameter("event"))
        assertEquals("7.26.0", request.url.queryParameter("appVersion"))
        assertTrue(storage.getEvents().isEmpty())
    }

    @Test
    fun anEventTheServiceRefusesIsKeptAndSentLater() {
        statusCodes += 500

        appMon.sendEvent(MonitoringEventName("cocos_cloud_downloaded"))

        assertTrue(sent.isEmpty())
        assertEquals(1, storage.getEvents().size)

        appMon.forceSend()

        assertEquals("cocos_cloud_downloaded", sent.single().url.queryParameter("event"))
        assertTrue(storage.getEvents().isEmpty())
    }

    @Test
    fun aDurationIsPostedAsJson() {
        appMon.sendEvent(SingleDurationEvent("timeline_loading", 1234L))

        assertEquals("/measurements", sent.single().url.encodedPath)
        val body = bodies.single()
        assertTrue(body, body.contains("\"bucketName\":\"durations\""))
        assertTrue(body, body.contains("\"timeline_loading\":1234"))
    }
}
