package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import timber.log.Timber

/**
 * Shows a notification when others uploaded files into a shared folder of one of the accounts.
 */
class WritableSharePushDataHandler(
    private val shareNotificationsManager: ShareNotificationsManager,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val resourceRepository: ResourceRepository
) {

    fun handleWritableShareChangedData(osServiceId: String, data: WritableShareChangedData) {
        if (data.action != null && data.action != ACTION_UPLOAD) {
            Timber.d("Writable share change %s not shown", data.action)
            return
        }
        val account = onlineStorageAccountManager.listOfAccounts
            .firstOrNull { it.userAccountInfoManager.osServiceId == osServiceId }
        if (account == null) {
            Timber.w("No account for the writable share push")
            return
        }
        val folderName = resourceRepository.getResourceName(data.resourceId)
        shareNotificationsManager.showFilesAddedNotification(account.accountId.value, data.resourceId, folderName, data.count)
    }

    private companion object {
        const val ACTION_UPLOAD = "UPLOAD"
    }
}
