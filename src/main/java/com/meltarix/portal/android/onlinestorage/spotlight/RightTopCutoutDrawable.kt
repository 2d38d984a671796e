/*
 * A filled drawable with a see-through circle near the top-right corner of its bounds; create
 * turns edge margins into center offsets, and the circle path is built from the bounds.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.graphics.Path

import androidx.annotation.ColorInt

class RightTopCutoutDrawable(
    private val radius: Float,
    private val marginRight: Float,
    private val marginTop: Float,
    @ColorInt private val backgroundColor: Int
) : CutoutDrawable(backgroundColor) {

    companion object {

        /**
         * Returns the base CutoutDrawable type; radius is added so that radius 20 with marginTop
         * 10 puts the center 30 below the top.
         */
        fun create(
            radius: Float,
            marginRight: Float,
            marginTop: Float,
            @ColorInt backgroundColor: Int
        ): CutoutDrawable {
            return RightTopCutoutDrawable(
                radius,
                marginRight + radius,
                marginTop + radius,
                backgroundColor
            )
        }
    }

    /**
     * Built lazily, so it is fixed from the bounds at its first access; y grows downward from the
     * top.
     */
    override val clipCircle: Path by lazy {
        Path().apply {
            addCircle(
                bounds.right - marginRight,
                bounds.top + marginTop,
                radius,
                Path.Direction.CCW
            )
        }
    }
}
