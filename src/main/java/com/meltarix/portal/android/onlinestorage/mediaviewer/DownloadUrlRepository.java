/*
 * Resolves a URI for reading a resource's content, trying in order an unexpired cached download
 * URI, a local file already present for the resource, and a fresh download URI fetched through the
 * account's REST client. Fetched URIs are cached by resource ID, at most 50 entries, each for 23
 * hours.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer;

import android.net.Uri;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;
import com.meltarix.portal.android.onlinestorage.utils.TimedCache;

import io.reactivex.Single;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DownloadUrlRepository {

    private static final int CACHE_MAX_SIZE = 50;
    private static final long DOWNLOAD_URI_EXPIRY_TIME_IN_MILLIS = TimeUnit.HOURS.toMillis(23);

    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final TimedCache<String, Uri> timedCache;

    public DownloadUrlRepository(OnlineStorageAccountManager onlineStorageAccountManager) {
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        timedCache = new TimedCache<>(CACHE_MAX_SIZE, DOWNLOAD_URI_EXPIRY_TIME_IN_MILLIS);
    }

    public Single<Uri> getDownloadUriForResource(final AccountId accountId, final Resource resource) {
        // The lookup runs only when the Single is subscribed, on the caller's scheduler; a
        // SmartDriveException from the request is emitted as an error.
        return Single.fromCallable(() -> {
            Uri uri = timedCache.get(resource.getResourceId());
            if (uri == null) {
                File cachedFile = FileUtils.getFileForUri(accountId, resource);
                // A local file URI is returned but not cached, so the file check repeats on every
                // call for that resource.
                if (cachedFile != null) {
                    uri = Uri.fromFile(cachedFile);
                } else {
                    uri = requestAndUpdatedInDbDownloadUri(accountId, resource);
                }
            }
            return uri;
        });
    }

    private Uri requestAndUpdatedInDbDownloadUri(final AccountId accountId, Resource resource) throws SmartDriveException {
        // The empty URI is returned when the response has no download URI and either a response
        // arrived or the resource has no fallback URI.
        Uri uri = Uri.parse("");
        ResponseInfo response = onlineStorageAccountManager.getAccount(accountId)
                .getRestFsClient()
                .performResourceSync(resource.getParentResourceId(), resource.getResourceId(), resource.getETag());

        if (response != null && response.meta != null && !StringUtils.isEmpty(response.meta.downloadURI)) {
            uri = Uri.parse(response.meta.downloadURI);
            timedCache.put(resource.getResourceId(), uri);
        } else if (response == null && !StringUtils.isEmpty(resource.getDownloadUri())) {
            uri = Uri.parse(resource.getDownloadUri());
        }

        return uri;
    }
}
