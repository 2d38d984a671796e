/*
 * Receives pad taps: a digit, or a drawable key's sentinel value.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock.views

interface PinPadClickClickListener {
    fun onNumberClicked(value: Int)
    fun onDrawableButtonClicked(value: Int)
}
