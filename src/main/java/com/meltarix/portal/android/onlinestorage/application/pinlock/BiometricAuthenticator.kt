/*
 * Shows an AndroidX biometric prompt that accepts weak biometrics and turns its results into
 * BiometricAuthenticatorCallback calls. At construction the class registers itself as the prompt's
 * listener. startAuthentication therefore only has to store the caller's callback and show the
 * prompt. The platform later reports the outcome through the overridden methods, which forward it
 * to whichever callback is stored at that moment.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.android.onlinestorage.R
import timber.log.Timber

class BiometricAuthenticator @JvmOverloads constructor(
    activity: FragmentActivity,
    private val biometricManager: BiometricManager = BiometricManager.from(activity.applicationContext),
    biometricPromptProvider: BiometricPromptProvider = BiometricPromptProvider(),
    private var callback: BiometricAuthenticatorCallback? = null
) : BiometricPrompt.AuthenticationCallback() {
    /**
     * Built once with this object as its listener, so each later authenticate or
     * cancelAuthentication reports back through the overrides below.
     */
    private val biometricPrompt: BiometricPrompt = biometricPromptProvider.provide(activity, this)
    private val context: Context = activity.applicationContext

    fun startAuthentication(callback: BiometricAuthenticatorCallback) {
        // Replaces the constructor's callback or one from an earlier call, so only the latest
        // caller hears the result.
        this.callback = callback
        authenticate()
    }

    fun cancelAuthentication() {
        biometricPrompt.cancelAuthentication()
    }

    /**
     * True only for BIOMETRIC_SUCCESS; any other status, such as no hardware or nothing enrolled,
     * yields false.
     */
    fun canUseBiometricAuthentication() =
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    private fun authenticate() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.cloud_biometric_prompt_title))
            .setSubtitle(context.getString(R.string.cloud_biometric_prompt_subtitle))
            .setNegativeButtonText(context.getString(R.string.cloud_biometric_prompt_negative_button))
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Timber.w("onAuthenticationError %s, %s", errorCode, errString)
        // Closing the prompt through cancelAuthentication, the negative button or the user counts
        // as a cancel; every other code passes the platform's message text as an error.
        when (errorCode) {
            BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            BiometricPrompt.ERROR_USER_CANCELED -> callback?.biometricPromptCanceled()
            else -> callback?.biometricPromptError(errString.toString())
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Timber.w("onAuthenticationSucceeded")
        callback?.authenticationSucceeded()
    }

    /**
     * Only logs, because a single unrecognized biometric leaves the prompt open for another try.
     */
    override fun onAuthenticationFailed() {
        Timber.w("onAuthenticationFailed")
    }
}
