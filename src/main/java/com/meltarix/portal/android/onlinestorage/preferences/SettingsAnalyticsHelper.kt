/*
 * Reports the settings screen being shown to analytics. logScreenViewEvent builds a single
 * screen-view event named "settings" with a load interaction and a pixel event name, then hands it
 * to the inherited logEvent.
 */
package com.meltarix.portal.android.onlinestorage.preferences

import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.config.features.FeatureFlagsConfigStore
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.builder.AnalyticsEventBuilder
import com.meltarix.portal.apps.android.core.analytics.builder.type
import com.meltarix.portal.apps.android.core.analytics.model.AnalyticsInteractionType

class SettingsAnalyticsHelper(
    analytics: Analytics,
    featureFlagsConfigStore: FeatureFlagsConfigStore
) : AnalyticsHelper(analytics, featureFlagsConfigStore) {

    fun logScreenViewEvent() {
        with(scope) {
            val builder = AnalyticsEventBuilder(named("settings"))
            builder.type(BusinessEventType.SCREEN_VIEW)
            builder.extraBuilder.interaction(AnalyticsInteractionType.Load)
            // The extra and pixel sub-builders belong to this builder, so their values go into the
            // one event built below.
            builder.pixelBuilder.event(named("pi.cloud.settings.overview"))
            logEvent(builder.build())
        }
    }
}
