/*
 * Creates a BiometricPrompt bound to the given activity and callback, using the main-thread
 * executor so every result arrives on the UI thread.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class BiometricPromptProvider {
    fun provide(activity: FragmentActivity, callback: BiometricPrompt.AuthenticationCallback): BiometricPrompt {
        return BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
    }
}
