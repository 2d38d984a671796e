package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The legend beside the fast-scroll track: each label of the [LegendState] (a year) drawn at its
 * place along the height of the view, right-aligned; a label that would overlap the one above is
 * left out.
 */
class LegendOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var state = LegendState()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textAlign = Paint.Align.RIGHT
        color = 0xFF616161.toInt()
    }

    fun submitState(state: LegendState) {
        this.state = state
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val usableHeight = height - paddingTop - paddingBottom
        val x = (width - paddingRight).toFloat()
        var lastBottom = Float.NEGATIVE_INFINITY
        for (entry in state.entries) {
            val top = paddingTop + entry.positionFraction * usableHeight
            val baseline = (top - textPaint.ascent()).coerceAtMost((height - paddingBottom) - textPaint.descent())
            if (baseline + textPaint.ascent() < lastBottom) continue
            canvas.drawText(entry.label, x, baseline, textPaint)
            lastBottom = baseline + textPaint.descent()
        }
    }
}
