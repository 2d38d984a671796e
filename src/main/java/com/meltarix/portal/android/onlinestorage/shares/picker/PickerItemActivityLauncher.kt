package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import timber.log.Timber

/**
 * Starts the app the user picked in the share picker: with the share link as text, or with the
 * downloaded file of a resource as a stream that the app may read.
 */
object PickerItemActivityLauncher {

    @JvmStatic
    fun launchActivityForSharingLink(context: Context, appItem: PickerItem.AppItem, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            component = ComponentName(appItem.packageName, appItem.className)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun launchActivityForFileExport(context: Context, componentName: ComponentName, resource: Resource, accountId: AccountId) {
        val file = FileUtils.getFileForUri(accountId, resource)
        if (file == null) {
            Timber.w("No local file to export for %s", resource.resourceId)
            return
        }
        val uri = FileProvider.getUriForFile(context, context.getString(R.string.cloud_file_provider_authority), file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = resource.mimeType ?: "application/octet-stream"
            putExtra(Intent.EXTRA_STREAM, uri)
            component = componentName
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)
    }
}
