/*
 * Starts downloads of storage resources for the selected account and shows a progress dialog for
 * them. A download goes to the account's cache file through ExternalDownloadInitializer. The
 * dialog, which gets that file and the requested open mode, is only shown when initialization
 * reports success. Without a selected account, no download starts and the check for an existing
 * download returns false.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.content.ComponentName
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import java.io.File

class FileHandler(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val externalDownload: ExternalDownloadInitializer
) {

    /**
     * False when no account is selected; otherwise true when FileUtils finds a file for this
     * account and resource.
     */
    fun isAlreadyDownloaded(resource: Resource) =
        onlineStorageAccountManager.selectedAccountId?.let { FileUtils.getFileForUri(it, resource) } != null

    @JvmOverloads
    fun downloadResourceWithFragment(
        activity: FragmentActivity,
        resource: Resource,
        parentResourceId: String = resource.parentResourceId,
        fileMode: FileMode,
        fileOpenScreen: FileOpenScreen,
        componentName: ComponentName? = null
    ) {
        // Returns without any feedback when no account is selected.
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return

        val cacheFile = FileUtils.getCacheFile(accountId, resource)

        // A false result from initialize means no dialog is shown.
        if (externalDownload.initialize(
                activity,
                accountId = accountId,
                file = cacheFile,
                parentResource = parentResourceId,
                resource = resource
            )
        ) {
            showProgressDialogFragment(
                activity.supportFragmentManager,
                cacheFile,
                resource,
                componentName,
                fileMode,
                fileOpenScreen
            )
        }
    }

    private fun showProgressDialogFragment(
        fragmentManager: FragmentManager,
        fileToOpen: File?,
        resource: Resource,
        componentName: ComponentName? = null,
        fileMode: FileMode,
        fileOpenScreen: FileOpenScreen
    ) {
        // Passes the cache file with an empty target list and shows the dialog under a fixed tag,
        // which can be used to find it in the fragment manager.
        DownloadProgressDialogFragment
            .newInstance(
                title = resource.name,
                fileToOpen = fileToOpen,
                resource = resource,
                targetUris = listOf(),
                componentName = componentName,
                fileMode = fileMode,
                fileOpenScreen = fileOpenScreen
            )
            .show(
                fragmentManager,
                "DownloadProgressDialogFragment"
            )
    }
}
