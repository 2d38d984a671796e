/*
 * Receives the outcome of moving the token encryption key from shared preferences to the key store
 * and only logs it, success at info level and failure at error level. @Reusable lets Dagger reuse
 * instances without scoping them.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication.util

import com.meltarix.portal.android.lib.authenticator.EncryptionKeyMigrationTrackingCallback

import dagger.Reusable

import timber.log.Timber

@Reusable
class EncryptionKeyMigrationSuccessTracker : EncryptionKeyMigrationTrackingCallback {
    override fun onMigrationSuccess() {
        Timber.i("Migration of the token encryption key from Shared Preferences to the Key store successful")
    }

    override fun onMigrationFailure() {
        Timber.e("Migration of the token encryption key from Shared Preferences to the Key store failed")
    }
}
