/*
 * Runs the Play in-app review in two asynchronous steps. It first requests the review info, and
 * only when that succeeds and the activity is not finishing it launches the review flow. When the
 * flow completes it logs an analytics event. Any failure is only logged.
 */
package com.meltarix.portal.android.onlinestorage.application.ratingdialog

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import dagger.Reusable
import timber.log.Timber

@Reusable
class InAppReviewLauncher(private val analytics: Analytics) {

    fun launchInAppReview(activity: Activity) {
        try {
            Timber.v("In-App-Review flow requested")
            val reviewManager = ReviewManagerFactory.create(activity.applicationContext)
            val reviewFlow = reviewManager.requestReviewFlow()
            reviewFlow.addOnCompleteListener { request ->
                if (request.isSuccessful && !activity.isFinishing) {

                    val reviewInfo = request.result
                    Timber.v("In-App-Review reviewInfo is ready")
                    val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                    // Completion of the flow does not show whether a review was actually given, so
                    // the event is logged for every completed flow.
                    flow.addOnCompleteListener {
                        Timber.v("In-App-Review flow finished")
                        analytics.logEvent(TrackerSection.INAPP_REVIEW_MIGHT_HAVE_HAPPENED)
                    }
                } else {
                    Timber.w(request.exception, "Could not get the ReviewInfo")
                }
            }
        } catch (exception: Exception) {
            // This catch only covers the synchronous setup; errors inside the completion listeners
            // happen later, outside this try.
            Timber.w(exception, "Got an issue when trying to trigger in-app review")
        }
    }
}
