/*
 * Re-syncs the app's Android account state when the system reports that login accounts changed. On
 * every broadcast it first injects its dependencies from the host component, then passes the
 * refresh command to the command executor.
 */
package com.meltarix.portal.android.onlinestorage.application.receiver

import android.accounts.AccountManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.application.account.RefreshAndroidAccountCommand
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import javax.inject.Inject

class OnAccountsChangedReceiver : BroadcastReceiver() {
    @Inject lateinit var refreshAndroidAccountCommand: RefreshAndroidAccountCommand
    @Inject lateinit var rxCommandExecutor: RxCommandExecutor

    override fun onReceive(context: Context, intent: Intent) {
        // Both fields are lateinit, so reading either one before this injection would throw.
        HostComponentProvider.getHostComponent().inject(this)

        if (AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION == intent.action) {
            rxCommandExecutor.execute(refreshAndroidAccountCommand)
        }
    }
}
