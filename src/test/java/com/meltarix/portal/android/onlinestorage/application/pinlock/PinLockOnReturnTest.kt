package com.meltarix.portal.android.onlinestorage.application.pinlock

import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With a PIN set, the app that went to the background (its last screen stopped) asks for the PIN
 * when one of the file module's screens comes to the front again.
 */
@RunWith(RobolectricTestRunner::class)
class PinLockOnReturnTest {

    @Test
    fun aScreenComingBackAfterTheAppWasInTheBackgroundAsksForThePin() {
        PinlockStore(RuntimeEnvironment.getApplication()).activateLocking("1234")
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup()
        assertNull(shadowOf(screen.get()).nextStartedActivity)

        screen.pause().stop()
        screen.restart().resume()

        assertEquals(UnlockActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity?.component?.className)
    }
}
