package com.meltarix.portal.android.onlinestorage.shares

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The expiry rules behind the share lists' active/expired sections and the share labels: -1 (or
 * no time) never expires, 1 means expired at an unknown time, other times compare with now.
 */
@RunWith(RobolectricTestRunner::class)
class ShareExpiryLabelsTest {

    private val decider = ShareExpirityDecider()
    private val labels = ShareLabelsProvider(RuntimeEnvironment.getApplication(), decider)

    @Test
    fun sharesWithoutEndNeverExpire() {
        assertTrue(decider.isEverlasting(-1L))
        assertTrue(decider.isEverlasting(null))
        assertFalse(decider.isExpired(-1L))
        assertFalse(decider.isExpired(null))
        assertEquals("Never expires", labels.getShareExpirationFullText(-1L))
        assertEquals("Valid without time limit", labels.getExternalShareExpirationDateText(-1L))
    }

    @Test
    fun pastTimesAndTheUnknownMarkerAreExpired() {
        val yesterday = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        assertTrue(decider.isExpired(yesterday))
        assertTrue(decider.isExpired(1L))
        assertEquals("", labels.getShareExpirationFullText(1L))
        assertEquals("Expired on " + labels.getShareExpirationDateText(yesterday), labels.getShareExpirationFullText(yesterday))
    }

    @Test
    fun futureTimesAreActive() {
        val nextWeek = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)
        assertFalse(decider.isExpired(nextWeek))
        assertFalse(decider.isEverlasting(nextWeek))
        assertEquals("Expires on " + labels.getShareExpirationDateText(nextWeek), labels.getShareExpirationFullText(nextWeek))
    }
}
