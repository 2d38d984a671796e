package com.meltarix.portal.android.onlinestorage.transfer.network;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.FileUploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Streams the file of an upload as the request body and reports the progress in percent.
 */
public class UploadRequestBody extends RequestBody {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final int BUFFER_SIZE = 8 * 1024;

    private final BufferedInputStream inputStream;
    private final List<SmartDriveNotifications> smartDriveNotifications;
    private final FileUploadResource fileUploadResource;
    private final String dbTableId;
    private final boolean isAutoBackup;

    public UploadRequestBody(final BufferedInputStream inputStream,
                             final List<SmartDriveNotifications> smartDriveNotifications,
                             final FileUploadResource fileUploadResource,
                             final String dbTableId,
                             final boolean isAutoBackup) {
        this.inputStream = inputStream;
        this.smartDriveNotifications = smartDriveNotifications;
        this.fileUploadResource = fileUploadResource;
        this.dbTableId = dbTableId;
        this.isAutoBackup = isAutoBackup;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return OCTET_STREAM;
    }

    @Override
    public long contentLength() {
        return fileUploadResource.getFile().length();
    }

    /**
     * The stream can be read once, so the body can't be sent again (OkHttp then fails the call
     * instead of retrying it).
     */
    @Override
    public boolean isOneShot() {
        return true;
    }

    @Override
    public void writeTo(final BufferedSink sink) throws IOException {
        final long total = contentLength();
        final byte[] buffer = new byte[BUFFER_SIZE];
        long written = 0;
        int lastProgress = -1;
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            sink.write(buffer, 0, read);
            written += read;
            final int progress = total > 0 ? (int) (written * 100 / total) : 100;
            if (progress != lastProgress) {
                lastProgress = progress;
                for (final SmartDriveNotifications notification : smartDriveNotifications) {
                    notification.notifyUploadProgress(dbTableId, fileUploadResource.getFileName(), progress, isAutoBackup);
                }
            }
        }
    }
}
