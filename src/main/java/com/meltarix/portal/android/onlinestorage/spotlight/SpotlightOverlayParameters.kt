/*
 * Builds the visual settings for one spotlight overlay: a layout resource, a scrim drawable with a
 * cutout, and a rounded bubble shape with a triangular pointer. Each property is chosen once, at
 * construction, by a when over the given spotlight, with dp values converted to pixels through
 * DeviceUtils and the given context. The FAB variant adds the cloud_bottom_padding dimension so
 * that the cutout sits higher, and setBottomMarginForText applies the same offset to a caller's
 * TextView.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.module.R

class SpotlightOverlayParameters(val context: Context, val spotlight: SpotlightManager.Spotlight) {

    val layoutRes = when (spotlight) {
        SpotlightManager.Spotlight.FAB -> R.layout.cloud_fab_spotlight_overlay
        SpotlightManager.Spotlight.GEO_SEARCH -> R.layout.cloud_timeline_search_spotlight_overlay
    }

    /**
     * The first three arguments to create are dp values converted to pixels in the order shown.
     * For FAB, the third argument also adds the bottom padding dimension: at density 2, 4.5 dp
     * becomes 9 px plus that dimension.
     */
    val cutoutDrawable: Drawable = when (spotlight) {
        SpotlightManager.Spotlight.FAB -> {
            RightBottomCutoutDrawable.create(
                dpToPx(40f),
                dpToPx(4.5f),
                dpToPx(4.5f) + bottomMarginToAccountForMailNavigationBar(),
                context.resources.getColor(R.color.cloud_spotlight_scrim, null)
            )
        }
        SpotlightManager.Spotlight.GEO_SEARCH -> {
            RightTopCutoutDrawable.create(
                dpToPx(22f),
                dpToPx(3f),
                dpToPx(6f),
                context.resources.getColor(R.color.cloud_spotlight_scrim, null)
            )
        }
    }

    /**
     * Both shapes round every corner by 12 dp and place a triangle on one edge. The triangle goes
     * on the bottom edge for FAB and the top edge for GEO_SEARCH, set back from that edge's end by
     * 13 dp and 11 dp respectively.
     */
    val bubbleShape = when (spotlight) {
        SpotlightManager.Spotlight.FAB -> {
            ShapeAppearanceModel.Builder()
                .setAllCorners(CornerFamily.ROUNDED, dpToPx(12f))
                .setBottomEdge(
                    OffsetFromEndBottomEdgeTreatment(
                        TriangleEdgeTreatment(dpToPx(8f), false),
                        dpToPx(13f)
                    )
                )
                .build()
        }
        SpotlightManager.Spotlight.GEO_SEARCH -> {
            ShapeAppearanceModel.Builder()
                .setAllCorners(CornerFamily.ROUNDED, dpToPx(12f))
                .setTopEdge(
                    OffsetFromEndTopEdgeTreatment(
                        TriangleEdgeTreatment(dpToPx(6f), false),
                        dpToPx(11f)
                    )
                )
                .build()
        }
    }

    /**
     * Adds the bottom padding dimension to the text's current bottom margin, truncating it with
     * toInt. It then reassigns layoutParams so the view picks up the change. The cast throws
     * ClassCastException if the view's params are not FrameLayout.LayoutParams.
     */
    fun setBottomMarginForText(text: TextView) {
        (text.layoutParams as FrameLayout.LayoutParams).apply {
            bottomMargin = ((text.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0) + bottomMarginToAccountForMailNavigationBar().toInt()
            text.layoutParams = this
        }
    }

    /**
     * getDimension returns pixels as a Float that is already scaled for density, so no dpToPx
     * conversion is needed here.
     */
    private fun bottomMarginToAccountForMailNavigationBar() = context.resources.getDimension(R.dimen.cloud_bottom_padding)

    private fun dpToPx(dp: Float) = DeviceUtils.dpToPx(context, dp).toFloat()
}
