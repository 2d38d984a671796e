/*
 * Keeps the push registration of every stored online storage account in step with the Firebase
 * token and the user's push setting. registerAccountsForPush and unregisterAllAccountsFromPush run
 * their account loops on the IO scheduler and only log the outcome. Each per-account request goes
 * through CloudPushRequestHandler, and CloudPushPreferences records the last token and each
 * account's registration time. updatePushSubscriptionIfNeeded compares the setting with
 * initialPushState. On a change it either asks the host to start Firebase, or fetches the token to
 * unregister everything and drop the instance id.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessaging
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CloudPush internal constructor(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val cloudPushRequestHandler: CloudPushRequestHandler,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val cloudPushPreferences: CloudPushPreferences,
    private val currentTime: CurrentTime,
    private val hostApi: HostApi
) {

    /**
     * Read at construction and updated whenever the setting is acted on, so
     * updatePushSubscriptionIfNeeded reacts only when the setting now differs from the last applied value.
     */
    private var initialPushState: Boolean = appSettingsPreferences.pushEnabled

    @SuppressLint("CheckResult")
    fun registerAccountsForPush(token: String) {
        // The subscription is not kept, so this call returns before any request is made and the
        // work cannot be cancelled.
        Completable.fromAction {
            val expirationThreshold = currentTime.millis - REGISTRATION_EXPIRATION_THRESHOLD
            val existingPushToken = cloudPushPreferences.pushToken
            for (account in onlineStorageAccountManager.listOfAccounts) {
                val pushRegistrationTimestamp = cloudPushPreferences.getPushRegistrationTimestampForAccount(account.accountId)
                // An account is registered again when its last success is older than three days or
                // the token has changed. An account with no entry reads 0, so it always qualifies.
                // For example, now = 1,000,000,000 ms gives a threshold of 740,800,000, so a stamp
                // of 700,000,000 is renewed.
                if (pushRegistrationTimestamp < expirationThreshold || token != existingPushToken) {
                    Timber.i("Setting up pushers for account %s", account.loginName)
                    if (cloudPushRequestHandler.register(
                            account,
                            token
                        )
                    ) {
                        // Only a successful register stamps the time, so an account that failed is
                        // retried on the next call.
                        cloudPushPreferences.setPushRegistrationTimestampForAccount(account.accountId, currentTime.millis)
                    }
                }
            }

            // Overwrite the existing push token to the new one.
            if (token != existingPushToken) {
                // This is written after the loop, so every account in this pass was compared with
                // the previously stored token. It is saved even when some accounts failed to
                // register.
                cloudPushPreferences.pushToken = token
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                Action { Timber.i("FCM Token registration successful!") },
                Consumer { e: Throwable? ->
                    CrashInfo.submitHandledCrash(e, "FCM_registration_failure")
                    Timber.e(e, "FCM Token registration failed!")
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun unregisterAllAccountsFromPush(registrationToken: String) {
        Completable.fromAction {
            for (account in onlineStorageAccountManager.listOfAccounts) {
                unregisterAccountFromPush(registrationToken, account)
            }

            // Runs after all accounts were tried, whatever their results. It wipes every timestamp
            // and the token, so the next registration treats each account as new.
            cloudPushPreferences.clearPrefs()
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                Action { Timber.i("Unregistering FCM Token  successful!") },
                Consumer { e: Throwable? ->
                    Timber.e(e, "Unregistering FCM Token failed!")
                }
            )
    }

    /**
     * Runs on the caller's thread and returns true only when the server answered 204.
     */
    fun unregisterAccountFromPush(registrationToken: String, account: OnlineStorageAccount): Boolean {
        return cloudPushRequestHandler.unregister(account, registrationToken)
    }

    val isPushEnabled: Boolean
        get() = appSettingsPreferences.pushEnabled

    fun setPushEnabled(enabled: Boolean) {
        appSettingsPreferences.setPushEnabled(enabled)
    }

    fun updatePushSubscriptionIfNeeded() {
        // If the setting was toggled back to its last applied value, nothing is done.
        if (initialPushState == isPushEnabled) return
        // Because this is updated before the branch, a second call with an unchanged setting does
        // nothing.
        initialPushState = isPushEnabled

        if (isPushEnabled) {
            hostApi.requestFirebaseInitialization()
        } else {
            // Disabling needs the current token to build each account's URN, so both steps wait
            // for the token fetch, and nothing runs if it fails. unregisterAllAccountsFromPush
            // returns at once, so instance id removal is requested without waiting for the
            // unregister requests.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener { token ->
                unregisterAllAccountsFromPush(token)
                hostApi.requestInstanceIdRemoval()
            }
        }
    }

    companion object {
        /**
         * This is 259,200,000 ms, the age after which registerAccountsForPush renews an account's
         * registration.
         */
        private val REGISTRATION_EXPIRATION_THRESHOLD = TimeUnit.DAYS.toMillis(3)
    }
}
