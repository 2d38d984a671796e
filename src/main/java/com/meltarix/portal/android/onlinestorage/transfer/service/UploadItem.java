package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashCalculatorInputStream;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashResult;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.transfer.Source;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateNormalUploadTransfer;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import static com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper.*;

/**
 * Queued upload of one file: into the folder the user chose, into a shared folder of another user,
 * or (photo backup) into the month folder of the backup. The file is checked against the quota,
 * its checksum computed, an upload URL requested from the file storage and the bytes sent there.
 */
public class UploadItem extends TransferItem {

    private final Uri dataUri;
    private final String parentKey;
    private final String existingResourceId;
    private final long mediaId;
    private final long dateTaken;
    private final int fileType;
    private final String bucketName;
    private final ExternalShareContextWithPin shareContextWithPin;

    @Inject
    EventBusNotifications eventBusNotifications;
    @Inject
    QuotaHelper quotaHelper;
    @Inject
    AutoUploadManager autoUploadManager;
    @Inject
    TransferQueueHelper transferQueueHelper;
    @Inject
    ResourceHelper resourceHelper;
    @Inject
    FileImportHelper fileImportHelper;
    @Inject
    Context context;
    @Inject
    UploadRepository uploadRepository;
    @Inject
    OnlineStorageAccountManager accountManager;
    @Inject
    BackupTrackingHelper backupTrackingHelper;

    UploadItem(AccountId accountId, String dbRowId, @Nullable ErrorType errorType, int failureCounter, String name,
               long size, Status status, Uri dataUri, String parentKey, @Nullable String existingResourceId, long mediaId,
               long dateTaken, int fileType, @Nullable String bucketName, @Nullable ExternalShareContextWithPin shareContextWithPin) {
        super(accountId, dbRowId, errorType, failureCounter, name, size, status);
        ComponentProvider.getApplicationComponent().inject(this);
        this.dataUri = dataUri;
        this.parentKey = parentKey;
        this.existingResourceId = existingResourceId;
        this.mediaId = mediaId;
        this.dateTaken = dateTaken;
        this.fileType = fileType;
        this.bucketName = bucketName;
        this.shareContextWithPin = shareContextWithPin;
    }

    /**
     * Reads the current row of an upload queue cursor.
     */
    public static UploadItem fromCursor(final Cursor cursor) {
        final String failureType = string(cursor, COLUMN_FAILURE_TYPE);
        final String shareOwnerId = string(cursor, COLUMN_SHARE_OWNER_ID);
        final String shareHash = string(cursor, COLUMN_SHARE_HASH);
        final ExternalShareContextWithPin shareContextWithPin = shareOwnerId != null && shareHash != null
                ? new ExternalShareContextWithPin(new ExternalShareContext(shareOwnerId, shareHash), string(cursor, COLUMN_SHARE_PIN))
                : null;
        return new UploadItem(
                new AccountId(string(cursor, COLUMN_ACCOUNT)),
                string(cursor, COLUMN_ID),
                failureType != null ? ErrorType.fromString(failureType) : null,
                cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_FAILURE_COUNTER)),
                string(cursor, COLUMN_NAME),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_SIZE)),
                Status.fromInteger(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATUS))),
                Uri.parse(string(cursor, COLUMN_DATA_URI)),
                string(cursor, COLUMN_PARENT_KEY),
                cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_NEW_FILE)) != 0 ? null : string(cursor, COLUMN_RESOURCE_KEY),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_MEDIA_ID)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DATE_TAKEN)),
                cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_FILE_TYPE)),
                string(cursor, COLUMN_BUCKET_NAME),
                shareContextWithPin);
    }

    private static String string(final Cursor cursor, final String column) {
        final int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public void execute(Context context, SmartDriveNotifications notifications) throws SmartDriveException {
        registerCancellingObserver(context, transferQueueHelper.getUploadQueueUri());

        final boolean automatic = isAutomaticTransfer();
        if (!isExternalResource()) {
            quotaHelper.checkQuota(getAccountId(), automatic);
        }

        File temporaryCopy = null;
        try {
            final UploadFile uploadFile;
            if ("file".equals(dataUri.getScheme()) && dataUri.getPath() != null) {
                uploadFile = new UploadFile(dataUri.getPath());
            } else {
                temporaryCopy = copyToCache(context);
                uploadFile = new UploadFile(temporaryCopy.getAbsolutePath());
            }
            if (!uploadFile.exists()) {
                throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "File to upload not found");
            }
            setSize(uploadFile.length());
            uploadFile.setcDashResult(computeCDash(uploadFile));

            uploadRepository.initialize(getAccountId(), automatic, shareContextWithPin,
                    dateTaken > 0 ? dateTaken : null, mediaId, fileType);

            if (automatic && uploadRepository.isFileAlreadyBackedUpToTheServer(uploadFile)) {
                return;
            }

            final UploadResource uploadResource = requestUploadResource(uploadFile);
            if (getCanceller().isCancelled()) {
                throw new SmartDriveException(getCanceller().isPaused()
                        ? ErrorType.TRANSFER_PAUSED_BY_USER : ErrorType.TRANSFER_CANCELED_BY_USER);
            }
            upload(uploadResource, uploadFile, notifications);

            uploadRepository.notifyResourceUpdate(automatic ? null : parentKey, uploadResource);
            backupTrackingHelper.trackUploadItem(automatic, fileType, getSize());
        } catch (SmartDriveException e) {
            if (e.getType() == ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE && !isExternalResource()) {
                quotaHelper.increaseQuotaForUpload(getAccountId());
            }
            throw e;
        } finally {
            if (temporaryCopy != null && !temporaryCopy.delete()) {
                temporaryCopy.deleteOnExit();
            }
        }
    }

    private UploadResource requestUploadResource(final UploadFile uploadFile) throws SmartDriveException {
        final boolean isNewFile = existingResourceId == null;
        try {
            return uploadRepository.getUploadUrl(existingResourceId, parentKey, getName(), getSize(), false, isNewFile, bucketName);
        } catch (SmartDriveException e) {
            if (e.getType() == ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT && isAutomaticTransfer()) {
                // the month folder is full: the next one of the month takes the file
                uploadRepository.getCurrentBackupSubfolder(true);
                return uploadRepository.getUploadUrl(existingResourceId, parentKey, getName(), getSize(), false, isNewFile, bucketName);
            }
            throw e;
        }
    }

    private void upload(final UploadResource uploadResource, final UploadFile uploadFile,
                        final SmartDriveNotifications notifications) throws SmartDriveException {
        try {
            new CGateNormalUploadTransfer(uploadResource.getUploadUri(), isAutomaticTransfer())
                    .upload(uploadResource, uploadFile, getDbRowId(), getCanceller(), getAsList(notifications, eventBusNotifications));
        } catch (SmartDriveException e) {
            if (e.getType() != ErrorType.GENERAL_EXPIRED_UPLOAD_URL) {
                throw e;
            }
            // the upload URL ran out while the file waited: ask for a new one and send again
            final String refreshedUri = uploadRepository.refreshUploadUri(existingResourceId, parentKey, uploadFile,
                    getName(), getSize(), bucketName, existingResourceId == null, false);
            final UploadResource refreshed = new UploadResource(uploadResource.getFinalResourceKey(), refreshedUri, getName());
            new CGateNormalUploadTransfer(refreshed.getUploadUri(), isAutomaticTransfer())
                    .upload(refreshed, uploadFile, getDbRowId(), getCanceller(), getAsList(notifications, eventBusNotifications));
        }
    }

    private File copyToCache(final Context context) throws SmartDriveException {
        try {
            return fileImportHelper.copyToTemporaryFileFromUri(context, getAccountId(), dataUri);
        } catch (RuntimeException e) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e);
        }
    }

    private static CDashResult computeCDash(final File file) throws SmartDriveException {
        final byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(file);
             CDashCalculatorInputStream cdashStream = new CDashCalculatorInputStream(in, CDashCalculatorInputStream.DEFAULT_CHUNKSIZE)) {
            //noinspection StatementWithEmptyBody
            while (cdashStream.read(buffer, 0, buffer.length) != -1) {
                // reading feeds the checksum
            }
            cdashStream.finalizeCalculation();
            return new CDashResult(cdashStream.getCdash(), cdashStream.getCdash64(), cdashStream.getChunkInfoList());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e);
        }
    }

    @Override
    public void updateItemState() {
        transferQueueHelper.updateUploadItem(getDbRowId(), getStatus().getValue(),
                getErrorType() != null ? getErrorType().name() : null, getErrorCounter(), getName(), getSize());
    }

    @Override
    public void setStatusFailed(ErrorType errorType) {
        setErrorType(errorType);
        updateItemState();
    }

    @Override
    public String getWorkerTag() {
        return UploadWorker.WORK_NAME;
    }

    @Override
    boolean isExternalResource() {
        return shareContextWithPin != null;
    }

    @Override
    boolean isAutomaticTransfer() {
        return mediaId >= 0;
    }
}
