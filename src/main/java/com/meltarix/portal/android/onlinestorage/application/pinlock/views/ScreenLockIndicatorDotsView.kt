/*
 * Shows one dot per PIN digit in a horizontal row and fills or empties the dots as the entered
 * length changes. initView rebuilds the children from pinLength with the empty drawable. updateDot
 * compares the new length with previousPinLength to decide whether to fill the dot at length - 1
 * or empty the one at length, which fits changes of one digit at a time. reset empties every dot,
 * and the drawables and sizes come from the PinLockView styleable attributes.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import com.meltarix.portal.android.onlinestorage.R

class ScreenLockIndicatorDotsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Last length passed to updateDot, used to tell whether a digit was added or removed.
     */
    private var previousPinLength = 0

    private var pinLength = 4

    private var dotEmptyBackground = -1

    private var dotFillBackground = -1

    private var dotSpacing = 0

    private var dotDiameter = 0

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.PinLockView, 0, 0).apply {
            try {
                dotEmptyBackground = getResourceId(R.styleable.PinLockView_dotEmptyBackground, R.drawable.dot_empty)
                dotFillBackground = getResourceId(R.styleable.PinLockView_dotFilledBackground, R.drawable.dot_filled)
                dotSpacing = getDimension(R.styleable.PinLockView_dotSpacing, getDefaultDimension(DEFAULT_DOT_SPACING)).toInt()
                dotDiameter = getDimension(R.styleable.PinLockView_dotDiameter, getDefaultDimension(DEFAULT_DOT_DIAMETER)).toInt()
            } finally {
                recycle()
            }
        }
        initView(context)
    }

    private fun initView(context: Context) {

        // Forces left-to-right order, so the first digit fills the leftmost dot even in
        // right-to-left locales.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Removes the old dots so a length change does not add to the existing row.
        removeAllViews()
        (0 until pinLength).forEach { _ ->
            val dot = View(context)
            emptyDot(dot)
            val params = LayoutParams(dotDiameter, dotDiameter)
            // Each dot gets the margin on both sides, so neighbours sit 2 * dotSpacing apart, 16dp
            // with the default of 8dp.
            params.setMargins(dotSpacing, 0, dotSpacing, 0)
            dot.layoutParams = params
            addView(dot)
        }
    }

    fun setPinLength(length: Int) {
        if (pinLength != length) {
            pinLength = length
            initView(context)
        }
    }

    private fun emptyDot(dot: View) = dot.setBackgroundResource(dotEmptyBackground)

    private fun fillDot(dot: View) = dot.setBackgroundResource(dotFillBackground)

    /**
     * With previous length 2, length 3 fills child 2; with previous length 3, length 2 empties
     * child 2. Length 0 or less empties every dot through reset.
     */
    fun updateDot(length: Int) {
        if (length > 0) {
            if (length > previousPinLength) {
                fillDot(getChildAt(length - 1))
            } else {
                emptyDot(getChildAt(length))
            }
            previousPinLength = length
        } else {
            reset()
        }
    }

    fun reset() {
        (0 until childCount).forEach { i -> emptyDot(getChildAt(i)) }
        previousPinLength = 0
    }

    /**
     * Moves the row between -5 and +5 pixels horizontally, 20 ms per pass, reversing each time.
     */
    fun shakeIndicators() {
        val shakeAnimation = TranslateAnimation(
                -5f,
                5f, 0f, 0f
        )
        shakeAnimation.duration = 20L
        shakeAnimation.repeatMode = Animation.REVERSE
        // A repeat count of 4 means five passes in total, about 100 ms of shaking.
        shakeAnimation.repeatCount = 4

        startAnimation(shakeAnimation)
    }

    private fun getDefaultDimension(dimensionValue: Float) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dimensionValue,
            context.resources.displayMetrics
    )

    companion object {
        private const val DEFAULT_DOT_DIAMETER = 8f

        private const val DEFAULT_DOT_SPACING = 8f
    }
}
