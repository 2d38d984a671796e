package com.meltarix.portal.android.lib.digitalstorage

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage.Companion.gigabytes
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage.Companion.megabytes
import org.junit.Assert.assertEquals
import org.junit.Test

class DigitalStorageTest {

    @Test
    fun unitsAreBinary() {
        assertEquals(1024L * 1024L, 1.megabytes.inBytes)
        assertEquals(1536L * 1024L * 1024L, 1.5.gigabytes.inBytes)
        assertEquals(2048L, 2L.toStorageSize(DigitalStorageUnit.KILOBYTES).inBytes)
    }

    @Test
    fun aQuotaIsShownInGigabytesWithOneDecimal() {
        assertEquals("1,5 GB", DigitalStorageFormatter.format(1.5.gigabytes.asQuotaFormat()))
    }

    @Test
    fun aSizeIsShownInTheLargestUnitItExceeds() {
        assertEquals("3 MB", DigitalStorageFormatter.format(3L * 1024 * 1024 + 1))
        assertEquals("1024 B", DigitalStorageFormatter.format(1024L))
    }

    @Test
    fun subtractingBelowZeroGivesZeroAndMaxPicksTheLarger() {
        assertEquals(DigitalStorage.ZERO, 1.megabytes - 2.megabytes)
        assertEquals(2.megabytes, 1.megabytes max 2.megabytes)
    }

    @Test
    fun aDecimalStringRescalesTheBinaryValue() {
        assertEquals("1,07 GB", 1.gigabytes.toDecimalString(DigitalStorageUnit.GIGABYTES, 2))
    }
}
