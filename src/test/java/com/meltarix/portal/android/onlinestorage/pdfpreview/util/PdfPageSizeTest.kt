package com.meltarix.portal.android.onlinestorage.pdfpreview.util

import android.app.ActivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A PDF page is rendered into a bitmap of the page's shape, as large as the device's budget
 * allows: 8 megapixels on a high-end device, 4 on a low-RAM one.
 */
@RunWith(RobolectricTestRunner::class)
class PdfPageSizeTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pagesKeepTheirShapeWithinTheDevicesPixelBudget() {
        val activityManager = shadowOf(context.getSystemService(ActivityManager::class.java))
        activityManager.setMemoryClass(256)
        assertFits(PdfPageSizeCalculator(context).calculatePdfPageDimensions(595, 842), 8_000_000, 595.0 / 842)

        activityManager.setIsLowRamDevice(true)
        assertFits(PdfPageSizeCalculator(context).calculatePdfPageDimensions(842, 595), 4_000_000, 842.0 / 595)
    }

    private fun assertFits(size: Pair<Int, Int>, budget: Int, widthToHeight: Double) {
        val (width, height) = size
        assertTrue("$width x $height", width.toLong() * height in (budget * 0.999).toLong()..budget)
        assertEquals(widthToHeight, width.toDouble() / height, 0.001)
    }
}
