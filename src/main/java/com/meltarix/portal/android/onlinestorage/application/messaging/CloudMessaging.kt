/*
 * Registers this device for Firebase Cloud Messaging and unregisters it, with the push component
 * of the file module as the consumer of the token. Registration runs on an IO thread. It proceeds
 * only when Play Services are present, the push component requires FCM, and the stored token is
 * missing, older than its lifespan, or a refresh is forced. The token that Firebase returns is
 * saved in CloudMessagingStore and then passed to the push component. Unregistering reverses the
 * Firebase flags, deletes the installation and clears the stored token.
 */
package com.meltarix.portal.android.onlinestorage.application.messaging

import android.annotation.SuppressLint

import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.play.PlayServicesAvailabilityChecker

import dagger.Lazy

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
class CloudMessaging(
    private val modulesManager: Lazy<ModulesManager>,
    private val cloudMessagingStore: CloudMessagingStore,
    private val playServicesAvailabilityChecker: PlayServicesAvailabilityChecker
) {

    @SuppressLint("CheckResult")
    fun registerCloudMessagingIfNeededOnBackgroundThread(forceRefreshToken: Boolean) {
        // The subscription is not kept, so it cannot be cancelled. Anything thrown synchronously
        // by the check is reported as a handled crash. The success log fires once the token
        // request is started, not when the token arrives.
        Completable.fromAction { registerCloudMessagingIfNeeded(forceRefreshToken) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.i("Registered FCM if needed called")
            }, {
                CrashInfo.submitHandledCrash(it, "Failed registering FCM")
            })
    }

    private fun registerCloudMessagingIfNeeded(forceRefreshToken: Boolean) {

        val fileModule = modulesManager.get().fileModule
        // The checks short-circuit, so the store is only read when Play Services are present and
        // FCM is required. A forced refresh bypasses the store's validity check.
        if (playServicesAvailabilityChecker.hasPlayServices() && fileModule.push.isFCMRequired() &&
            isTokenInvalid(forceRefreshToken)
        ) {
            // Auto-init and data collection are switched on before the token is requested.
            // unregisterCloudMessaging switches both off again.
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            FirebaseApp.getInstance().setDataCollectionDefaultEnabled(true)
            // Only the success outcome is listened to. The store is written first, which also
            // stamps the save time, and then the token goes to the push component.
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                Timber.i("Registered FCM success")
                cloudMessagingStore.registrationToken = it
                fileModule.push.registerPush(it)
            }
        }
    }

    /**
     * For example, a token saved 8 days ago with no forced refresh makes hasValidToken false, so
     * this returns true.
     */
    private fun isTokenInvalid(forceRefreshToken: Boolean): Boolean {
        val hasTokenExpired = !cloudMessagingStore.hasValidToken
        return forceRefreshToken || hasTokenExpired
    }

    @SuppressLint("CheckResult")
    fun unregisterCloudMessaging() {
        // Nothing happens unless a non-empty token is stored.
        if (cloudMessagingStore.isRegistered) {
            FirebaseMessaging.getInstance().isAutoInitEnabled = false
            FirebaseApp.getInstance().setDataCollectionDefaultEnabled(false)
            FirebaseInstallations.getInstance().delete()
                .addOnCompleteListener {
                    Timber.i("Deleted FCM instance id")
                }
                .addOnFailureListener {
                    // An IOException from the delete is only ignored. Any other failure is
                    // reported as a handled crash.
                    if (it !is IOException) {
                        CrashInfo.submitHandledCrash(it, "Failed deleting instance id of FCM")
                    }
                }
            // The token is cleared at once, without waiting for the deletion to finish. Setting
            // null still updates the stored date.
            cloudMessagingStore.registrationToken = null
        }
    }
}
