package com.meltarix.portal.android.onlinestorage.application.pinlock

import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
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
 * when a screen of the app comes to the front again, the search screen too (a plain AppCompatActivity).
 */
@RunWith(RobolectricTestRunner::class)
class PinLockOnReturnTest {

    @Test
    fun aScreenComingBackAfterTheAppWasInTheBackgroundAsksForThePin() {
        PinlockStore(RuntimeEnvironment.getApplication()).activateLocking("1234")
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup()
        assertNull(shadowOf(screen.get()).nextStartedActivity)

        screen.pause().stop()
        screen.restart().resume()

        assertEquals(UnlockActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity?.component?.className)
    }
}
