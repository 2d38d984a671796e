/*
 * Converts between the app's crash and breadcrumb types and Sentry's. It builds warning-level
 * events for handled crashes, converts generic breadcrumbs with their level, type and data, and
 * fills in SDK options. Both enum mappings are exhaustive when expressions, so a new
 * BreadcrumbType or BreadcrumbLevel constant fails to compile until it is mapped here.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes

import com.meltarix.portal.android.lib.moduleintegrator.host.model.BreadcrumbLevel
import com.meltarix.portal.android.lib.moduleintegrator.host.model.BreadcrumbType
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import io.sentry.Breadcrumb
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.protocol.Message

object SentryHelper {
    fun createSentryEvent(throwable: Throwable, description: String, eventCount: Long): SentryEvent {
        return SentryEvent(throwable).apply {
            message = Message().apply {
                // The message is the throwable's own message and may be null. The caller's
                // description is kept separately, in both a tag and an extra.
                message = throwable.message
            }
            level = SentryLevel.WARNING
            setTag("description", description)
            setExtra("HandledCrashDescription", description)
            // eventCount is the count returned by SentryThrottling for this throwable and
            // description.
            setExtra("HandledCrashCount", eventCount)
        }
    }

    fun convertBreadcrumb(genericBreadcrumb: GenericBreadcrumb): Breadcrumb {
        return Breadcrumb(genericBreadcrumb.timestamp).apply {
            level = mapGenericToSentryLevel(genericBreadcrumb.level)
            type = mapGenericToSentryType(genericBreadcrumb.type)
            message = genericBreadcrumb.message
            category = genericBreadcrumb.category
            genericBreadcrumb.data.forEach { (key, value) ->
                setData(key, value)
            }
        }
    }

    private fun mapGenericToSentryType(type: BreadcrumbType): String {
        return when (type) {
            BreadcrumbType.DEFAULT -> "default"
            BreadcrumbType.HTTP -> "http"
            BreadcrumbType.NAVIGATION -> "navigation"
            BreadcrumbType.USER -> "user"
        }
    }

    private fun mapGenericToSentryLevel(level: BreadcrumbLevel): SentryLevel {
        return when (level) {
            BreadcrumbLevel.DEBUG -> SentryLevel.DEBUG
            BreadcrumbLevel.INFO -> SentryLevel.INFO
            BreadcrumbLevel.WARNING -> SentryLevel.WARNING
            BreadcrumbLevel.ERROR -> SentryLevel.ERROR
            // Sentry has no critical level, so the highest generic level maps to FATAL.
            BreadcrumbLevel.CRITICAL -> SentryLevel.FATAL
        }
    }

    fun setOptions(sentryServerUrl: String, options: SentryAndroidOptions) {
        options.dsn = sentryServerUrl
        options.environment = "live"
        options.isEnableUserInteractionTracing = false
        // 1.0 keeps every error event instead of sending a sampled share.
        options.sampleRate = 1.0
        options.profilesSampleRate = 1.0
        options.isAttachScreenshot = false
        options.isAttachViewHierarchy = false
        options.isEnableNetworkEventBreadcrumbs = true
        options.isEnableActivityLifecycleBreadcrumbs = true
        options.isEnableAppLifecycleBreadcrumbs = true
        options.isEnableSystemEventBreadcrumbs = true
        options.isEnableAppComponentBreadcrumbs = true
        options.isEnableUserInteractionBreadcrumbs = true
        // Timber logs at FATAL become Sentry events, and logs at ERROR or above become
        // breadcrumbs.
        options.addIntegration(SentryTimberIntegration(SentryLevel.FATAL, SentryLevel.ERROR))
    }
}
