package com.meltarix.portal.android.lib.authenticator

/**
 * Told how the move of the encryption key from the preferences into the Android key store went.
 */
interface EncryptionKeyMigrationTrackingCallback {
    fun onMigrationSuccess()

    fun onMigrationFailure()
}
