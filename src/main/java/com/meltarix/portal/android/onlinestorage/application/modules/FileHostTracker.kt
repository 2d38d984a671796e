/*
 * Fans each tracking call out to three endpoints on a background thread. callTracker returns
 * immediately after queueing a task on a single-thread executor shared by all instances, so tasks
 * run one at a time in the order they were submitted. Each task submits the pixel to the brain,
 * toast-displaying and trop endpoints in that order, then calls TrackerCommon.spawnWorkerThread.
 * The endpoints are built at construction from the host and application components, so both
 * components must be available before an instance is created.
 */
package com.meltarix.portal.android.onlinestorage.application.modules

import android.content.Context

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.moduleintegrator.host.HostTracker
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.tracking.TrackerCommon
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider
import com.meltarix.portal.android.onlinestorage.application.tracking.BatchTrackingHelper
import com.meltarix.portal.android.onlinestorage.application.tracking.BrainEndpoint
import com.meltarix.portal.android.onlinestorage.application.tracking.ToastDisplayingEndpoint
import com.meltarix.portal.android.onlinestorage.application.tracking.TropEndpoint
import com.meltarix.portal.android.onlinestorage.application.tracking.stand_by_bucket.AppStandbyBucketProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@ExcludeFromJacocoGeneratedReport
class FileHostTracker(
    private val context: Context,
    appStandbyBucketProvider: AppStandbyBucketProvider
) : HostTracker {

    private val brainEndpoint = BrainEndpoint(context, BatchTrackingHelper(context), appStandbyBucketProvider)
    /**
     * This reads the host component at construction time. It throws or fails if that component is
     * not yet set up.
     */
    private val tropEndpoint = TropEndpoint(HostComponentProvider.getHostComponent().hostAccountManager, PackageInformation(context))
    private val toastDisplayingEndpoint = ToastDisplayingEndpoint(
            ComponentProvider.getApplicationComponent().developerPreferences
    )

    override fun callTracker(
        hostAccount: HostAccount?,
        trackerSection: HostTrackerSection,
        label: String?,
        tracking2Info: List<AdditionalTracking2Info>
    ) {
        callTrackerInBackground(hostAccount, trackerSection, label, tracking2Info)
    }

    /**
     * This runs on the caller's thread, not through the executor. It is therefore not ordered
     * relative to pixels that are still queued.
     */
    fun forceSend() {
        brainEndpoint.forceSend()
    }

    private fun callTrackerInBackground(
        hostAccount: HostAccount?,
        trackerSection: HostTrackerSection,
        labels: String?,
        tracking2Info: List<AdditionalTracking2Info>
    ) {
        // The task captures the section and label. It does not capture tracking2Info.
        SingleThread.executor.submit {
            brainEndpoint.submitPixel(context, trackerSection, labels)
            toastDisplayingEndpoint.submitPixel(context, trackerSection, labels)
            tropEndpoint.submitPixel(context, trackerSection, labels)
            TrackerCommon.spawnWorkerThread(context)
        }
    }

    /**
     * This is shared by every FileHostTracker. The executor is only created on the first submit,
     * and its single thread serializes all tracking tasks.
     */
    private object SingleThread {
        private val executorDelegate = lazy { Executors.newSingleThreadExecutor() }

        val executor: ExecutorService by executorDelegate
    }
}
