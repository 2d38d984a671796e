/*
 * Walks the steps needed to turn automatic upload on or off and reports the outcome through one
 * registered Callback. Enabling starts with an account: one passed in, the stored auto-backup
 * account, or the only account there is. That account is then stored, the storage permission is
 * checked, and the folders are counted on the IO dispatcher. Switching to a different account
 * first stops the running upload on IO before the new account is stored. Call initialize before
 * any flow, or no one hears the outcome; removeCallback makes later outcomes go unreported.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoUploadEnabler(
    private val androidPermissions: AndroidPermissions,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val transferQueueHelper: TransferQueueHelper,
    private val autoUploadManager: AutoUploadManager,
    private val backupFolderCache: BackupFolderCache,
    private val syncDatabaseHelper: SyncDatabaseHelper,
    private val backupFolderHelperTools: BackupFolderHelperTools,
    @CoroutineScopeQualifier(scope = Scope.Main) private val mainScope: CoroutineScope,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext,
) {

    /**
     * Each enable or disable attempt ends in exactly one of these events, unless a coroutine it
     * launched is cancelled first.
     */
    interface Callback {
        fun onAccountSelectionRequired()
        fun onFolderSelectionRequired()
        fun onStorePermissionRequired()
        fun onAutoUploadDisabled()
        fun onAutoUploadEnabled()
    }

    /**
     * Set by initialize and cleared by removeCallback; while it is null every step still runs but
     * its outcome goes unreported.
     */
    private var callback: Callback? = null

    fun initialize(callback: Callback) {
        this.callback = callback
    }

    fun disableAutoUpload() {
        // Passing null clears the auto-backup account, and then queued auto-upload items are
        // marked cancelled before the listener is told.
        onlineStorageAccountManager.toggleAutobackupForAccount(null)
        transferQueueHelper.markAutoUploadItemsCancelled()
        callback?.onAutoUploadDisabled()

    }

    /**
     * Used when no account was passed in. The stored auto-backup account wins; otherwise, with
     * exactly one account, its selectedAccountId is used; with zero or several accounts the user
     * must choose.
     */
    private fun handleAccountSelection() {
        val fixedAccountId = onlineStorageAccountManager.autobackupAccountId
        val accountsCount = onlineStorageAccountManager.accountsCount
        if (fixedAccountId != null) {
            onAccountSelected(fixedAccountId)
        } else if (accountsCount == 1) {
            // Take the one existing account.
            onAccountSelected(onlineStorageAccountManager.selectedAccountId)
        } else {
            callback?.onAccountSelectionRequired()
        }
    }

    /**
     * Call this if [Callback.onStorePermissionRequired] has been called before
     * and the permission has been given.
     */
    fun onStoragePermissionGranted() {
        // The permission request comes only after an account was stored or confirmed, so this
        // normally resumes with that account; if none is stored, account selection starts over.
        val accountId = onlineStorageAccountManager.autobackupAccountId
        enableAutoUpload(accountId)
    }

    @JvmOverloads
    fun enableAutoUpload(selectedAccountId: AccountId? = null) {
        if (selectedAccountId != null) {
            onAccountSelected(selectedAccountId)
        } else {
            handleAccountSelection()
        }
    }

    /**
     * With no stored account yet, the new one is stored directly; the same account skips to the
     * folder check; a different account is switched asynchronously, so its callback arrives after
     * this method returns.
     */
    private fun onAccountSelected(accountId: AccountId?) {
        if (accountId == null) {
            callback?.onAccountSelectionRequired()
        } else {
            val oldAutobackupAccountId = onlineStorageAccountManager.autobackupAccountId
            if (oldAutobackupAccountId == null) {
                setAutoUploadAccount(accountId)
            } else if (accountId == oldAutobackupAccountId) {
                handleUploadFolderSelection()
            } else {
                // The old account's upload is stopped on the IO dispatcher and awaited before the
                // new account is stored and the resets run back on the main scope.
                mainScope.launch {
                    withContext(ioDispatcher) {
                        autoUploadManager.stopAutoUpload()
                    }
                    setAutoUploadAccount(accountId)
                }
            }
        }
    }

    /**
     * The account is stored first so the folder check sees it; the cache and media-id resets run
     * right after that check has been started, not after it completes.
     */
    private fun setAutoUploadAccount(accountId: AccountId?) {
        onlineStorageAccountManager.toggleAutobackupForAccount(accountId)
        if (accountId != null) handleUploadFolderSelection()
        backupFolderCache.reset()
        syncDatabaseHelper.resetAllMediaIds()
    }

    private fun handleUploadFolderSelection() {
        if (androidPermissions.isReadPermissionGranted()) {
            mainScope.launch {
                // first: selected folders, second: all available folders; the device's folders
                // are read into the folder list before they are counted
                val result = withContext(ioDispatcher) {
                    backupFolderHelperTools.syncBackupFolders()
                    return@withContext Pair(
                        backupFolderHelperTools.getSelectedFoldersCount(),
                        backupFolderHelperTools.getAllFoldersCount()
                    )
                }
                val selectedFoldersCount = result.first
                val foldersCount = result.second

                // Folder choice is demanded only when folders exist and none is selected: 0
                // selected of 5 asks for folders, while 0 of 0 or 2 of 5 reports auto upload as
                // enabled.
                if (selectedFoldersCount <= 0 && foldersCount > 0) {
                    callback?.onFolderSelectionRequired()
                } else {
                    callback?.onAutoUploadEnabled()
                }
            }
        } else {
            // Nothing is scanned without read permission; once it is granted,
            // onStoragePermissionGranted continues the flow.
            callback?.onStorePermissionRequired()
        }
    }

    /**
     * Coroutines that were already launched keep running, but their results are no longer
     * reported.
     */
    fun removeCallback() {
        this.callback = null
    }
}
