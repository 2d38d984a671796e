package com.meltarix.portal.android.onlinestorage.application.messaging

import androidx.test.core.app.ApplicationProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The push token is registered again once it is older than seven days (CloudMessaging re-registers
 * when hasValidToken is false).
 */
@RunWith(RobolectricTestRunner::class)
class CloudMessagingStoreTest {

    private val clock = object : CurrentTime() {
        var now = 1_000_000L
        override fun getMillis(): Long = now
    }

    private val store = CloudMessagingStore(ApplicationProvider.getApplicationContext(), clock)

    @Test
    fun aTokenIsValidForSevenDays() {
        assertFalse(store.hasValidToken)

        store.registrationToken = "token"
        clock.now += TimeUnit.DAYS.toMillis(7)
        assertTrue(store.isRegistered)
        assertTrue(store.hasValidToken)

        clock.now += 1
        assertFalse(store.hasValidToken)
    }

    @Test
    fun aRemovedTokenIsNotValid() {
        store.registrationToken = "token"
        store.registrationToken = null

        assertFalse(store.isRegistered)
        assertFalse(store.hasValidToken)
    }
}
