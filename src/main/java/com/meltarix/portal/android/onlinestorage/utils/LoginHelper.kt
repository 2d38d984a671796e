package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore

/**
 * Sends the user to the host's login when the module has no account yet. The login's result
 * comes back to the activity under [TargetOperationActivity.REQUESTCODE_LOGIN]; after a first
 * login the app opens on the file list.
 */
class LoginHelper(
    private val hostApi: HostApi,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val navigationStore: NavigationStore
) {

    /** @return true when the login was started. */
    fun startLoginActivityIfNoAccountAvailable(activity: Activity, originalIntent: Intent?): Boolean {
        if (onlineStorageAccountManager.accountsCount > 0) return false
        val loginIntent = hostApi.loginActivityIntent
        originalIntent?.let { loginIntent.putExtra(EXTRA_ORIGINAL_INTENT, it) }
        navigationStore.isTimelineLastActive = false
        @Suppress("DEPRECATION")
        activity.startActivityForResult(loginIntent, TargetOperationActivity.REQUESTCODE_LOGIN)
        return true
    }

    companion object {
        /** The intent that was started without an account, handed to the login. */
        const val EXTRA_ORIGINAL_INTENT = "com.meltarix.portal.android.onlinestorage.EXTRA_ORIGINAL_INTENT"
    }
}
