package com.meltarix.portal.android.onlinestorage.spotlight

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * Draws [edgeTreatment] (say, the arrow of the spotlight bubble) on a bottom edge at
 * [offsetFromEnd] from its end. A bottom edge is drawn from the end towards the start, so the
 * offset is measured from where the path begins.
 */
class OffsetFromEndBottomEdgeTreatment(
    private val edgeTreatment: EdgeTreatment,
    private val offsetFromEnd: Float,
) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        edgeTreatment.getEdgePath(length, offsetFromEnd.coerceIn(0f, length), interpolation, shapePath)
    }
}

/**
 * Draws [edgeTreatment] on a top edge at [offsetFromEnd] from its end. A top edge is drawn from
 * the start towards the end, so the offset is measured back from where the path ends.
 */
class OffsetFromEndTopEdgeTreatment(
    private val edgeTreatment: EdgeTreatment,
    private val offsetFromEnd: Float,
) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        edgeTreatment.getEdgePath(length, (length - offsetFromEnd).coerceIn(0f, length), interpolation, shapePath)
    }
}
