package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a transfer queue while a worker runs it. The row's state (status, failure, name and
 * size) lives here and is written back with {@link #updateItemState()}.
 */
public abstract class TransferItem {

    private final AccountId accountId;
    private final String dbRowId;
    private ErrorType errorType;
    private int errorCounter;
    private String name;
    private long size;
    private Status status;
    private final TransferCanceller canceller = new TransferCanceller();
    private ContentObserver cancellingObserver;

    public TransferItem(AccountId accountId, String dbRowId, @Nullable ErrorType errorType, int failureCounter,
                        String name, long size, Status status) {
        this.accountId = accountId;
        this.dbRowId = dbRowId;
        this.errorType = errorType;
        this.errorCounter = failureCounter;
        this.name = name;
        this.size = size;
        this.status = status;
    }

    public abstract void execute(Context context, SmartDriveNotifications notifications) throws SmartDriveException;

    /** Writes the item's state into its queue row. */
    public abstract void updateItemState();

    /** Records why the item failed and writes it. */
    public abstract void setStatusFailed(ErrorType errorType);

    public abstract String getWorkerTag();

    abstract boolean isExternalResource();

    abstract boolean isAutomaticTransfer();

    /**
     * The file storage client of the item's account.
     */
    public RestFSClient getSmartDriveClient() throws SmartDriveException {
        final OnlineStorageAccount account = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager().getAccount(accountId);
        if (account == null) {
            throw new SmartDriveException(ErrorType.UNKNOWN, "Account is removed");
        }
        return account.getRestFsClient();
    }

    public TransferCanceller getCanceller() {
        return canceller;
    }

    /**
     * The listeners of the transfer's progress: the worker's and the event bus.
     */
    public List<SmartDriveNotifications> getAsList(@Nullable SmartDriveNotifications notifications,
                                                   @Nullable EventBusNotifications eventBusNotifications) {
        final List<SmartDriveNotifications> list = new ArrayList<>(2);
        if (notifications != null) {
            list.add(notifications);
        }
        if (eventBusNotifications != null) {
            list.add(eventBusNotifications);
        }
        return list;
    }

    /**
     * Cancels the running transfer as soon as its row is cancelled in the queue at {@code queueUri},
     * and pauses a photo backup upload as soon as the photo backup is paused.
     */
    void registerCancellingObserver(final Context context, final Uri queueUri) {
        final TransferQueueHelper transferQueueHelper = ComponentProvider.getApplicationComponent().getTransferQueueHelper();
        final AutoUploadManager autoUploadManager = ComponentProvider.getApplicationComponent().getAutoUploadManager();
        cancellingObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(final boolean selfChange) {
                if (transferQueueHelper.getItemStatus(queueUri, dbRowId) == TransferQueueHelper.STATUS_CANCELLED) {
                    canceller.cancel();
                } else if (isAutomaticTransfer() && !autoUploadManager.isAutoUploadResumed()) {
                    canceller.pause();
                }
            }
        };
        context.getContentResolver().registerContentObserver(queueUri, true, cancellingObserver);
    }

    void unregisterCancellingObserver(final Context context) {
        if (cancellingObserver != null) {
            context.getContentResolver().unregisterContentObserver(cancellingObserver);
            cancellingObserver = null;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDbRowId() {
        return dbRowId;
    }

    public AccountId getAccountId() {
        return accountId;
    }

    @Nullable
    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(@Nullable ErrorType errorType) {
        this.errorType = errorType;
    }

    public int getErrorCounter() {
        return errorCounter;
    }

    void increaseErrorCounter() {
        errorCounter++;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
