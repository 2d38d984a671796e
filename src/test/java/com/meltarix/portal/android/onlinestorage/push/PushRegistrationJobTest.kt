package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingService
import com.meltarix.portal.android.onlinestorage.start.JobTestBase
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.start.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Push registration from the start: after the sign-in, Firebase hands the app's messaging service
 * a token (as it does on a device), and the app registers it for the account at the push service.
 */
class PushRegistrationJobTest : JobTestBase() {

    companion object {
        private const val EMAIL = "push@gmx.net"
        private const val PASSWORD = "push secret"
    }

    init {
        options.account(EMAIL, PASSWORD)
    }

    @Test
    fun aTokenHandedToTheAppIsRegisteredAtThePushService() {
        SignedIn.start(EMAIL, PASSWORD)

        Robolectric.buildService(CloudMessagingService::class.java).create().get().onNewToken("tok")

        assertTrue("nothing registered", Screen.waitUntil(15_000) { stubs.pushRegistrations().isNotEmpty() })
        val registration = stubs.pushRegistrations().single()
        assertEquals("urn:gmxcloud:fcm:tok", registration["pushUrn"])
        assertEquals(stubs.account(EMAIL).osServiceId(), registration["osServiceId"])
    }
}
