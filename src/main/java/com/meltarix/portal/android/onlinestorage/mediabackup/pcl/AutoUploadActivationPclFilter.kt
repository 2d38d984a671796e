package com.meltarix.portal.android.onlinestorage.mediabackup.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFilter
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager

/**
 * A message that invites to turn on the photo backup (its action opens the photo backup settings)
 * is shown only while the photo backup is off.
 */
class AutoUploadActivationPclFilter(private val autoUploadManager: AutoUploadManager) : PclFilter {

    override suspend fun isValid(pclMessage: PCLMessage): Boolean {
        val invitesToActivate = listOfNotNull(pclMessage.firstAction, pclMessage.secondAction)
            .any { it.startsWith(AUTO_UPLOAD_SETTINGS_ACTION_PREFIX) }
        return !invitesToActivate || !autoUploadManager.isAutoUploadEnabled()
    }

    private companion object {
        const val AUTO_UPLOAD_SETTINGS_ACTION_PREFIX = "intent://com.meltarix.portal.android.onlinestorage.preferences.autoupload."
    }
}
