/*
 * Collects tracking events into one long URL kept in SharedPreferences, so a batch survives
 * process restarts. A new batch starts from a base URL built by BaseTrackingUrlProvider, and each
 * event is appended with its time as an offset from the batch's base timestamp. addEvent closes
 * and returns the batch when the next event would push it past the length limit.
 * getCurrentBatchedUrl closes it on demand. Both start and persist a fresh batch after closing,
 * and both are synchronized because they share the builder and the base time.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.application.data.AppSharedPrefsRegistry;
import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import java.util.regex.Pattern;

import timber.log.Timber;

public class BatchTrackingHelper {
    /**
     * Length threshold in characters: a batch is closed when its current length plus the new
     * event's string plus the time suffix would exceed it.
     */
    private static final int BATCH_URL_LENGTH_LIMIT                       = 1000;
    static final         String BATCHED_TRACKING                           = AppSharedPrefsRegistry
            .BATCH_TRACKING_HELPER.getPreferenceName();
    private static final String BATCHED_URL_BASETIME                       = "batchedUrlBaseTime";
    static final         String BATCHED_URL                                = "batchedUrl";
    /**
     * Matches text ending in "pushset=" and one digit; getCurrentBatchedUrl does not close a batch
     * whose text matches.
     */
    private static final Pattern                  BATCHED_URL_PATTERN      = Pattern.compile(".*pushset=\\d$");

    private final BaseTrackingUrlProvider trackingUrlProvider;
    private final Context                 context;
    private final SharedPreferences       prefs;

    /**
     * Start time of the current batch; events store their offset from it, so it is persisted
     * together with the URL.
     */
    private long          basetimeStamp;
    private StringBuilder batchedUrlBuilder;

    public BatchTrackingHelper(final Context context) {
        this.context = context;
        trackingUrlProvider = new BaseTrackingUrlProvider(
                HostComponentProvider.getHostComponent().getHostAccountManager(),
                ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager(),
                ComponentProvider.getApplicationComponent().getTestGroupHelper());
        prefs = context.getSharedPreferences(BATCHED_TRACKING, Context.MODE_PRIVATE);
        // A missing or empty stored URL starts a new batch; otherwise the stored batch resumes,
        // with the current time as base if only the base time is missing.
        if (!prefs.contains(BATCHED_URL) || TextUtils.isEmpty(prefs.getString(BATCHED_URL, ""))) {
            generatedNewBatchUrl();
        } else {
            batchedUrlBuilder = new StringBuilder(prefs.getString(BATCHED_URL, ""));
            basetimeStamp = prefs.getLong(BATCHED_URL_BASETIME, System.currentTimeMillis());
        }

    }

    public synchronized String addEvent(final TrackingEvent event) {
        String url = null;
        String suffix = "?t=" + System.currentTimeMillis();
        // Example: builder 950 chars, event string 40, suffix "?t=" plus 13 digits = 16, total
        // 1006 > 1000, so the batch is closed and returned and the event goes into a new batch.
        if (batchedUrlBuilder.length() + event.toString().length() + suffix.length()
                > BATCH_URL_LENGTH_LIMIT) {
            batchedUrlBuilder.append(suffix);
            url = batchedUrlBuilder.toString();
            generatedNewBatchUrl();
        }
        // Appended after any reset, so when a close happened the event lands in the new batch,
        // offset against the new base time.
        batchedUrlBuilder.append(event.generateDerivedEvent(basetimeStamp));
        // Persisted after every event, so an added event is not lost if the process dies.
        saveUrl();
        return url;
    }

    public synchronized String getCurrentBatchedUrl() {
        String url = null;
        final String suffix = "?t=" + System.currentTimeMillis();
        // Returns null when the builder is empty or matches BATCHED_URL_PATTERN; otherwise returns
        // the closed batch and persists a fresh one.
        if (batchedUrlBuilder != null && batchedUrlBuilder.length() > 0
                && !BATCHED_URL_PATTERN.matcher(batchedUrlBuilder.toString()).matches()) {
            batchedUrlBuilder.append(suffix);
            url = batchedUrlBuilder.toString();
            generatedNewBatchUrl();
            saveUrl();
        }
        return url;
    }

    private void generatedNewBatchUrl() {
        basetimeStamp = System.currentTimeMillis();
        this.batchedUrlBuilder = trackingUrlProvider.generateBatchBaseUrlStringBuilder(
                context.getString(R.string.cloud_tracking_url_brain),
                getAppVersionCode(),
                Uri.encode(Build.MODEL, null),
                Uri.encode(Build.VERSION.RELEASE, null));
    }

    /**
     * Builds "versionName-versionCode", or "unknown" when the app's own package cannot be found.
     */
    private String getAppVersionCode() {
        final String appVersionCode;
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionCode = packageInfo.versionName + "-" + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException pnnfe) {
            Timber.e(pnnfe, "getPackageManager().getPackageInfo() failed");
            return "unknown";
        }
        return appVersionCode;
    }

    public long getBaseTime() {
        return basetimeStamp;
    }

    private void saveUrl() {
        final SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString(BATCHED_URL, batchedUrlBuilder.toString());
        prefEditor.putLong(BATCHED_URL_BASETIME, basetimeStamp);
        // apply writes asynchronously; while the process lives, the in-memory builder is what
        // later calls read.
        prefEditor.apply();
    }

}
