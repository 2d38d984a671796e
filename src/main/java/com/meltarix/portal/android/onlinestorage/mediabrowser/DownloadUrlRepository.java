/*
 * Resolves a URI from which a Resource's content can be read, trying in turn a cached server URI,
 * a local file for the selected account, and a fresh server request. Server answers come from the
 * external-share API when the resource belongs to an external share. Otherwise they come from the
 * selected account's REST file system client. Only download URIs taken from a server response are
 * cached, keyed by resource id. SmartDriveException failures come back as Result.Error instead of
 * being thrown.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import android.net.Uri;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextLookup;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DownloadUrlRepository {
    private static final int CACHE_MAX_SIZE = 50;
    /**
     * Cached server URIs live for 23 hours, which is 23 × 3,600,000 = 82,800,000 ms;
     * CACHE_MAX_SIZE is passed to TimedCache as its size limit.
     */
    private static final long DOWNLOAD_URI_EXPIRY_TIME_IN_MILLIS = TimeUnit.HOURS.toMillis(23);

    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final ExternalShareNetworkRequest externalShareNetworkRequest;
    private final ExternalShareContextLookup externalShareContextLookup;
    /**
     * Keyed by resource id and written only with URIs parsed from a server response, never with
     * local file URIs or the resource's own stored URI.
     */
    private final TimedCache<String, Uri> timedCache;

    @Inject
    DownloadUrlRepository(OnlineStorageAccountManager onlineStorageAccountManager,
                          ExternalShareNetworkRequest externalShareNetworkRequest,
                          ExternalShareContextProvider externalShareContextLookup) {
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.externalShareNetworkRequest = externalShareNetworkRequest;
        this.externalShareContextLookup = externalShareContextLookup;
        this.timedCache = new TimedCache<>(CACHE_MAX_SIZE, DOWNLOAD_URI_EXPIRY_TIME_IN_MILLIS);
    }

    /**
     * Picks the backend for each resource. External-share resources need the owner id, share hash
     * and pin from their share context. Own resources are synced for the selected account using
     * parent id, resource id and ETag. The caller handles a null result.
     */
    private ResponseInfo getResponseInfo(Resource resource)
            throws SmartDriveException {
        ResponseInfo response;
        if (externalShareContextLookup.isResourceExternal(resource)) {
            final ExternalShareContextWithPin
                    contextAndPin =
                    externalShareContextLookup.getExternalResourceShareContextAndPin(resource);
            final ExternalShareContext externalShareContext =
                    contextAndPin.getExternalShareContext();
            final String pin = contextAndPin.getPin();
            response = externalShareNetworkRequest.getShareDetails(
                externalShareContext.getOwnerId(),
                externalShareContext.getShareHash(),
                resource.getResourceId(),
                pin
            );
        } else {
            response = onlineStorageAccountManager.getAccount(
                    onlineStorageAccountManager.getSelectedAccountId())
                    .getRestFsClient()
                    .performResourceSync(
                            resource.getParentResourceId(),
                            resource.getResourceId(),
                            resource.getETag());

        }
        return response;
    }

    /**
     * With a non-empty download URI in the response, parses and caches it. With no response, uses
     * a non-empty URI already on the resource, without caching it. With no response and no stored
     * URI, throws NETWORK_RESPONSE_NOT_FOUND. A response whose meta is missing or empty passes
     * every branch and returns the parsed empty string.
     */
    private Uri requestAndUpdatedInDbDownloadUri(Resource resource) throws SmartDriveException {
        ResponseInfo response = getResponseInfo(resource);
        Uri downloadUri = Uri.parse("");

        if (response != null && response.getMeta() != null
                && !StringUtils.isEmpty(response.getMeta().getDownloadURI())) {
            downloadUri = Uri.parse(response.getMeta().getDownloadURI());
            timedCache.put(resource.getResourceId(), downloadUri);
        } else if (response == null && !StringUtils.isEmpty(resource.getDownloadUri())) {
            downloadUri = Uri.parse(resource.getDownloadUri());
        } else if (response == null) {
            throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND);

        }
        return downloadUri;
    }

    /**
     * Only SmartDriveException is caught and turned into Result.Error; any other exception from
     * the lookup or the request still propagates.
     */
    public Result<Uri, Exception> getDownloadUriForResource(final Resource resource) {
        try {
            Uri downloadUri = timedCache.get(resource.getResourceId());

            if (downloadUri == null) {
                File file = FileUtils.getFileForUri(onlineStorageAccountManager.getSelectedAccountId(), resource);
                // A local copy wins over the network, and its file URI is not cached, so the file
                // lookup repeats on every call for that resource.
                if (file != null) {
                    downloadUri = Uri.fromFile(file);
                } else {
                    downloadUri = requestAndUpdatedInDbDownloadUri(resource);
                }
            }

            return new Result.Success<>(downloadUri);
        } catch (SmartDriveException e) {
            return new Result.Error<>(e);
        }
    }
}
