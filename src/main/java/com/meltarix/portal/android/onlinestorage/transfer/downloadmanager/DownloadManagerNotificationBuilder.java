/*
 * Posts a notification that lists resources whose download failed. Their names are joined into the
 * text, the builder comes from FileNotificationManager, and tapping the notification opens the
 * host app's launcher activity through a PendingIntent. Both the notification id and the
 * PendingIntent request code are derived from the current time.
 */
package com.meltarix.portal.android.onlinestorage.transfer.downloadmanager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DownloadManagerNotificationBuilder {
    private final Context context;
    private final FileNotificationManager fileNotificationManager;
    private final HostApi hostApi;

    public DownloadManagerNotificationBuilder(
            Context context, FileNotificationManager fileNotificationManager, HostApi hostApi) {

        this.context = context;
        this.fileNotificationManager = fileNotificationManager;
        this.hostApi = hostApi;
    }

    public void showFailedDownloadNotification(Collection<Resource> failedUrls) {
        // Names "a.txt" and "b.jpg" become "a.txt, b.jpg". An empty collection yields an empty
        // string in the message.
        String failedFileNames = TextUtils.join(", ", getFailedFileNames(failedUrls));
        NotificationCompat.Builder builder = fileNotificationManager.getFileNotificationBuilder();
        Notification notification =
                builder
                        .setContentTitle(context.getString(R.string.cloud_download_manager_download_url_title))
                        .setContentText(context.getString(R.string.cloud_download_manager_download_url_description, failedFileNames))
                        .setStyle(
                                new NotificationCompat.BigTextStyle()
                                        .bigText(context.getString(R.string.cloud_download_manager_download_url_description, failedFileNames)))
                        .setSmallIcon(R.drawable.cloud_ic_notification_icon)
                        .setContentIntent(getIntentOpeningCurrentApplication())
                        .setAutoCancel(true)
                        .build();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Using a time-based id keeps earlier failure notifications from being replaced, unless
        // two calls produce the same remainder.
        notificationManager.notify(getRandomNotificationId(), notification);
    }

    private int getRandomNotificationId() {
        // The remainder falls in 0..99999. For example, 1234567 ms gives 34567.
        return (int) (System.currentTimeMillis() % 100000);
    }

    private PendingIntent getIntentOpeningCurrentApplication() {
        Intent intent = hostApi.getLauncherActivityIntent();
        // The request code is computed separately from the notification id, so the two can differ.
        // FLAG_IMMUTABLE keeps the launcher intent from being changed by whoever fires it.
        return PendingIntent.getActivity(
                context, getRandomNotificationId(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private List<String> getFailedFileNames(Collection<Resource> failedUrls) {
        // Names keep the iteration order of the given collection.
        List<String> failedFileNames = new ArrayList<>(failedUrls.size());
        for (Resource failedUrl : failedUrls) {
            failedFileNames.add(failedUrl.getName());
        }
        return failedFileNames;
    }
}
