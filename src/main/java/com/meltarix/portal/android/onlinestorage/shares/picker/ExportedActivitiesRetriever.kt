/*
 * Asks the package manager which activities handle an intent with the given action and MIME type.
 * Each exported one becomes a PickerItem.AppItem carrying its label, icon, package and class.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class ExportedActivitiesRetriever(context: Context) {

    /**
     * Resolved on first use, so constructing the retriever does not touch the package manager.
     */
    private val packageManager: PackageManager by lazy { context.packageManager }

    fun loadListOfExportedAppsForMimeType(action: String, mimeType: String): List<PickerItem.AppItem> {
        return mutableListOf<PickerItem.AppItem>().apply {
            val intent = Intent(action)
            intent.type = mimeType
            packageManager.queryIntentActivities(intent, 0).forEach {
                // Activities that are not exported are skipped because other apps cannot start
                // them.
                if (it.activityInfo.exported) {
                    val componentName = ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                    add(
                        PickerItem.AppItem(
                            title = it.loadLabel(packageManager).toString(),
                            packageName = componentName.packageName,
                            className = componentName.className,
                            iconDrawable = it.loadIcon(packageManager)
                        )
                    )
                }
            }
        }
    }
}
