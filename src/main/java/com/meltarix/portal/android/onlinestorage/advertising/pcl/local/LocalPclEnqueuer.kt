/*
 * Builds local PCL messages and saves or deletes them through LocalPCLManager in the on-device
 * store "OnlineStoragePcl.db". One message sits on the timeline and leads to the auto-upload
 * settings; the other, for backing up all photo files, sits on the resource list. Each is
 * assembled with LocalPCLMessageBuilder, gets its location from a PCLDisplayFilter serialized by
 * GenericDisplayFilterProvider, and carries a fixed id from the companion constants. Save and
 * delete failures go to CrashInfo as handled crashes.
 */
@file:OptIn(ExperimentalTime::class)

package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import android.content.Context
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@ExcludeFromJacocoGeneratedReport
class LocalPclEnqueuer(val context: Context) {

    private val localPclManager: LocalPCLManager

    /**
     * Every save and delete below goes through this one manager and its database.
     */
    init {
        localPclManager = LocalPCLManager(context, "OnlineStoragePcl.db")
    }

    /**
     * The message is built before the try, so only a failing save is reported as a handled crash;
     * an error inside the builder reaches the caller.
     */
    fun enqueueAutoBackupAfterOnboardingPcl() {
        val localMessage = createAutoBackupAfterOnboardingPcl()
        try {
            localPclManager.saveLocalPclMessage(localMessage)
        } catch (e: Exception) {
            CrashInfo.submitHandledCrash(e, "Failed to enqueue a local autobackup_after_onboarding PCL")
        }
    }

    /**
     * Saves the all-files photo backup message, which is shown at the resource list location and
     * not on the timeline.
     */
    fun enqueuePhotoBackupAllFilesPcl() {
        val localMessage = createPhotoBackupPcl(PclLocation.RESOURCE_LIST)
        try {
            localPclManager.saveLocalPclMessage(localMessage)
        } catch (e: Exception) {
            CrashInfo.submitHandledCrash(e, "Failed to enqueue a local autobackup_after_onboarding PCL")
        }
    }

    /**
     * Deletes by the same fixed id used when enqueuing, so no message has to be rebuilt; errors
     * are reported, not thrown.
     */
    fun deleteAutoBackupAfterOnboardingPcl() {
        try {
            localPclManager.deleteLocalPCLMessage(createLocalPclIdProvider(AUTOBACKUP_AFTER_ONBOARDING_ID))
        } catch (e: Exception) {
            CrashInfo.submitHandledCrash(e, "Failed to delete a local autobackup_after_onboarding PCL")
        }
    }

    private fun createAutoBackupAfterOnboardingPcl(): PCLMessage {
        // The message carries this timeline location as its display filter.
        val displayFilter = PCLDisplayFilter(location = PclLocation.TIMELINE.locationName)
        val localPclDisplayFilterProvider = GenericDisplayFilterProvider(displayFilter)
        val pclMessageBuilder =
            LocalPCLMessageBuilder(context, createLocalPclIdProvider(AUTOBACKUP_AFTER_ONBOARDING_ID))
        // Both actions are URI strings: the first is highlighted and opens the auto-upload
        // preference screen through an intent URI, and the second closes the message. The campaign
        // string and a distant-future validity in epoch seconds are set only for this message.
        return pclMessageBuilder
            .setTitle(R.string.cloud_pcl_autoupload_title)
            .setMessage(R.string.cloud_pcl_autoupload_text)
            .setFirstAction("intent://com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity")
            .setFirstActionString(R.string.cloud_pcl_autoupload_button_positive)
            .setFirstActionHighlight(true)
            .setSecondAction("close://")
            .setSecondActionString(R.string.close)
            .setIconDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setImageDrawable(R.drawable.cloud_ic_pcl_autobackup)
            .setDisplayFilterProvider(localPclDisplayFilterProvider)
            .setImportant(false)
            .setCampaign(context.getString(R.string.cloud_onboarding_campaign_flow))
            .setPclType(3)
            .setValidUntil(Instant.DISTANT_FUTURE.epochSeconds)
            .build()
    }

    /**
     * Follows the auto-backup builder with its own id, texts and icon, but also sets a display
     * type and leaves out the campaign and the validity.
     */
    private fun createPhotoBackupPcl(pclLocation: PclLocation): PCLMessage {
        val displayFilter = PCLDisplayFilter(location = pclLocation.locationName)
        val localPclDisplayFilterProvider = GenericDisplayFilterProvider(displayFilter)
        val pclMessageBuilder = LocalPCLMessageBuilder(context, createLocalPclIdProvider(PHOTOBACKUP_ALL_FILES_ID))
        return pclMessageBuilder
            .setTitle(R.string.cloud_pcl_photobackup_allfiles_title)
            .setMessage(R.string.cloud_pcl_photobackup_allfiles_text)
            .setFirstAction("intent://com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity")
            .setFirstActionString(R.string.cloud_pcl_photobackup_allfiles_activate)
            .setFirstActionHighlight(true)
            .setSecondAction("close://")
            .setSecondActionString(R.string.close)
            .setIconDrawable(R.drawable.cloud_ic_photobackup_pcl)
            .setImageDrawable(R.drawable.cloud_ic_photobackup_pcl)
            .setDisplayFilterProvider(localPclDisplayFilterProvider)
            .setImportant(false)
            .setPclType(3)
            .setDisplayType(2)
            .build()
    }

    // Supplies a fixed id so the same local PCL can be replaced or deleted later
    private fun createLocalPclIdProvider(id: String): LocalPclIdProvider {
        return object : LocalPclIdProvider {
            override fun getLocalPclId(): String = id
        }
    }

    companion object {
        const val AUTOBACKUP_AFTER_ONBOARDING_ID = "9441b80e-7f6c-4880-8942-c3e573e9c431"
        const val PHOTOBACKUP_ALL_FILES_ID = "photobackup_all_files"
    }
}
