package com.meltarix.portal.android.onlinestorage.pdfpreview.util

import android.content.Context
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import kotlin.math.sqrt

/**
 * Calculating the page sizes of a given PDF document, for bitmap creation.
 *
 * @param context Context of the application.
 * @param devicePerformanceIndicator Indicates the performance of the device.
 */
class PdfPageSizeCalculator (
    context: Context,
    private val devicePerformanceIndicator: DevicePerformanceIndicator = DevicePerformanceIndicator(context)
) {

    private val xPxPerInch: Float = context.resources.displayMetrics.xdpi
    private val yPxPerInch: Float = context.resources.displayMetrics.ydpi

    /**
     * Available pixels in PX that a Bitmap can hold, according to the pixelSize and device performance.
     */
    private val targetPixelSize: Int by lazy {
        // Pixel budget (width * height) for one page bitmap. It is evaluated once, on first use.
        if (devicePerformanceIndicator.isHighPerformingDevice()) {
            8_000_000
        } else {
            4_000_000
        }
    }

    /**
     * Calculating the page size of a given PDF document, for bitmap creation relative
     * to a max allowed size and the orientation of the document.
     *
     *  PDF specifications use PS as unit. 1 PS = 1/72 INCH.
     *
     * @param pdfWidthPt The width of a given PDF document in PS.
     * @param pdfHeightPt The height of a given PDF document in PS.
     * @return The pixel width and height that can be used to create a Bitmap.
     */
    internal fun calculatePdfPageDimensions(pdfWidthPt: Int, pdfHeightPt: Int): Pair<Int, Int> {
        // The page is scaled up or down to the pixel budget, so the dpi values only affect the
        // ratio when xdpi and ydpi differ.
        val sizeInPixel = convertPointsToPixels(pdfWidthPt, pdfHeightPt)
        return resizePdfDimensions(sizeInPixel.first, sizeInPixel.second, targetPixelSize)
    }

    /*
       The DisplayMetrics indicates the dpi based on the actual physical size of the screen.
       For device with 560px on 3.5" this would be the actual dpi.
    */
    private fun convertPointsToPixels(widthPt: Int, heightPt: Int): Pair<Float, Float> {
        // 72 points per inch. A 595 pt wide page at xdpi 420 gives 595 / 72 * 420 ≈ 3471 px.
        val heightPx = (heightPt / 72f) * yPxPerInch
        val widthPx = (widthPt / 72f) * xPxPerInch

        return widthPx to heightPx
    }

    /*
        The magic trick to resize the image keeping its ratio.
        w = width
        h = height
        r = ratio between both sides

        f = w * h           --> resulting area (target area)
        r = w / h           --> ratio (w can be calculated using the ratio)
        w = (f * r)^(1/2)   --> right part of the equation results in the resized width
        h = f / w           --> height can be calculated with the new width.
    */
    private fun resizePdfDimensions(widthPx: Float, heightPx: Float, targetPixelSize: Int): Pair<Int, Int> {
        // Only the aspect ratio of the input survives. With a 1000 x 2000 px page and 8,000,000:
        // sqrt(0.5 * 8e6) = 2000 and sqrt(2 * 8e6) = 4000, and 2000 * 4000 = 8e6. Both sides must
        // be positive, or a ratio is not finite. Truncation keeps the area at or under the budget.
        val newWidth = sqrt((widthPx / heightPx) * targetPixelSize).toInt()
        val newHeight = sqrt((heightPx / widthPx) * targetPixelSize).toInt()
        return Pair(newWidth, newHeight)
    }
}
