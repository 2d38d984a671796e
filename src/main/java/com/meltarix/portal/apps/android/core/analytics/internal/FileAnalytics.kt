/*
 * Forwards each logged event to the host tracker taken from the application component and attaches
 * it to an account. An account passed by the caller wins. Otherwise the host's currently selected
 * account is used, and when neither exists the event is dropped with only a warning logged. The
 * companion holds string label keys.
 */
package com.meltarix.portal.apps.android.core.analytics.internal

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.apps.android.core.analytics.Analytics

import timber.log.Timber

class FileAnalytics : Analytics {

    override fun logEvent(
            trackerSection: HostTrackerSection,
            label: String?,
            tracking2Info: List<AdditionalTracking2Info>,
            hostAccount: HostAccount?
    ) {
        submitPixel(hostAccount, trackerSection, label, tracking2Info)
    }

    private fun submitPixel(
            hostAccount: HostAccount?,
            trackerSection: HostTrackerSection,
            label: String?,
            tracking2Info: List<AdditionalTracking2Info>
    ) {
        val hostApi = ComponentProvider.getApplicationComponent().hostApi

        // Shadows the parameter so the rest of the method sees only the resolved account, which
        // the next check tests for null.
        @Suppress("NAME_SHADOWING")
        val hostAccount = hostAccount ?: hostApi.currentSelectedAccount

        if (hostAccount == null) {
            Timber.w("The account is null. More likely we get from currentSelectedAccount unified account.")
            return
        }

        // All four values pass through unchanged; the label string and the Tracking2 list are not
        // inspected here.
        hostApi.hostTracker.callTracker(hostAccount, trackerSection, label, tracking2Info)
    }

    /**
     * Because these strings are const, they are inlined at every use site.
     */
    companion object {
        const val LABEL_MEDIACODE = "mc"
        const val LABEL_CAMPAIGN = "campaign"
        const val LABEL_UI_VARIANT = "uivariant"
        const val LABEL_CONTENT_POSITION = "contentposition"
        const val LABEL_VARIANT = "variant"

        const val LABEL_SIZE = "size"
        const val LABEL_REASON = "reason"
        const val LABEL_COUNT = "count"
        const val LABEL_AUTO_UPLOAD_ENABLED = "auto_upload_enabled"
        const val LABEL_ERROR_TYPE = "errtype"
        const val LABEL_STATUS = "status"
    }
}
