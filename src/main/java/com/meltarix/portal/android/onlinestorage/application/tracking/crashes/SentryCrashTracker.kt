/*
 * Reports to Sentry. Registering initializes the SDK with the shared options, a release tag and a
 * before-send hook. Handled crashes pass through SentryThrottling before capture, and
 * deregistering closes the SDK. The hook runs for every outgoing event and adds the installation
 * id as the user id.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.SentryCustomEventBuilderHelper
import com.meltarix.portal.android.onlinestorage.monitoring.Installation
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.android.core.SentryAndroid

class SentryCrashTracker(
    private val sentryServerUrl: String,
    private val installation: Installation,
    private val eventBuilder: SentryEventBuilderHelper,
    private val sentryThrottling: SentryThrottling,
    private val sentryCustomEventBuilderHelper: SentryCustomEventBuilderHelper,
) : CrashTracker {

    override fun submitHandledCrash(throwable: Throwable, description: String) {
        // The pair holds the running count for this crash and whether it should be sent; the count
        // travels on the event as an extra.
        val (eventCount, shouldCapture) = sentryThrottling.captureEvent(throwable, description)
        if (shouldCapture) {
            Sentry.captureEvent(SentryHelper.createSentryEvent(throwable, description, eventCount))
        }
    }

    override fun addBreadcrumb(genericBreadcrumb: GenericBreadcrumb) {
        Sentry.addBreadcrumb(SentryHelper.convertBreadcrumb(genericBreadcrumb))
    }

    override fun register(context: Context) {
        SentryAndroid.init(context) { options ->
            SentryHelper.setOptions(sentryServerUrl, options)
            options.release = sentryCustomEventBuilderHelper.getVersionNameTag()
            options.setBeforeSend { event: SentryEvent, _: Hint ->
                eventBuilder.helpBuildingEvent(event)
                sentryCustomEventBuilderHelper.enrichEvent(event, getUserId())
                // Returning the event rather than null keeps it from being dropped after both
                // helpers have processed it.
                event
            }
        }
    }

    override fun deregister() {
        Sentry.close()
    }

    override fun getUserId(): String = installation.id
}
