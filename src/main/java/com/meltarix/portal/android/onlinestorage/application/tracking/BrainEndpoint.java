package com.meltarix.portal.android.onlinestorage.application.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.lib.tracking.TrackerCommon;
import com.meltarix.portal.android.onlinestorage.application.tracking.stand_by_bucket.AppStandbyBucketProvider;

import java.net.URI;
import java.net.URISyntaxException;

import timber.log.Timber;

/**
 * Sends tracking information to B.R.A.I.N.
 * <p>
 * Events are not sent one by one: they are collected in a locally stored event-batch, which is
 * flushed once it would grow beyond its size limit, or when {@link #forceSend()} is called.
 */
public class BrainEndpoint implements TrackerEndpoint {

    private final Context applicationContext;
    private final BatchTrackingHelper batchTrackingHelper;
    private final AppStandbyBucketProvider appStandbyBucketProvider;

    public BrainEndpoint(Context applicationContext, BatchTrackingHelper batchTrackingHelper, AppStandbyBucketProvider appStandbyBucketProvider) {
        this.applicationContext = applicationContext;
        this.batchTrackingHelper = batchTrackingHelper;
        this.appStandbyBucketProvider = appStandbyBucketProvider;
    }

    @Override
    public void submitPixel(Context context, HostTrackerSection section, String label) {
        // Runs before the pixel, so the special event comes earlier in the batch and can itself
        // close it.
        addRestrictedBucketEvent();
        final TrackingEvent event = new TrackingEvent(section.getBrainPixelSection(), label);
        Timber.v("Event: %s", event);
        // Non-null only when the batch overflowed and was closed.
        queueClosedBatch(batchTrackingHelper.addEvent(event));
    }

    private void queueClosedBatch(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                TrackerCommon.addToWorkQueue(new URI(url));
            } catch (URISyntaxException e) {
                Timber.d(e, "got illegal batchTrackingUrl");
            }
        }
    }

    /**
     * Flushes the batch immediately and starts a worker thread to send it. submitPixel only queues
     * the URL.
     */
    public void forceSend() {
        addRestrictedBucketEvent();
        final String currentBatchedUrl = batchTrackingHelper.getCurrentBatchedUrl();
        // Events begin with "?n=", so a URL without "?n" contains no events and is not sent.
        if (!TextUtils.isEmpty(currentBatchedUrl) && currentBatchedUrl.contains("?n")) {
            try {
                TrackerCommon.addToWorkQueue(new URI(currentBatchedUrl));
                TrackerCommon.spawnWorkerThread(applicationContext);
            } catch (Exception e) {
                Timber.e(e, "Tracking-preparations failed");
            }
        }
    }

    /**
     * Adds a special event to the batch if the application was in the appStandbyBucket RESTRICTED
     * within the last 7 days.
     */
    private void addRestrictedBucketEvent() {
        // While this holds, the event is added again on every submitPixel and forceSend call.
        if (appStandbyBucketProvider.isInRestrictedBucketSince(7)) {
            final TrackingEvent event = new TrackingEvent("event.restrictedbucket", "");
            queueClosedBatch(batchTrackingHelper.addEvent(event));
        }
    }
}
