/*
 * Hands a set of storage resources to the Android system download manager after checking
 * preconditions. enqueueDownloads wraps the work in a Single. When subscribed, it checks for a
 * network, then checks that the system download provider package is enabled, and then refreshes
 * each resource's download URL through the selected account's RestFSClient. Only if every URL is
 * refreshed does it enqueue one system download per resource into a folder under the public
 * Downloads directory. Failed checks come back as Result.Error with an ErrorType, while an empty
 * set ends the Single with an error.
 */
package com.meltarix.portal.android.onlinestorage.transfer.downloadmanager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import io.reactivex.Single;

import java.io.File;
import java.util.Collection;
import java.util.Set;

import timber.log.Timber;

public class DownloadManagerDelegate {
    private final Context context;
    private final NetworkUtils networkUtils;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    /**
     * isEnabled reads the enabled state of this package to decide whether the system download
     * provider can be used.
     */
    public static final String DOWNLOAD_MANAGER_PACKAGE_NAME = "com.android.providers.downloads";

    public DownloadManagerDelegate(
            Context context,
            NetworkUtils networkUtils,
            OnlineStorageAccountManager onlineStorageAccountManager) {
        this.context = context;
        this.networkUtils = networkUtils;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    public Single<Result<Void, ErrorType>> enqueueDownloads(Set<Resource> downloads) {
        // Single.just captures the set when this method is called, but the checks inside map run
        // only on subscription, on whatever scheduler the caller chooses. Each new subscription
        // runs the checks and enqueues the downloads again.
        return Single.just(downloads)
                .map(
                        resources -> {
                            Result<Void, ErrorType> result;
                            // The checks run in this order. An empty set while offline therefore
                            // yields NO_INTERNET rather than an exception.
                            if (!networkUtils.hasActiveNetworkConnection()) {
                                result = new Result.Error<>(ErrorType.NO_INTERNET);
                            } else if (!isEnabled(context)) {
                                result = new Result.Error<>(ErrorType.NO_DOWNLOADMANAGER);
                            } else if (resources.isEmpty()) {
                                // Because it is thrown inside map, RxJava delivers this to onError
                                // instead of returning a Result.
                                throw new IllegalArgumentException("List of files selected for download is empty");
                            } else if (!updateDownloadUrls(onlineStorageAccountManager.getSelectedAccount().getRestFsClient(), resources)) {
                                result = new Result.Error<>(ErrorType.CANT_SYNC_URLS);
                            } else {
                                // The folder name comes from a string resource. It is used both as
                                // the subfolder that gets created and as the path prefix of each
                                // download destination.
                                downloadToDownloadDirectory(context.getString(R.string.cloud_sync_folder_name), resources);
                                result = new Result.Success<>(null);
                            }
                            return result;
                        });
    }

    /**
     * Returns true only if every resource ends with a usable download URI, and stops at the first
     * failure. An empty collection returns true.
     */
    boolean updateDownloadUrls(RestFSClient smartClient, Collection<Resource> resources) {
        for (Resource resource : resources) {
            try {
                ResponseInfo responseInfo = smartClient.performResourceSync(resource.getParentResourceId(),
                        resource.getResourceId(),
                        resource.getETag());
                // A response whose meta carries a non-empty downloadURI replaces the stored URI.
                if (responseInfo != null && responseInfo.meta != null && !StringUtils.isEmpty(responseInfo.meta.downloadURI)) {
                    resource.setDownloadUri(responseInfo.meta.downloadURI);
                } else {
                    // A null response combined with an existing non-empty URI is treated as "not
                    // modified", so the old URI is kept. A null response with no stored URI, or a
                    // response lacking meta or a URI, fails the whole batch.
                    if (responseInfo == null && !StringUtils.isEmpty(resource.getDownloadUri())) {
                        Timber.i("updateDownloadUrls() 304 response. Current downloadURI is valid");
                    } else {
                        return false;
                    }
                }
            } catch (SmartDriveException e) {
                Timber.w(e, "Failure during requesting download urls");
                return false;
            }
        }
        return true;
    }

    private boolean isEnabled(Context context) {
        int appEnableSetting = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE_NAME);
        // Any state other than the three disabled ones counts as enabled. This includes
        // COMPONENT_ENABLED_STATE_DEFAULT, so a package left at its manifest default passes.
        return appEnableSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && appEnableSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                && appEnableSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
    }

    private void downloadToDownloadDirectory(String folderName, Set<Resource> downloads) {
        // The directory is created before any request is enqueued, so the destination subfolder
        // exists.
        createDirectoryIfNecessary(folderName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        for (Resource resource : downloads) {
            String downloadUrl = resource.getDownloadUri();
            // A resource with an empty URI is skipped with only a warning, and the caller still
            // receives Success.
            if (!TextUtils.isEmpty(downloadUrl)) {
                Uri uri = Uri.parse(downloadUrl);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(resource.getName());
                request.setMimeType(resource.getMimeType());
                request.addRequestHeader("Accept", "application/octet-stream");
                // The destination is Downloads/<folderName>/<name>. For example, folder "F" and
                // name "a.pdf" give Downloads/F/a.pdf.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folderName + "/" + resource.getName());
                // The system notification stays visible after the download completes, not only
                // while it is running.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The download id returned by enqueue is discarded, so this class does not track
                // progress or completion.
                downloadManager.enqueue(request);
            } else {
                Timber.w("Can't download item " + resource.getName() + " since download uri is empty.");
            }
        }
    }

    private void createDirectoryIfNecessary(String folderName) {
        // Builds the same Downloads/<folderName> path that the requests target, by joining the
        // strings with the platform separator.
        SmartDriveFileUtils.createDirectoryIfNeeded(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + folderName));
    }

    /**
     * Each constant matches one precondition in enqueueDownloads. The empty-set case has no
     * constant because it is signalled by an exception.
     */
    public enum ErrorType {
        NO_INTERNET,
        NO_DOWNLOADMANAGER,
        CANT_SYNC_URLS
    }

    /**
     * Opens the system downloads screen whenever it receives a broadcast, and ignores the intent's
     * contents.
     */
    public static class OnNotificationClickedBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent openDownloadsApp = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity,
            // and starting an activity from it without this flag fails.
            openDownloadsApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checks that some activity resolves before starting it; otherwise startActivity would
            // throw ActivityNotFoundException.
            if (openDownloadsApp.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(openDownloadsApp);
            } else {
                Timber.w("No activity found to handle DownloadManager.ACTION_VIEW_DOWNLOADS");
            }
        }
    }
}
