package com.meltarix.portal.android.lib.sentrythrottling

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SentryEventStoreTest {

    @Test
    fun storedEventReadsBackAndUnknownFingerprintReadsNull() {
        val store = SentryEventStore(RuntimeEnvironment.getApplication(), "sentry_events")

        assertNull(store.getExceptionEvent("A1B"))
        store.setExceptionEvent("A1B", ExceptionCountAndDate(3L, "2026-12-15"))

        assertEquals(ExceptionCountAndDate(3L, "2026-12-15"), store.getExceptionEvent("A1B"))
    }

    @Test
    fun malformedStoredValuesReadNull() {
        assertNull(ExceptionCountAndDate.fromString("x/2026-12-15"))
        assertNull(ExceptionCountAndDate.fromString("3/2026/12"))
        assertNull(ExceptionCountAndDate.fromString("3/d"))
    }

    @Test
    fun fingerprintKeepsOnlyTheLettersOfTheDescription() {
        val fingerprint = StacktraceFingerprint()
        val throwable = IllegalStateException("upload failed")

        assertEquals(
            fingerprint.calculateFingerprint(throwable, "upload 12 failed"),
            fingerprint.calculateFingerprint(throwable, "upload 7 failed!")
        )
        assertNotEquals(
            fingerprint.calculateFingerprint(throwable, "upload failed"),
            fingerprint.calculateFingerprint(throwable, "download failed")
        )
    }
}
