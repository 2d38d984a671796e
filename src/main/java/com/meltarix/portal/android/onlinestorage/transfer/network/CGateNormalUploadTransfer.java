/*
 * Uploads one file to the CGate server as the body of a single HTTP POST. The public upload wraps
 * the resource and file into a FileUploadResource. The protected upload then validates it and
 * opens a buffered stream over the file, which becomes an UploadRequestBody. It adds the size and
 * cdash64 value to the URI, posts with the base class's client and API key, and notifies every
 * listener on success. Failures are mapped to SmartDriveException types, and the stream is closed
 * in every case.
 */
package com.meltarix.portal.android.onlinestorage.transfer.network;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Handles the upload of File to CGate server in a single request.
 */
public class CGateNormalUploadTransfer extends CGateUploadTransfer {

    public CGateNormalUploadTransfer(String uploadUri, boolean isAutoBackup) throws SmartDriveException {
        super(uploadUri, isAutoBackup);
    }

    protected void upload(final FileUploadResource fileUploadResource,
                                final TransferCanceller transferCanceller,
                                final String dbTableId,
                                final List<SmartDriveNotifications> smartDriveNotifications) throws SmartDriveException {
        // Runs before the try, so the IllegalArgumentException for an empty URI escapes unwrapped
        // instead of becoming UNKNOWN below.
        validateUploadResource(fileUploadResource);

        BufferedInputStream bufferedInputStream = null;
        try {
            final UploadFile file = fileUploadResource.getFile();
            // The buffered wrapper is the only reference kept, and the finally block closes it
            // together with the stream it wraps.
            bufferedInputStream = new BufferedInputStream(
                    SentryFileInputStream.Factory.create(new FileInputStream(file), file));

            final RequestBody uploadRequestBody = new UploadRequestBody(
                    bufferedInputStream, smartDriveNotifications, fileUploadResource,
                    dbTableId, isAutoBackup);

            final String buildUploadUri = buildUploadUri(fileUploadResource);
            executeUpload(uploadRequestBody, buildUploadUri, transferCanceller);

            // Reached only when executeUpload returned without throwing, that is after a 2xx
            // response.
            for (final SmartDriveNotifications smartDriveNotification: smartDriveNotifications) {
                smartDriveNotification.notifyUploadSuccess();
            }
        } catch (final FileNotFoundException e) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, e);
        } catch (final IOException e) {
            // Always throws; a cancelled or paused transfer is told apart from a network failure
            // there.
            rethrowIoException(transferCanceller, fileUploadResource, smartDriveNotifications, e);
        } catch (final SmartDriveException e) {
            throw e;
        } catch (final Exception e) {
            throw new SmartDriveException(ErrorType.UNKNOWN, e);
        } finally {
            Io.closeQuietly(bufferedInputStream);
        }
    }



    /**
     * Appends with &, so the upload URI must already carry a query: ...?t=a and a 2048-byte file
     * give ...?t=a&x_size=2048&x_cdash64= followed by the file's cdash64 value.
     */
    private String buildUploadUri(final FileUploadResource fileUploadResource) {
        final UploadFile file = fileUploadResource.getFile();

        StringBuilder builder = new StringBuilder();
        builder.append(fileUploadResource.getUploadUri())
                .append("&x_size=").append(file.length())
                .append("&x_cdash64=").append(file.getcDashResult().getCDash64());

        return builder.toString();
    }

    private void executeUpload(final RequestBody requestBody, final String uploadUri, final TransferCanceller transferCanceller)
            throws IOException, SmartDriveException {
        Response response = null;
        try {
            final Request httpRequestMessage = new Request.Builder()
                    .url(uploadUri)
                    .post(requestBody)
                    .addHeader("X-UI-API-KEY", this.restfsApiKey)
                    .addHeader("Accept", "application/json")
                    .build();
            final Call call = okHttpClient.newCall(httpRequestMessage);
            // Registered before execution so the canceller holds the running call;
            // rethrowIoException later asks this same canceller whether an IOException came from a
            // cancel.
            transferCanceller.setUploadCall(call);

            response = call.execute();
            if (!response.isSuccessful()) {
                // 401 and 403 are treated as an expired upload URL; any other non-2xx status
                // becomes an exception built from the response.
                if (response.code() == 401 || response.code() == 403) {
                    throw new SmartDriveException(ErrorType.GENERAL_EXPIRED_UPLOAD_URL);
                } else {
                    throw SmartDriveException.createFromOkHttpResponse(response);
                }
            }
        } finally {
            // response stays null when execute throws; otherwise its body is closed on success and
            // error alike.
            if (response != null) {
                Io.closeQuietly(response.body());
            }
        }
    }

    @Override
    public void upload(final UploadResource uploadResource, final UploadFile file, final String dbTableId,
                       final TransferCanceller transferCanceller, final List<SmartDriveNotifications> smartDriveNotifications) throws SmartDriveException {
        upload(new FileUploadResource(uploadResource, file), transferCanceller, dbTableId, smartDriveNotifications);
    }
}
