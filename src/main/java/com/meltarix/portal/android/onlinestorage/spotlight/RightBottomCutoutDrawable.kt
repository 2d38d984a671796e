/*
 * A filled drawable with a see-through circle near the bottom-right corner of its bounds; create
 * turns edge margins into center offsets, and the circle path is built from the bounds.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.graphics.Path

import androidx.annotation.ColorInt

class RightBottomCutoutDrawable(
    private val radius: Float,
    private val marginRight: Float,
    private val marginBottom: Float,
    @ColorInt private val backgroundColor: Int
) : CutoutDrawable(backgroundColor) {

    companion object {

        fun create(
            radius: Float,
            marginRight: Float,
            marginBottom: Float,
            @ColorInt backgroundColor: Int
        ): RightBottomCutoutDrawable {
            // Adding radius makes the margins run from the bounds to the circle's edge: radius 20
            // with marginRight 16 puts the center 36 in from the right.
            return RightBottomCutoutDrawable(
                radius,
                marginRight + radius,
                marginBottom + radius,
                backgroundColor
            )
        }
    }

    /**
     * Built lazily, so it is fixed from the bounds at its first access.
     */
    override val clipCircle: Path by lazy {
        Path().apply {
            addCircle(
                bounds.right - marginRight,
                bounds.bottom - marginBottom,
                radius,
                Path.Direction.CCW
            )
        }
    }
}
