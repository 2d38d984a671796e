package com.meltarix.portal.android.mail.tracking2

import androidx.room.Room
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker
import com.meltarix.portal.android.mail.tracking2.internal.collector.EventCollector
import com.meltarix.portal.android.mail.tracking2.internal.enricher.AccountSettingsEnricher
import com.meltarix.portal.android.mail.tracking2.internal.enricher.ClientEventDataEnricher
import com.meltarix.portal.android.mail.tracking2.internal.enricher.MobileDeviceInfoEnricher
import com.meltarix.portal.android.mail.tracking2.internal.enricher.VisitInfoDataEnricher
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.network.Network
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler
import com.meltarix.portal.android.mail.tracking2.internal.sender.BatchConverter
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.OneInboxActivation
import com.meltarix.portal.android.mail.tracking2.model.PageType
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class Tracking2PipelineTest {

    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, TrackingDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val sentBatches = mutableListOf<AppEventBatchRepresentationV1>()

    private val adapter = object : Tracking2ModuleAdapter {
        override val uaId = "ua"
        override val maId = "ma"
        override val applicationId = "app"
        override val appBrand = Tracking2Brand.GMX
        override val softwareVersion = "7.26.0"
        override val clientInfo = ClientInfoData(
            1920, 400, 1080, ClientInfoData.DeviceInfo("android"), "de", ClientInfoData.ScreenOrientation.PORTRAIT, "wifi"
        )
        override val tracking2BaseUrl = "https://tracking.example/"

        override suspend fun getExpireThreshold(): Duration = 7.days
        override suspend fun getSendInterval(): Duration = 1.hours
        override suspend fun getVisitInterval(): Duration = 30.minutes
        override suspend fun getBatchSize() = 2
        override suspend fun getMaxEventsCountToStore() = 100
        override suspend fun getLastTrackingTime() = 0L
        override suspend fun saveLastTrackingTime(currentTimeMillis: Long) {}
        override suspend fun isTracking2Enabled() = true
        override suspend fun getHashedAccountId(accountUuid: String) = "hashed-$accountUuid"
        override suspend fun isOneInbox(accountUuid: String) = OneInboxActivation.INACTIVE
        override suspend fun isPayMailer(accountUuid: String) = false
        override suspend fun hasAccountImage(accountUuid: String) = false
        override suspend fun getTcString(accountUuid: String): String? = null
        override fun getTracking2Communicator(accountUuid: String): Tracking2NetworkCommunicator? =
            if (accountUuid != ACCOUNT) null else object : Tracking2NetworkCommunicator {
                override fun sendEvents(batch: AppEventBatchRepresentationV1): Response<ResponseBody> {
                    sentBatches += batch
                    return Response.success("".toResponseBody(null))
                }
            }

        override fun submitHandledCrash(throwable: Throwable, description: String) {}
    }

    private lateinit var scheduler: Scheduler

    private val collector: Collector = run {
        val timeProvider = TimeProvider()
        val storage = EventStorage(database.trackingDao(), adapter, timeProvider) { scheduler }
        val sender = Sender(storage, Network(adapter, timeProvider), adapter, BatchConverter())
        scheduler = Scheduler(sender, { storage }, adapter, timeProvider)
        EventCollector(
            ScreenViewTracker(),
            setOf(
                MobileDeviceInfoEnricher(adapter),
                ClientEventDataEnricher(adapter, timeProvider),
                VisitInfoDataEnricher(VisitTracker(context, timeProvider, adapter)),
                AccountSettingsEnricher(adapter)
            ),
            storage,
            adapter
        )
    }

    @After
    fun tearDown() {
        scheduler.stopTimer()
        database.close()
    }

    @Test
    fun eventsAreStoredUntilABatchIsFullThenSentAndRemoved() = runBlocking {
        collector.track(ACCOUNT, ScreenViewEvent(EventData(BusinessEventType.SCREEN_VIEW, "home", PageType.APPLICATION, ApplicationArea.CLOUD)))

        assertTrue(sentBatches.isEmpty())
        assertEquals(1, collector.getEventsPerAccount().first()[ACCOUNT]!!.size)

        collector.track(
            ACCOUNT,
            UserEvent(
                EventData(BusinessEventType.USER_ACTION, "home", PageType.APPLICATION, ApplicationArea.CLOUD),
                UserInteractionInfo(componentPath = "home.upload", eventType = "tap")
            )
        )

        val batch = sentBatches.single()
        assertTrue(batch.isFullBatch)
        val events = batch.contents
        assertEquals("AppScreenViewEvent", events[0]["objectType"].asText())
        assertEquals("AppUserEvent", events[1]["objectType"].asText())
        val clientEventData = events[1]["eventDetails"]["clientEventData"]
        assertEquals("useraction", clientEventData["businessEventType"].asText())
        assertEquals("hashed-$ACCOUNT", clientEventData["legacyUserIds"]["hashedAccountId"].asText())
        assertEquals(events[0]["eventDetails"]["screenViewId"], events[1]["eventDetails"]["screenViewId"])
        assertEquals("tap", events[1]["eventDetails"]["eventType"].asText())
        assertTrue(ObjectMapper().writeValueAsString(events[1]), events[1]["eventDetails"]["mobileDeviceInfo"].has("osApiLevel"))
        assertTrue(collector.getEventsPerAccount().first().isEmpty())
    }

    @Test
    fun flushSendsABatchThatIsNotFull() = runBlocking {
        collector.track(ACCOUNT, ScreenViewEvent(EventData(BusinessEventType.SCREEN_VIEW, "home", PageType.APPLICATION, ApplicationArea.CLOUD)))

        collector.flush(ACCOUNT)

        val batch = sentBatches.single()
        assertEquals(false, batch.isFullBatch)
        assertEquals(1, batch.contents.size)
        assertTrue(collector.getEventsPerAccount().first().isEmpty())
    }

    private companion object {
        const val ACCOUNT = "account-1"
    }
}
