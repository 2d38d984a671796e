package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import javax.inject.Inject

/**
 * Removes an account's notification (posted with the account id as its tag) when the user dismisses
 * it with its button, as the storage-running-out notification offers.
 */
class NotificationCancelReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analytics: Analytics

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_CANCEL) return
        val accountId = IntentCompat.getParcelableExtra(intent, EXTRA_ACCOUNT_ID, AccountId::class.java) ?: return
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_KEY, -1)
        if (notificationId == -1) return
        NotificationManagerProxy(context).cancel(accountId.value, notificationId)
        if (ComponentProvider.isComponentReady()) {
            ComponentProvider.getApplicationComponent().inject(this)
            analytics.logEvent(TrackerSection.ACTION_NOTIFICATION_UPSELLING, LABEL_DISMISSED)
        }
    }

    private companion object {
        const val ACTION_CANCEL = "com.meltarix.portal.android.onlinestorage.CANCEL_ACTION"
        const val EXTRA_ACCOUNT_ID = "NOTIFICATION_ACCOUNT_ID"
        const val EXTRA_NOTIFICATION_KEY = "NOTIFICATION_KEY"
        const val LABEL_DISMISSED = "action=dismiss"
    }
}
