/*
 * Decides whether to start an in-app review. It requires that this instance has not tried yet,
 * that there was no crash within the timeout, that the app has started often enough and that Play
 * services are present. Development mode drops the timeout and the start count to zero.
 */
package com.meltarix.portal.android.onlinestorage.application.ratingdialog

import android.app.Activity
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.CrashTrackingManager
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.play.PlayServicesAvailabilityChecker
import java.util.concurrent.TimeUnit

class RatingDialogManager(private val inAppReviewLauncher: InAppReviewLauncher,
                          private val crashManager: CrashTrackingManager,
                          private val appStats: AppStats,
                          private val playServicesAvailabilityChecker: PlayServicesAvailabilityChecker,
                          developmentConfig: DevelopmentConfig) {

    /**
     * Held in memory only, so each instance makes at most one attempt, and a new instance may try
     * again.
     */
    private var triedToAskForInAppReview = false
    /**
     * Outside development mode the timeout is 2 days, which is 172,800,000 ms.
     */
    private val timeoutAfterLastCrash: Long =
            TimeUnit.DAYS.toMillis(if (developmentConfig.isDevelopmentModeOn) 0 else 2)
    private val expectedAppStartsCount: Int = if (developmentConfig.isDevelopmentModeOn) 0 else 5

    fun askForInAppReview(activity: Activity) {
        if (hostConstraintsSatisfied() && playServicesAvailabilityChecker.hasPlayServices()) {
            // The flag is set before launching, so a launch that then fails still counts as the
            // one attempt.
            triedToAskForInAppReview = true
            inAppReviewLauncher.launchInAppReview(activity)
        }
    }

    /**
     * Checks run in order and stop at the first false, so the in-memory flag is checked before the
     * crash and start-count lookups.
     */
    private fun hostConstraintsSatisfied() = !triedToAskForInAppReview &&
            !crashManager.hasCrashedWithin(timeoutAfterLastCrash) &&
            appStats.getAppStartCount() >= expectedAppStartsCount
}
