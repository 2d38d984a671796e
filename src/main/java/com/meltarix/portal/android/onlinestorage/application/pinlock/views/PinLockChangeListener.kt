/*
 * Callbacks for pin entry changes, clearing, completion and biometric requests.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock.views

interface PinLockChangeListener {
    fun onChanged(length: Int, pin: String)

    fun onEmpty()

    fun onComplete(pin: String)

    fun onBiometricAuthenticationRequest()
}
