/*
 * Runs one queued download described by a persisted queue row. A directory entry is expanded into
 * new queued download rows, one per child. A file entry is first re-synced to get a fresh download
 * URI, name and size, then written either into the MediaStore Downloads collection (API 29 and up)
 * or into a non-conflicting file under the public Downloads folder. Resources reached through an
 * external share use the share's owner id, hash and optional PIN for the metadata request, and
 * pass that context on to child rows. State changes are written back to the queue row by
 * updateItemState, and cancellation is watched on the download queue URI registered at the start
 * of execute.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadResourceType;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.utils.FilenameConflictResolver;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class DownloadItem extends TransferItem {

    private final String resourceId;
    private final boolean isDirectory;

    private final String parentKey;
    /**
     * Not final because performResourceSync replaces it with the freshly fetched download URI. The
     * transfer object must therefore be created only after that sync has run.
     */
    private String downloadUrl;
    private final String syncedContentETag;

    /**
     * Non-null only when the row held both a share hash and an owner id; isExternalResource tests
     * exactly this.
     */
    private final ExternalShareContext externalShareContext;

    private final String sharePin;

    /**
     * Used only on the pre-Q path, to pick a new candidate name when the target file already
     * exists.
     */
    private final FilenameConflictResolver filenameConflictResolver = new FilenameConflictResolver();

    @Inject
    EventBusNotifications eventBusNotifications;

    @Inject
    TransferQueueHelper transferQueueHelper;

    @Inject
    ExternalShareNetworkRequest externalShareNetworkRequest;

    public DownloadItem(DownloadQueueRow downloadQueueRow) {
        super(
                downloadQueueRow.getAccount(),
                downloadQueueRow.getId(),
                ErrorType.fromString(downloadQueueRow.getFailureType()),
                downloadQueueRow.getFailureCounter(),
                downloadQueueRow.getName(),
                downloadQueueRow.getSize(),
                Status.fromInteger(downloadQueueRow.getStatus()));
        // Fills the three @Inject fields; they stay null until this call, so nothing above it may
        // use them.
        ComponentProvider.getApplicationComponent().inject(this);
        resourceId = downloadQueueRow.getResourceId();
        isDirectory = downloadQueueRow.isDirectory();
        downloadUrl = downloadQueueRow.getDownloadUrl();
        parentKey = downloadQueueRow.getParentKey();
        syncedContentETag = downloadQueueRow.getEtag();
        // Both values are required. A row with only one of them is handled as the account's own
        // resource, although sharePin is still read below.
        if (downloadQueueRow.getShareHash() != null && downloadQueueRow.getShareOwnerId() != null) {
            externalShareContext = new ExternalShareContext(downloadQueueRow.getShareOwnerId(), downloadQueueRow.getShareHash());
        } else {
            externalShareContext = null;
        }
        sharePin = downloadQueueRow.getSharePin();
    }

    @Override
    public void execute(Context context, SmartDriveNotifications notifications) throws SmartDriveException {

        // Registered before any work so that a cancel during directory expansion or during the
        // transfer is seen through getCanceller().
        registerCancellingObserver(context);

        if (isDirectory) {
            final ResponseInfo responseInfo = getSmartDriveClient().performContainerSync(resourceId, syncedContentETag);
            // A null response still expands the directory from its local content URI; only a
            // response that reports no children skips expansion.
            if (responseInfo == null || responseInfo.hasChildren()) {
                createDownloadItemsFromDirectory(context);
            }
            // no children, nothing to download
        } else {
            doDownloadToExternalStorage(context, notifications);
        }
    }

    private void doDownloadToExternalStorage(Context context, SmartDriveNotifications notifications) throws SmartDriveException {
        try {
            final Resource resource = performResourceSync();

            // On Android Q (API 29) and later the file goes through MediaStore, so no File path or
            // media scan is used. Older versions write to a concrete path and scan it afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CGateDownloadTransfer downloadTransfer = createCGateDownloadTransfer();
                downloadTransfer.downloadToMediaStoreDownloads(resourceId, getName(), syncedContentETag,
                        resource.getMimeType(),
                        getSize(),
                        getAsList(notifications, eventBusNotifications), getDbRowId(),
                        getCanceller());

            } else {
                // The target file name comes from the server-reported resource name, while the
                // transfer itself is labelled with getName().
                File externalFile = getFileWithNonConflictingName(context, resource.getName());

                CGateDownloadTransfer downloadTransfer = createCGateDownloadTransfer();

                downloadTransfer.downloadToFile(resourceId, externalFile, getName(), syncedContentETag,
                        getSize(),
                        getAsList(notifications, eventBusNotifications), getDbRowId(),
                        getCanceller());

                // Makes the new file visible to the media index. The null callback means
                // completion is not awaited.
                MediaScannerConnection.scanFile(context, new String[]{externalFile.getAbsolutePath()}, new String[]{resource.getMimeType()}, null);
            }

        } catch (SmartDriveException smartDriveException) {
            // Not-found is swallowed, so a resource missing on the server ends the item without an
            // error. performResourceSync raises this type when it gets a null response. Every
            // other error type is rethrown.
            if (smartDriveException.getType() != ErrorType.NETWORK_RESPONSE_NOT_FOUND) {
                throw smartDriveException;
            }
        }
    }

    /**
     * Recursive. Each round asks the resolver for a new name derived from the previous candidate
     * and checks it again, until a candidate does not exist. The loop ends only when the resolver
     * produces such a name.
     */
    private File getFileWithNonConflictingName(Context context, String resourceName) {
        File externalTargetDownloadFile = getExternalTargetDownloadFile(context, resourceName);

        if (externalTargetDownloadFile.exists()) {
            final String nonConflictingFileName = filenameConflictResolver.getNonConflictingFileName(resourceName);
            return getFileWithNonConflictingName(context, nonConflictingFileName);
        }
        return externalTargetDownloadFile;
    }

    /**
     * Package-private and returns a new instance bound to the current downloadUrl, so it must be
     * called after performResourceSync.
     */
    CGateDownloadTransfer createCGateDownloadTransfer() {
        return new CGateDownloadTransfer(downloadUrl);
    }

    private Resource performResourceSync() throws SmartDriveException {
        final ResponseInfo responseInfo;
        // External shares are queried with owner id, hash, resource id and PIN; own resources are
        // synced by parent key and resource id.
        if (isExternalResource()) {
            responseInfo = externalShareNetworkRequest.getShareDetails(externalShareContext.getOwnerId(), externalShareContext.getShareHash(), resourceId, sharePin);
        } else {
            responseInfo = getSmartDriveClient().performResourceSync(parentKey, resourceId, null);
        }
        // Success requires a non-empty download URI; a response with a null meta or a blank URI
        // falls to the error branch.
        if (responseInfo != null && responseInfo.getMeta() != null && !TextUtils.isEmpty(responseInfo.getMeta().getDownloadURI())) {

            downloadUrl = responseInfo.getMeta().getDownloadURI();
            // Size and name are taken from the server and persisted through updateItemState before
            // the transfer starts, so the queue row shows the current values.
            setSize(responseInfo.getInfo().getSize());
            setName(responseInfo.getInfo().getName());
            updateItemState();
            return ToResourceConverter.convert(responseInfo);
        } else {
            final SmartDriveException exception;
            // A null response becomes NETWORK_RESPONSE_NOT_FOUND, which the caller swallows. A
            // non-null response without a URI becomes GENERAL_DATA_INCONSISTENT, is reported to
            // crash tracking and is rethrown to the caller.
            if (responseInfo == null) {
                exception = new SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND);
            } else {
                exception = new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT,
                        "Failed requesting downloadURI "
                                + "responseInfo != null: "
                                + responseInfo);
                CrashInfo.submitHandledCrash(exception);
            }
            throw exception;
        }
    }

    private File getExternalTargetDownloadFile(Context context, String resourceName) {

        // Builds the path Downloads/<cloud_sync_folder_name> from the public Downloads directory
        // and a string resource.
        final File publicDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + context.getString(R.string.cloud_sync_folder_name));

        // Taking getName() drops any path parts, so a resource name such as "a/b.txt" lands as
        // "b.txt" inside the folder.
        return new File(publicDirectory, new File(resourceName).getName());
    }

    /**
     * Offers one download row per child found in the container's local content. It collects the
     * returned row ids so that a cancellation can undo every offer made so far.
     */
    private void createDownloadItemsFromDirectory(Context context) throws SmartDriveException {
        Uri uri = getSmartDriveClient().getContainerContentUri(resourceId);

        Set<String> matchingOffers = new HashSet<>();

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                // Stops early on cancellation, leaving the remaining children unoffered.
                while (!cursor.isAfterLast() && !getCanceller().isCancelled()) {
                    Resource resource = new Resource(cursor);
                    final String rowId = transferQueueHelper.offerDownloadItem(
                            getAccountId(),
                            resource,
                            isExternalResource() ? new ExternalShareContextWithPin(externalShareContext, sharePin) : null);

                    // Duplicate row ids collapse in the set, so each row is marked cancelled at
                    // most once.
                    matchingOffers.add(rowId);

                    cursor.moveToNext();
                }
            }
        } finally {
            // Closes the cursor even when an offer throws.
            Io.closeQuietly(cursor);
        }
        // Checked after the loop as well, so a cancel that arrives after the last child still
        // marks every offered row cancelled.
        if (getCanceller().isCancelled()) {
            for (String dbRowId : matchingOffers) {
                transferQueueHelper.markDownloadItemCancelled(dbRowId);
            }
        }
    }

    @Override
    boolean isExternalResource() {
        return externalShareContext != null;
    }

    /**
     * Records the error type and persists it; the status field is not changed here.
     */
    @Override
    public void setStatusFailed(ErrorType errorType) {
        setErrorType(errorType);
        updateItemState();
    }

    /**
     * Rebuilds the whole row from the current fields and overwrites the row at getDbRowId. The
     * error type is stored by enum name, which matches the ErrorType.fromString read in the
     * constructor.
     */
    @Override
    public void updateItemState() {
        final DownloadQueueRow queueRow = new DownloadQueueRow(
                getAccountId(),
                parentKey,
                getErrorType() != null ? getErrorType().name() : null,
                getErrorCounter(),
                getName(),
                resourceId,
                getSize(),
                DownloadResourceType.fromProperties(isDirectory),
                getStatus().getValue(),
                downloadUrl,
                syncedContentETag,
                externalShareContext != null ? externalShareContext.getOwnerId() : null,
                externalShareContext != null ? externalShareContext.getShareHash() : null,
                sharePin);
        transferQueueHelper.updateDownloadItem(getDbRowId(), queueRow);
    }

    @Override
    public String getWorkerTag() {
        // Tag under which workers running this item are grouped.
        return "CLOUD_DOWNLOAD";
    }

    private void registerCancellingObserver(Context context) {
        registerCancellingObserver(context, transferQueueHelper.getDownloadQueueUri());
    }

    @Override
    boolean isAutomaticTransfer() {
        // Reports this item as a non-automatic transfer.
        return false;
    }
}
