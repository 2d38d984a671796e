package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.onlinestorage.application.messaging.CloudMessagingService
import com.meltarix.portal.android.onlinestorage.start.HostApplication
import com.meltarix.portal.android.onlinestorage.start.Screen
import com.meltarix.portal.android.onlinestorage.start.SignedIn
import com.meltarix.portal.android.onlinestorage.start.StartStandIns
import com.meltarix.portal.android.onlinestorage.start.SystemAccountManager
import com.meltarix.portal.android.onlinestorage.start.TestAndroidKeyStore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stubs

/**
 * Push registration from the start: after the sign-in, Firebase hands the app's messaging service
 * a token (as it does on a device), and the app registers it for the account at the push service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, shadows = [SystemAccountManager::class])
class PushRegistrationJobTest {

    companion object {
        private const val EMAIL = "push@gmx.net"
        private const val PASSWORD = "push secret"
        private lateinit var stubs: Stubs

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            TestAndroidKeyStore.install()
            stubs = Stubs.start(StartStandIns.options().apply { account(EMAIL, PASSWORD) })
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = stubs.close()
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
