/*
 * Shared base for CGate file uploads. The constructor injects dependencies and picks the API key
 * for auto-backup or regular uploads. It also splits the upload URI into host, path and query
 * parameters and builds a Retrofit REST interface against that host. Subclasses call
 * validateUploadResource before opening a file, call rethrowIoException when the transfer throws
 * an IOException, and implement the abstract upload.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Base for uploads of files to the CGate server. Holds an accessor to the rest api of cgate, to communicate with it.
 */
public abstract class CGateUploadTransfer {

    final boolean isAutoBackup;

    CGateRestInterface cGateRestInterface;

    final String path;

    /**
     * Each query parameter of the upload URI by name; for a repeated name Android's Uri returns
     * only the first value.
     */
    final Map<String, String> queryParameters;

    /**
     * Sent as X-UI-API-KEY by the subclass; fixed per instance by isAutoBackup.
     */
    final String restfsApiKey;

    @Inject
    @StandardHttpClient
    OkHttpClient okHttpClient;

    @Inject
    Context context;

    CGateUploadTransfer(final String uploadUri, boolean isAutoBackup) throws SmartDriveException {
        // Must run first: context and okHttpClient are read below and stay null until injection.
        ComponentProvider.getApplicationComponent().inject(CGateUploadTransfer.this);

        this.isAutoBackup = isAutoBackup;

        if (isAutoBackup) {
            this.restfsApiKey = this.context.getResources()
                    .getString(R.string.restfs_auto_backup_api_key);
        } else {
            this.restfsApiKey = this.context.getResources()
                    .getString(R.string.cloud_restfs_api_key);
        }


        final String host;
        try {
            final Uri parse = Uri.parse(uploadUri);
            host = parse.getScheme() + "://" + parse.getHost();

            queryParameters = new HashMap<>();
            for (String queryParameterName : parse.getQueryParameterNames()) {
                queryParameters.put(queryParameterName, parse.getQueryParameter(queryParameterName));
            }

            path = parse.getPath();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            Timber.e(e, "Could not get host, url: %s", uploadUri);
            throw new SmartDriveException(ErrorType.GENERAL_ILLEGAL_TRANSFER_URL, "Incorrect url. Cannot parse it");
        }
        cGateRestInterface = new RetrofitServiceBuilder(context, host)
                .setOkHttpClient(okHttpClient)
                .build(CGateRestInterface.class);
    }

    /**
     * An empty upload URI throws the unchecked IllegalArgumentException, while a null or missing
     * file is reported as GENERAL_DATA_INCONSISTENT.
     */
    void validateUploadResource(final FileUploadResource fileUploadResource) throws SmartDriveException {
        if (StringUtils.isEmpty(fileUploadResource.getUploadUri())) {
            throw new IllegalArgumentException("Upload Uri is empty");
        }

        final File file = fileUploadResource.getFile();
        if (file == null || !file.exists()) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "File not found");
        }
    }

    /**
     * Always throws. If the canceller is not cancelled the IOException counts as a network failure
     * and no listener hears of it. Otherwise every listener is told the file was cancelled. The
     * paused type is chosen only when isCancelled is also true.
     */
    void rethrowIoException(final TransferCanceller transferCanceller,
                                    final FileUploadResource fileUploadResource,
                                    final List<SmartDriveNotifications> smartDriveNotifications,
                                    final IOException e) throws SmartDriveException {
        if (!transferCanceller.isCancelled()) {
            Timber.w(e, "Error: %s", e.getMessage());
            throw new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e);
        }

        for (final SmartDriveNotifications smartDriveNotification : smartDriveNotifications) {
            smartDriveNotification.notifyUploadCancelled(fileUploadResource.getFileName());
        }

        if (transferCanceller.isPaused()) {
            throw new SmartDriveException(ErrorType.TRANSFER_PAUSED_BY_USER, e);
        } else {
            throw new SmartDriveException(ErrorType.TRANSFER_CANCELED_BY_USER, e);
        }
    }

    /**
     * Entry point for one file; the single-request subclass wraps the arguments into a
     * FileUploadResource and throws SmartDriveException on any failure.
     */
    public abstract void upload(UploadResource uploadResource,
                                UploadFile file,
                                String dbTableId,
                                TransferCanceller transferCanceller,
                                List<SmartDriveNotifications> smartDriveNotifications)
            throws SmartDriveException;
}
