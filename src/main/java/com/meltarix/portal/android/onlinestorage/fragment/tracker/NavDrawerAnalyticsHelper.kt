/*
 * Builds and logs the navigation drawer's analytics events, one per method. Every method runs the
 * same steps: build an AnalyticsEvent with the builder DSL, pass it to the inherited logEvent,
 * then return that same event. The quota events come in a Load and a Tap form, and both derive
 * their variant from the used-storage percentage through StorageIndicatorColorProvider. The banner
 * events also come as a Load and Tap pair. They add a premium funnel entry point and, when one
 * exists, a media code from upsellingLabelBuilder. Every event is named with the shared NAVDRAWER
 * constant.
 */
package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import com.meltarix.portal.apps.android.core.analytics.model.named

class NavDrawerAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore,
    val upsellingLabelBuilder: UpsellingLabelBuilder
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logScreenViewEvent(): AnalyticsEvent {
        val event = AnalyticsEventBuilder().apply {
            analytics {
                screenViewEvent(named(NAVDRAWER))
                brainEvent(named("pi.cloud.slidein.open"))
            }
        }.build()
        logEvent(event)
        return event
    }

    /**
     * Load-type expose event. componentVariant is the storage level resolved from the percentage and
     * componentLabel is the raw value, so 85 becomes "85".
     */
    fun logCloudQuotaExposeEvent(usedStoragePercent: Int): AnalyticsEvent {
        val event = AnalyticsEventBuilder().apply {
            analytics {
                exposeEvent(named(NAVDRAWER)) {
                    // The component name is shared with the tap event, so exposure and tap for the
                    // quota indicator report under the same key.
                    userInteractionInfo(
                        NAVDRAWER_QUOTA_UPGRADE_CLOUD,
                        AnalyticsInteractionType.Load,
                        componentVariant = with(StorageIndicatorColorProvider) {
                            // with(StorageIndicatorColorProvider) puts that object's members in
                            // scope, so toAnalyticsVariant can be called directly on the resolved
                            // storage level.
                            resolveStorageLevel(usedStoragePercent).toAnalyticsVariant()
                        },
                        componentLabel = usedStoragePercent.toString()
                    )
                }
            }
        }.build()
        logEvent(event)
        return event
    }

    /**
     * For the same percentage this yields the same variant and label as logCloudQuotaExposeEvent.
     * It differs only in being a user action event with Tap instead of Load.
     */
    fun logCloudQuotaTapEvent(usedStoragePercent: Int): AnalyticsEvent {
        val event = AnalyticsEventBuilder().apply {
            analytics {
                userActionEvent(named(NAVDRAWER)) {
                    userInteractionInfo(
                        NAVDRAWER_QUOTA_UPGRADE_CLOUD,
                        AnalyticsInteractionType.Tap,
                        componentVariant = with(StorageIndicatorColorProvider) {
                            resolveStorageLevel(usedStoragePercent).toAnalyticsVariant()
                        },
                        componentLabel = usedStoragePercent.toString()

                    )
                }
            }
        }.build()
        logEvent(event)
        return event
    }

    fun logUpgradeBannerCloudExposeEvent(): AnalyticsEvent {
        val event = AnalyticsEventBuilder().apply {
            analytics {
                exposeEvent(named(NAVDRAWER)) {
                    userInteractionInfo(
                        NAVDRAWER_BANNER_UPGRADE_CLOUD,
                        AnalyticsInteractionType.Load
                    )
                    // Both banner events tag this premium funnel entry point, while the quota
                    // events tag none.
                    premiumFunnelEntryPoint(PREMIUM_CLOUD_DRAWER)

                    // When no media code is available for the campaign, the mediaCode field is
                    // left unset instead of being sent empty.
                    upsellingLabelBuilder.mediaCode(IapCampaign.AccountInfo)?.let {
                        mediaCode(it)
                    }
                }
            }
        }.build()

        logEvent(event)
        return event
    }

    fun logUpgradeBannerCloudTapEvent(): AnalyticsEvent {
        val event = AnalyticsEventBuilder().apply {
            analytics {
                userActionEvent(named(NAVDRAWER)) {
                    userInteractionInfo(
                        NAVDRAWER_BANNER_UPGRADE_CLOUD,
                        AnalyticsInteractionType.Tap
                    )
                    premiumFunnelEntryPoint(PREMIUM_CLOUD_DRAWER)

                    upsellingLabelBuilder.mediaCode(IapCampaign.AccountInfo)?.let {
                        mediaCode(it)
                    }
                }
            }
        }.build()

        logEvent(event)
        return event
    }

    /**
     * NAVDRAWER serves as both the screen name and the event name for every expose and user action
     * event in this class.
     */
    private companion object {

        const val NAVDRAWER_BANNER_UPGRADE_CLOUD = "navdrawer.banner.upgrade-cloud"
        const val NAVDRAWER_QUOTA_UPGRADE_CLOUD = "navdrawer.quota.upgrade-cloud"

        const val PREMIUM_CLOUD_DRAWER = "premium_cloud_drawer"
        const val NAVDRAWER = "navdrawer"
    }
}
