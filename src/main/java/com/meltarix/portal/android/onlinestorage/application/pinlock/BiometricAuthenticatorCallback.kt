/*
 * Receives the three outcomes that BiometricAuthenticator forwards from a biometric prompt.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock

interface BiometricAuthenticatorCallback {
    fun authenticationSucceeded()
    fun biometricPromptCanceled()
    fun biometricPromptError(information: String)
}
