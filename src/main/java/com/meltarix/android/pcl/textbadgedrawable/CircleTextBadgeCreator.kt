package com.meltarix.android.pcl.textbadgedrawable

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * Draws the image of a PCL teaser: the background image with a circle in its middle that holds
 * the icon and a text badge below it.
 */
class CircleTextBadgeCreator(
    private val context: Context,
    @StringRes text: Int,
    @DrawableRes private val defaultBgImage: Int,
    @ColorRes circleBg: Int,
    @ColorRes circleText: Int,
    @DrawableRes private val defaultIcon: Int,
) {
    private val text: String = context.getString(text)
    private val circleBgColor: Int = ContextCompat.getColor(context, circleBg)
    private val circleTextColor: Int = ContextCompat.getColor(context, circleText)

    /** The big teaser's image from the default art, with a circle of [radius] px. */
    fun createBigTeaserImage(resources: Resources, radius: Int): Drawable {
        val background = decode(resources, defaultBgImage)
        val icon = decode(resources, defaultIcon)
        val width = background?.width ?: radius * 4
        val height = background?.height ?: radius * 3
        return BitmapDrawable(resources, compose(background, icon, width, height, radius))
    }

    /**
     * The small teaser's image, [width] px wide, from the downloaded [image] and [icon] (the
     * default art where one is missing).
     */
    fun createSmallTeaserImage(image: Bitmap?, icon: Bitmap?, width: Int): Drawable {
        val resources = context.resources
        val background = image ?: decode(resources, defaultBgImage)
        val circleIcon = icon ?: decode(resources, defaultIcon)
        val safeWidth = width.coerceAtLeast(1)
        val height = background?.let { (it.height.toFloat() / it.width * safeWidth).toInt() } ?: (safeWidth / 2)
        return BitmapDrawable(resources, compose(background, circleIcon, safeWidth, height.coerceAtLeast(1), minOf(safeWidth, height) / 4))
    }

    private fun compose(background: Bitmap?, icon: Bitmap?, width: Int, height: Int, radius: Int): Bitmap {
        val result = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        background?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }

        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, radius.toFloat(), Paint(Paint.ANTI_ALIAS_FLAG).apply { color = circleBgColor })
        icon?.let {
            val half = radius * 0.6f
            canvas.drawBitmap(it, null, RectF(cx - half, cy - half - radius * 0.15f, cx + half, cy + half - radius * 0.15f), null)
        }
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = circleTextColor
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            textSize = radius / 4f
        }
        canvas.drawText(text, cx, cy + radius * 0.7f, textPaint)
        return result
    }

    private fun decode(resources: Resources, @DrawableRes id: Int): Bitmap? =
        BitmapFactory.decodeResource(resources, id)
            ?: ContextCompat.getDrawable(context, id)?.let { d ->
                d.toBitmap(d.intrinsicWidth.takeIf { it > 0 } ?: 96, d.intrinsicHeight.takeIf { it > 0 } ?: 96)
            }
}
