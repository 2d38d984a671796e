package com.meltarix.android.pcl.textbadgedrawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import androidx.annotation.StringRes

/**
 * Draws the "new" corner badge of a PCL card: a triangle in the top left corner with the text
 * written along its diagonal.
 */
class TriangleTextBadgeCreator(context: Context, @StringRes text: Int) {

    private val text: String = context.getString(text)

    fun createTriangleTextBadgeBitmap(size: Int, bgColor: Int, textColor: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
        val triangle = Path().apply {
            moveTo(0f, 0f)
            lineTo(size.toFloat(), 0f)
            lineTo(0f, size.toFloat())
            close()
        }
        canvas.drawPath(triangle, bgPaint)

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            textSize = size / 5f
        }
        // The text runs along the middle of the triangle, rotated by -45 degrees.
        canvas.save()
        canvas.rotate(-45f, size / 2f, size / 2f)
        canvas.drawText(text, size / 2f, size / 2f - size / 5f, textPaint)
        canvas.restore()
        return bitmap
    }
}
