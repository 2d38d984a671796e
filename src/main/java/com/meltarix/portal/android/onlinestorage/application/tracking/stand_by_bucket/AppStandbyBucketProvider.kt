/*
 * Reports whether the system moved this app into the restricted standby bucket within a recent
 * window of days. The usage stats service is looked up once at construction, and each call scans
 * the app's own usage events from that many days before the current time up to now.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.stand_by_bucket

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AppStandbyBucketProvider(
    context: Context,
    private val timeProvider: CurrentTime
) {
    /**
     * Null when the service is missing or has another type; the scan then sees no events and the
     * check returns false.
     */
    private val usageStatsManager: UsageStatsManager? = context
        .getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager

    fun isInRestrictedBucketSince(numberOfDays: Int): Boolean {
        // queryEventsForSelf needs Android P or later, so older releases always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val endTime = timeProvider.getMillis()
            // With numberOfDays 3 and a current time of 1,000,000,000 ms, start is 1,000,000,000 −
            // 259,200,000 = 740,800,000.
            val startTime = endTime - numberOfDays.toDuration(DurationUnit.DAYS).inWholeMilliseconds
            val usageEvents = usageStatsManager?.queryEventsForSelf(startTime, endTime)
            while (usageEvents != null && usageEvents.hasNextEvent()) {
                val usageEvent = UsageEvents.Event()
                usageEvents.getNextEvent(usageEvent)
                // The first matching bucket change returns true, even if a later event moved the
                // app out of the restricted bucket again.
                if (usageEvent.eventType == UsageEvents.Event.STANDBY_BUCKET_CHANGED &&
                    usageEvent.appStandbyBucket == UsageStatsManager.STANDBY_BUCKET_RESTRICTED
                ) {
                    return true
                }
            }
        }
        return false
    }
}
