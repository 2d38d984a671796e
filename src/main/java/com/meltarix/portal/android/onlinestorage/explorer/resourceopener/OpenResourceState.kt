package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.ComponentName
import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import java.io.File

/**
 * How a resource the user opened is to be shown: decided by [ResourceOpenerDecider], carried out
 * by [ResourceOpener].
 */
sealed class OpenResourceState {

    /** In the media browser (images, videos, pdfs, office previews), among its siblings. */
    data class LaunchMediaBrowser(
        val resources: List<ResourceBasic>,
        val selectedResource: Resource,
        val fileOpenScreen: FileOpenScreen
    ) : OpenResourceState()

    /** In another app, from the downloaded copy. */
    data class LaunchExternalActivity(
        val selectedResource: Resource,
        val accountId: AccountId
    ) : OpenResourceState()

    /** Sent to the chosen app, from the downloaded copy. */
    data class LaunchShareIntent(
        val selectedResource: Resource,
        val componentName: ComponentName,
        val accountId: AccountId
    ) : OpenResourceState()

    /** Downloaded first, with a progress dialog; the decider goes on when the download ends. */
    data class ProgressDialog(
        val resource: Resource,
        val resources: List<ResourceBasic>,
        val fileToDownloadTo: File,
        val fileMode: FileMode,
        val fileOpenScreen: FileOpenScreen,
        val componentName: ComponentName?
    ) : OpenResourceState()

    /** Handed back to the app that asked for a file. */
    data class ReturnFile(
        val selectedResource: Resource,
        val accountId: AccountId
    ) : OpenResourceState()

    /** Not opened before the user saw the malware warning. */
    data class MalwareDialog(
        val resource: Resource,
        val fileOpenScreen: FileOpenScreen
    ) : OpenResourceState()

    /** The office preview of the resource is being downloaded. */
    data class PreviewDownloading(
        val resource: Resource
    ) : OpenResourceState()

    /** Not opened; the user is told why. */
    sealed class Message(@StringRes val stringRes: Int) : OpenResourceState() {
        object CanNotDownload : Message(R.string.cloud_error_download_failed)
        object FolderDoesntExist : Message(R.string.cloud_error_folder_does_not_exist)
        object UnsupportedBySystem : Message(R.string.cloud_error_open_file_unsupported_by_system)
        object NoInternet : Message(R.string.cloud_error_no_connection)
    }
}
