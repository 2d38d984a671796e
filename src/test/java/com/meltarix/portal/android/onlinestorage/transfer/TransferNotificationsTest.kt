package com.meltarix.portal.android.onlinestorage.transfer

import android.app.NotificationManager
import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager
import com.meltarix.portal.android.onlinestorage.start.NoAnalytics
import com.meltarix.portal.android.onlinestorage.transfer.notification.NotificationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransferNotificationsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun moduleCreatesTheChannelsItsNotificationsArePostedOn() {
        val proxy = NotificationManagerProxy(context)
        ModuleNotificationManager(
            FileNotificationManager(context),
            ShareNotificationsManager(context, NoAnalytics, proxy)
        ).createChannels()

        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
        val fileChannelId = FileNotificationManager(context).getFileNotificationBuilder().build().channelId
        assertNotNull(notificationManager.getNotificationChannel(fileChannelId))
        assertEquals(2, notificationManager.notificationChannels.size)
    }

    @Test
    fun batchIsOverOnlyWhenEveryItemFinishedOrFailedForGood() {
        val running = NotificationData("folder", 3, 1, 1, 0, false)
        assertFalse(running.isNothingLeftToTransfer)
        assertTrue(running.isTransferringMultipleItems)

        val done = NotificationData("folder", 3, 2, 1, 0, false)
        assertTrue(done.isNothingLeftToTransfer)
        assertFalse(done.isTransferringMultipleItems)
        assertEquals(2, done.successfullyFinishedCount)
    }

    @Test
    fun itemsWaitingForRetryLeaveNothingTransferringNow() {
        val waiting = NotificationData(null, 2, 1, 0, 1, false)
        assertFalse(waiting.isNothingLeftToTransfer)
        assertTrue(waiting.currentlyNothingToTransfer())
        assertTrue(NotificationData(null, 1, 0, 0, 0, false).isTransferringSingleItem)
        assertFalse(NotificationData().isTransferringSingleItem)
    }
}
