/*
 * Turns taps on a three-column grid of keys into a PIN string, shows its length on an optional
 * indicator-dots view and reports each change to an optional listener. The adapter calls back
 * onNumberClicked for digits and onDrawableButtonClicked for the delete and biometric keys. Each
 * call adds or removes one character, moves the dots to the new length, then calls onChanged,
 * onComplete or onEmpty. Spacing is read from styled attributes before initView runs, so the item
 * decoration gets the final pixel values.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.R

class PinPadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle), PinPadClickClickListener {

    var indicatorDotsView: ScreenLockIndicatorDotsView? = null
    var pinLockChangeListener: PinLockChangeListener? = null

    /**
     * Upper bound on the number of digits kept in enteredPin; it also sets how many dots are shown
     * when pushed through setPinLength.
     */
    private var pinLength = DEFAULT_PIN_LENGTH
    /**
     * Digits in the order they were tapped; its length is the dot count passed to updateDot.
     */
    private var enteredPin: String = ""
    private var horizontalSpacing = 0
    private var verticalSpacing = 0
    private lateinit var adapter: PinLockAdapter

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.PinLockView, 0, 0).apply {
            try {
                // getDimension returns pixels and the fallback is given in dp, for example 32dp at
                // density 2 gives 64px, which toInt then truncates.
                horizontalSpacing = getDimension(
                    R.styleable.PinLockView_horizontalSpacing,
                    getDefaultDimension(DEFAULT_HORIZONTAL_SPACING)
                ).toInt()
                verticalSpacing = getDimension(
                    R.styleable.PinLockView_verticalSpacing,
                    getDefaultDimension(DEFAULT_VERTICAL_SPACING)
                ).toInt()
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                recycle()
            }
        }

        initView()
    }

    private fun initView() {

        layoutManager = GridLayoutManager(context, 3)
        adapter = PinLockAdapter(this)
        setAdapter(adapter)
        // The column count here matches the 3 given to the GridLayoutManager, so the decoration
        // spaces the same grid.
        addItemDecoration(ItemSpaceDecoration(horizontalSpacing, verticalSpacing, 3))
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun setPinLength(length: Int) {
        if (pinLength != length) {
            pinLength = length
            // The dots view is only rebuilt when the length actually changes.
            indicatorDotsView?.setPinLength(length)
        }
    }

    /**
     * With pinLength 4 and "12" entered, tapping 3 gives "123", dot 3 and onChanged(3, "123");
     * tapping 4 then gives onComplete("1234"). Further taps leave the string unchanged and report
     * onComplete again.
     */
    override fun onNumberClicked(clickedNumber: Int) {
        if (enteredPin.length < pinLength) {
            // Appending an Int to a String adds its decimal text, so 7 becomes "7".
            enteredPin += clickedNumber
            indicatorDotsView?.updateDot(enteredPin.length)

            pinLockChangeListener?.let { listener ->
                if (enteredPin.length == pinLength) {
                    listener.onComplete(enteredPin)
                } else {
                    listener.onChanged(enteredPin.length, enteredPin)
                }
            }
        } else {
            pinLockChangeListener?.onComplete(enteredPin)
        }
    }

    override fun onDrawableButtonClicked(value: Int) {
        when (value) {

            // delete key
            -1 -> {
                if (enteredPin.isNotEmpty()) {
                    // Drops the last digit, for example "123" becomes "12".
                    enteredPin = enteredPin.substring(0, enteredPin.length - 1)
                    indicatorDotsView?.updateDot(enteredPin.length)

                    pinLockChangeListener?.let {
                        if (enteredPin.isEmpty()) {
                            it.onEmpty()
                            clearEnteredPin()
                        } else {
                            it.onChanged(enteredPin.length, enteredPin)
                        }
                    }
                    return
                } else {
                    // Deleting with nothing entered still reports onEmpty but leaves the dots
                    // untouched.
                    pinLockChangeListener?.onEmpty()
                }
            }

            // biometric key
            -2 -> {
                pinLockChangeListener?.onBiometricAuthenticationRequest()
            }

            else -> throw IllegalAccessException("key value does not exist in the keyset of the pinpad")
        }
    }

    private fun clearEnteredPin() {
        enteredPin = ""
    }

    /**
     * Clears both the dots and the stored digits without notifying the listener.
     */
    fun reset() {
        indicatorDotsView?.reset()
        clearEnteredPin()
    }

    fun shakeIndicators() {
        indicatorDotsView?.shakeIndicators()
    }

    fun hideBioMetricKey() {
        // The adapter is assigned in initView during construction, so this call works on any
        // constructed view.
        adapter.hideBiometricKey()
    }

    /**
     * Converts a dp value to pixels using the current display density.
     */
    private fun getDefaultDimension(dimensionValue: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dimensionValue,
        context.resources.displayMetrics
    )

    companion object {
        private const val DEFAULT_PIN_LENGTH = 4

        private const val DEFAULT_HORIZONTAL_SPACING = 32f

        private const val DEFAULT_VERTICAL_SPACING = 0f
    }
}
