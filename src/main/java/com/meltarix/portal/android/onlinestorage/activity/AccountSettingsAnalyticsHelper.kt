/*
 * Builds and logs analytics events for the account settings screen. Each builder-based method
 * fills a fresh AnalyticsEventBuilder through an AnalyticsScope, builds the event, passes it to
 * the inherited logEvent and returns it, so callers can see what was sent. The quota events turn
 * the used storage percentage into a component variant through StorageIndicatorColorProvider and
 * send the percentage as the label. They attach a media code only when upsellingLabelBuilder
 * yields one for the account-info campaign.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import com.meltarix.portal.apps.android.core.analytics.model.named

class AccountSettingsAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore,
    val upsellingLabelBuilder: UpsellingLabelBuilder
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    companion object {
        /**
         * Content name for the screen-view event and parent of every expose and user-action event
         * built here.
         */
        private const val CONTENT_NAME_ACCOUNT_SETTINGS = "account-settings"
    }

    fun logScreenViewEvent(): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        with(AnalyticsScope(builder)) {
            // Both calls write into the same builder, so the single built event carries the screen
            // view together with the brain event.
            screenViewEvent(name = CONTENT_NAME_ACCOUNT_SETTINGS.named())
            brainEvent(name = "pi.cloud.account.information".named())
        }
        return builder.build().also { logEvent(it) }
    }

    fun logCloudQuotaExposeEvent(usedStoragePercent: Int): AnalyticsEvent {
        return AnalyticsEventBuilder().also {
            AnalyticsScope(it).exposeEvent(parent = CONTENT_NAME_ACCOUNT_SETTINGS.named()) {
                userInteractionInfo(
                    componentPath = "quota-cloud",
                    interactionType = AnalyticsInteractionType.Load,
                    componentVariant = with(StorageIndicatorColorProvider) {
                        // For example 85 is passed to resolveStorageLevel, the level found is
                        // mapped to the variant, and "85" becomes the component label.
                        resolveStorageLevel(usedStoragePercent).toAnalyticsVariant()
                    },
                    componentLabel = usedStoragePercent.toString()
                )
                premiumFunnelEntryPoint("premium_cloud_accountinfo")
                // A null media code leaves the event without a mediaCode entry.
                upsellingLabelBuilder.mediaCode(IapCampaign.AccountInfo)?.let { mediaCode(it) }
            }
        }
            .build().also {
                logEvent(it)
            }
    }

    /**
     * Uses the same variant and label as the expose event, but with the upgrade-button path and a
     * Tap interaction, sent as a user action.
     */
    fun logCloudQuotaUpgradeTapEvent(usedStoragePercent: Int): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        with(AnalyticsScope(builder)) {
            userActionEvent(parent = CONTENT_NAME_ACCOUNT_SETTINGS.named()) {
                userInteractionInfo(
                    componentPath = "quota-cloud.upgrade-button",
                    interactionType = AnalyticsInteractionType.Tap,
                    componentVariant = with(StorageIndicatorColorProvider) {
                        resolveStorageLevel(usedStoragePercent).toAnalyticsVariant()
                    },
                    componentLabel = usedStoragePercent.toString()
                )
                premiumFunnelEntryPoint("premium_cloud_accountinfo")
                upsellingLabelBuilder.mediaCode(IapCampaign.AccountInfo)?.let { mediaCode(it) }
            }
        }
        return builder.build().also { logEvent(it) }
    }

    /**
     * Differs from logCloudQuotaUpgradeTapEvent in two ways: it takes the funnel entry point from
     * IapCampaign.AccountInfo.entryPoint instead of a fixed string, and it adds a brain event
     * labelled from the given entry point's campaign.
     */
    fun logUserActionEventQuotaUpgrade(
        entryPoint: UpsellingEntryPoint,
        usedStoragePercent: Int
    ): AnalyticsEvent {
        val builder = AnalyticsEventBuilder()
        with(AnalyticsScope(builder)) {
            userActionEvent(parent = CONTENT_NAME_ACCOUNT_SETTINGS.named()) {
                userInteractionInfo(
                    componentPath = "quota-cloud.upgrade-button",
                    interactionType = AnalyticsInteractionType.Tap,
                    componentVariant = with(StorageIndicatorColorProvider) {
                        resolveStorageLevel(usedStoragePercent).toAnalyticsVariant()
                    },
                    componentLabel = usedStoragePercent.toString()
                )
                val campaign = IapCampaign.AccountInfo
                premiumFunnelEntryPoint(campaign.entryPoint)
                upsellingLabelBuilder.mediaCode(campaign)?.let { mediaCode(it) }
            }
            brainEvent(name = "event.upselling.static".named()) {
                // entryPoint.campaign can differ from AccountInfo used above, so the two events in
                // this builder may carry labels for different campaigns.
                labels(upsellingLabelBuilder.build(entryPoint.campaign))
            }
        }
        return builder.build().also { logEvent(it) }
    }

    /**
     * Logs an event that doesn't have the structure required for specific methods.
     */
    fun logLegacyEvent(section: TrackerSection, labels: String? = null) {
        // Hands the section and labels to the inherited section-based logEvent; nothing is built
        // here and nothing is returned.
        logEvent(section, labels)
    }
}
