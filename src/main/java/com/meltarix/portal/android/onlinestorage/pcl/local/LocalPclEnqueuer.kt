/*
 * Creates and removes one local PCL message that points the user to the auto-upload preferences.
 * The enqueue and delete paths both identify the message by the fixed
 * AUTOBACKUP_AFTER_ONBOARDING_ID. Both also go through a LocalPCLManager opened on the PCL_DB_NAME
 * database that PclSetup names.
 */
package com.meltarix.portal.android.onlinestorage.pcl.local

import android.content.Context

import com.fasterxml.jackson.core.JsonProcessingException
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.pcl.PCLDisplayFilter
import com.meltarix.portal.android.onlinestorage.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.pcl.PclSetup.Companion.PCL_DB_NAME

class LocalPclEnqueuer(val context: Context) {

    private val localPclManager = LocalPCLManager(context, PCL_DB_NAME)

    @Throws(JsonProcessingException::class)
    fun enqueueAutoBackupAfterOnboardingPcl() {
        // Building the message stays outside the try, so a JsonProcessingException from it reaches
        // the caller. Failures while saving are only reported through CrashInfo and are swallowed.
        val pclMessage = createAutoBackupAfterOnboardingPcl()
        try {
            localPclManager.saveLocalPclMessage(pclMessage)
        } catch (t: Exception) {
            CrashInfo.submitHandledCrash(
                t,
                "Failed to enqueue a local autobackup_after_onboarding PCL"
            )
        }
    }

    fun deleteAutoBackupAfterOnboardingPcl() {
        // Any exception here is reported and swallowed, so callers never see a failed delete.
        try {
            localPclManager.deleteLocalPCLMessage(
                createLocalPclIdProvider(
                    AUTOBACKUP_AFTER_ONBOARDING_ID
                )
            )
        } catch (t: Exception) {
            CrashInfo.submitHandledCrash(
                t,
                "Failed to delete a local autobackup_after_onboarding PCL"
            )
        }
    }

    @Throws(JsonProcessingException::class)
    private fun createAutoBackupAfterOnboardingPcl(): PCLMessage {
        // The filter carries the timeline location name. It is handed to the builder through
        // GenericDisplayFilterProvider, which turns it into JSON.
        val displayFilter = PCLDisplayFilter(null, PclLocation.TIMELINE.locationName, 1, null)
        val displayFilterProvider = GenericDisplayFilterProvider(displayFilter)

        val pclMessageBuilder =
            LocalPCLMessageBuilder(context, createLocalPclIdProvider(AUTOBACKUP_AFTER_ONBOARDING_ID))

        pclMessageBuilder.setTitle(R.string.cloud_pcl_autoupload_title)
        pclMessageBuilder.setMessage(R.string.cloud_pcl_autoupload_text)

        // The first, highlighted action opens the auto-upload preferences activity through an
        // intent URI; the second action only closes the message.
        pclMessageBuilder.setFirstAction("intent://com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity")
        pclMessageBuilder.setFirstActionString(R.string.cloud_pcl_autoupload_button_positive)
        pclMessageBuilder.setFirstActionHighlight(true)

        pclMessageBuilder.setSecondAction("close://")
        pclMessageBuilder.setSecondActionString(R.string.close)

        pclMessageBuilder.setIconDrawable(R.drawable.cloud_ic_pcl_autobackup)
        pclMessageBuilder.setImageDrawable(R.drawable.cloud_ic_pcl_autobackup)

        pclMessageBuilder.setDisplayFilterProvider(displayFilterProvider)
        pclMessageBuilder.setImportant(false)
        val campaign = context.getString(R.string.cloud_onboarding_campaign_flow)
        pclMessageBuilder.setCampaign(campaign)

        pclMessageBuilder.setPclType(3)

        return pclMessageBuilder.build()
    }

    /**
     * Each call makes a new provider object, but the ID it returns is always the given string, so
     * enqueue and delete pass the same ID.
     */
    private fun createLocalPclIdProvider(id: String): LocalPclIdProvider = object : LocalPclIdProvider {
        override val localPclId: String = id
    }

    companion object {
        const val AUTOBACKUP_AFTER_ONBOARDING_ID = "9441b80e-7f6c-4880-8942-c3e573e9c431"
    }
}
