package com.meltarix.portal.android.onlinestorage.spotlight

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * The scrim of a spotlight: fills its bounds with [backgroundColor] except the circle
 * [clipCircle], through which the highlighted view stays visible.
 */
abstract class CutoutDrawable(@ColorInt backgroundColor: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }

    /** The circle left out of the scrim, in the drawable's coordinates. */
    abstract val clipCircle: android.graphics.Path

    override fun draw(canvas: Canvas) {
        canvas.save()
        @Suppress("DEPRECATION")
        canvas.clipPath(clipCircle, Region.Op.DIFFERENCE)
        canvas.drawRect(bounds, paint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
