/*
 * Builds and logs the analytics events for the upload queue's upgrade dialog and the
 * upload-progress screen. Each public method fills an AnalyticsEventBuilder through an
 * AnalyticsScope with one primary event (an expose, user-action or screen-view event) and one
 * brain event. It then builds the AnalyticsEvent, passes it to the inherited logEvent and returns
 * that same event. Both dialog methods share the content name and funnel entry point from the
 * companion object, and take their media code and labels from upsellingLabelBuilder.
 */
package com.meltarix.portal.android.onlinestorage.transfer.tracker

import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.internal.scope.AnalyticsScope
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsEvent
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign
import com.meltarix.portal.apps.android.core.analytics.model.named

class UploadQueueAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore,
    val upsellingLabelBuilder: UpsellingLabelBuilder,
) : AnalyticsHelper(
    analytics,
    featureFlagsConfigStore,
) {

    private companion object {
        @Deprecated("SmartTransfer")
        const val FUNNEL_PREMIUM_CLOUD_QUEUE = "premium_cloud_queue"

        @Deprecated("SmartTransfer")
        const val CONTENT_NAME_UPLOAD_PROGRESS = "upload-progress"
    }

    fun logUploadQueueUpgradeDialogExposeEvent(campaign: String): AnalyticsEvent =
        AnalyticsEventBuilder().apply {
            with(AnalyticsScope(this)) {
                exposeEvent(named(CONTENT_NAME_UPLOAD_PROGRESS)) {
                    userInteractionInfo("$CONTENT_NAME_UPLOAD_PROGRESS.upgrade-dialog")
                    premiumFunnelEntryPoint(FUNNEL_PREMIUM_CLOUD_QUEUE)

                    // The media code is added only when the builder returns a non-null value for
                    // IapCampaign.Queue; otherwise the event carries no media code.
                    upsellingLabelBuilder.mediaCode(IapCampaign.Queue)?.let {
                        mediaCode(it)
                    }
                }

                brainEvent(named("event.upselling.queue.view")) {
                    // The labels depend on the campaign string the caller passes, so the two
                    // dialog methods produce the same labels for the same campaign.
                    labels(upsellingLabelBuilder.build(campaign))
                }
            }
        }.build().also {
            // The event is logged once after it is built, and the same instance is returned so the
            // caller can inspect what was sent.
            logEvent(it)
        }

    /**
     * Mirrors the expose method but records a Tap on the buy link, adds the ".buy-link" suffix to
     * the interaction name and uses a brain event name without ".view".
     */
    fun logBuyLinkInUploadQueueUpgradeDialogUserAction(campaign: String): AnalyticsEvent =
        AnalyticsEventBuilder().apply {
            with(AnalyticsScope(this)) {
                userActionEvent(named(CONTENT_NAME_UPLOAD_PROGRESS)) {
                    userInteractionInfo(
                        "$CONTENT_NAME_UPLOAD_PROGRESS.upgrade-dialog.buy-link",
                        AnalyticsInteractionType.Tap,
                    )
                    premiumFunnelEntryPoint(FUNNEL_PREMIUM_CLOUD_QUEUE)

                    upsellingLabelBuilder.mediaCode(IapCampaign.Queue)?.let {
                        mediaCode(it)
                    }
                }

                brainEvent(named("event.upselling.queue")) {
                    labels(upsellingLabelBuilder.build(campaign))
                }
            }
        }.build().also {
            logEvent(it)
        }

    fun logUploadProgressScreenViewEvent(): AnalyticsEvent = AnalyticsEventBuilder().apply {
        with(AnalyticsScope(this)) {
            // The literal has the same value as CONTENT_NAME_UPLOAD_PROGRESS but does not
            // reference the constant, so changing one does not change the other.
            screenViewEvent(named("upload-progress"))
            brainEvent(named("pi.cloud.transfer.upload"))
        }
    }.build().also {
        logEvent(it)
    }
}
