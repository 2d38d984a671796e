package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.AppMonEvents;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadEnqueuer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import dagger.Reusable;

/**
 * Entry of the screens into the transfer queues: queues the chosen files for download or upload
 * off the calling thread and starts the workers.
 */
@Reusable
public class TransferHelper {

    private static final String TAG_DOWNLOADS = "downloads";

    private final Context context;
    private final CancellableExecutor cancellableExecutor;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final CloudAppMonProxy cloudAppMonProxy;

    public TransferHelper(final Context context, final CancellableExecutor cancellableExecutor,
                          final OnlineStorageAccountManager onlineStorageAccountManager, final CloudAppMonProxy cloudAppMonProxy) {
        this.context = context;
        this.cancellableExecutor = cancellableExecutor;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.cloudAppMonProxy = cloudAppMonProxy;
    }

    /**
     * Downloads the resources of the selected account into the device's Downloads folder.
     */
    public void startDownload(final Set<Resource> resources) {
        final AccountId accountId = onlineStorageAccountManager.getSelectedAccountId();
        if (accountId != null) {
            enqueueDownloads(accountId, resources, null);
        }
    }

    /**
     * Downloads resources of a share of another user.
     */
    public void startDownloadOfExternalResource(final Set<Resource> resources, final ExternalShareContextWithPin shareContext) {
        final AccountId accountId = onlineStorageAccountManager.getSelectedAccountId();
        enqueueDownloads(accountId != null ? accountId : AccountId.EMPTY, resources, shareContext);
    }

    public void startManualUpload(final List<? extends Source> sources, final String parentResourceId, final AccountId accountId) {
        BulkUploadEnqueuer.Companion.startAsyncUpload(cancellableExecutor, context, parentResourceId,
                new ArrayList<>(sources), false, accountId);
    }

    /**
     * Uploads into a folder of a share of another user.
     */
    public void startManualUploadIntoSharedFolder(final List<? extends Source> sources, final String parentResourceId,
                                                  final ExternalShareContextWithPin shareContext) {
        cloudAppMonProxy.sendEvent(AppMonEvents.START_MANUAL_UPLOAD_INTO_SHARED_FOLDER);
        final AccountId accountId = onlineStorageAccountManager.getSelectedAccountId();
        BulkUploadEnqueuer.Companion.startAsyncUpload(cancellableExecutor, context, parentResourceId,
                new ArrayList<>(sources), false, accountId != null ? accountId : AccountId.EMPTY, shareContext);
    }

    private void enqueueDownloads(final AccountId accountId, final Set<Resource> resources,
                                  final ExternalShareContextWithPin shareContext) {
        final List<Resource> toDownload = new ArrayList<>(resources);
        cancellableExecutor.execute(TAG_DOWNLOADS, new CancellableRunnable() {
            @Override
            public void run() {
                final TransferQueueHelper transferQueueHelper = ComponentProvider.getApplicationComponent().getTransferQueueHelper();
                for (final Resource resource : toDownload) {
                    if (isCancelled()) {
                        break;
                    }
                    transferQueueHelper.offerDownloadItem(accountId, resource, shareContext);
                }
                transferQueueHelper.startTransfers();
            }
        });
    }
}
