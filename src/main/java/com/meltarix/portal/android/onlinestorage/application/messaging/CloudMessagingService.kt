/*
 * Receives FCM token refreshes and data messages, and forwards both to the file module's push
 * component. Dependencies are injected in onCreate, before Firebase delivers callbacks that read
 * the lateinit fields. A new token is stored and registered while the push component still
 * requires FCM; otherwise it triggers unregistering.
 */
package com.meltarix.portal.android.onlinestorage.application.messaging

import android.content.Intent
import android.os.Bundle

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager

import javax.inject.Inject

import timber.log.Timber

class CloudMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var modulesManager: ModulesManager

    @Inject
    lateinit var cloudMessaging: CloudMessaging

    @Inject
    lateinit var cloudMessagingStore: CloudMessagingStore

    override fun onCreate() {
        super.onCreate()
        // Injection must happen here. Otherwise, the first access to a lateinit field in a
        // callback would throw UninitializedPropertyAccessException.
        HostComponentProvider.getHostComponent().inject(this)
    }

    override fun onNewToken(fcmDeviceToken: String) {
        Timber.d("Refreshed FCM token: $fcmDeviceToken")
        // An empty token is ignored completely: it is neither stored nor used to unregister.
        if (fcmDeviceToken.isNotEmpty()) {
            if (isTokenNeeded()) {
                cloudMessagingStore.registrationToken = fcmDeviceToken
                val push = modulesManager.fileModule.push
                push.registerPush(fcmDeviceToken)
            } else {
                // Unregistering only acts if a token is already stored.
                cloudMessaging.unregisterCloudMessaging()
            }
        }
    }

    private fun isTokenNeeded(): Boolean {
        return modulesManager.fileModule.push.isFCMRequired()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.d("Received a FCM message $remoteMessage")
        // A message with no data payload is logged but not forwarded.
        if (remoteMessage.data.isNotEmpty()) {
            modulesManager.fileModule.push.handlePushMessage(pushDataToIntent(remoteMessage.data))
        }
    }

    /**
     * Each data entry becomes a string extra on an Intent whose action is "Push". For example,
     * {"id" to "1"} becomes the extra "id"="1".
     */
    private fun pushDataToIntent(pushData: Map<String, String>): Intent {
        val pushBroadcastIntent = Intent("Push")
        val dataBundle = Bundle()
        for ((key, value) in pushData) {
            dataBundle.putString(key, value)
        }
        pushBroadcastIntent.putExtras(dataBundle)
        return pushBroadcastIntent
    }
}
