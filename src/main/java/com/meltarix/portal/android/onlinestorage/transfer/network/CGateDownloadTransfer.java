package com.meltarix.portal.android.onlinestorage.transfer.network;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches one file from its download URL into the public Downloads folder of the device (into the
 * media store's Downloads collection from Android 10 on).
 */
public class CGateDownloadTransfer {

    private static final int BUFFER_SIZE = 8 * 1024;

    private final String downloadUrl;

    @Inject
    @StandardHttpClient
    OkHttpClient okHttpClient;

    @Inject
    Context context;

    public CGateDownloadTransfer(final String downloadUrl) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.downloadUrl = downloadUrl;
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    public void downloadToMediaStoreDownloads(final String resourceId, final String name, final String etag,
                                              final String mimeType, final long size,
                                              final List<SmartDriveNotifications> notifications, final String dbRowId,
                                              final TransferCanceller canceller) throws SmartDriveException {
        final ContentResolver contentResolver = context.getContentResolver();
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, name);
        values.put(MediaStore.Downloads.MIME_TYPE, mimeType != null ? mimeType : "application/octet-stream");
        values.put(MediaStore.Downloads.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + File.separator + context.getString(R.string.cloud_sync_folder_name));
        values.put(MediaStore.Downloads.IS_PENDING, 1);
        final Uri target = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        if (target == null) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "No Downloads entry for " + name);
        }
        boolean done = false;
        try (OutputStream out = contentResolver.openOutputStream(target)) {
            if (out == null) {
                throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "Downloads entry not writable");
            }
            download(out, name, size, notifications, dbRowId, canceller);
            done = true;
        } catch (IOException e) {
            throw asSmartDriveException(canceller, e);
        } finally {
            if (done) {
                final ContentValues finished = new ContentValues();
                finished.put(MediaStore.Downloads.IS_PENDING, 0);
                contentResolver.update(target, finished, null, null);
            } else {
                contentResolver.delete(target, null, null);
            }
        }
    }

    public void downloadToFile(final String resourceId, final File file, final String name, final String etag,
                               final long size, final List<SmartDriveNotifications> notifications, final String dbRowId,
                               final TransferCanceller canceller) throws SmartDriveException {
        final File folder = file.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "Folder not created: " + folder);
        }
        boolean done = false;
        try (OutputStream out = new FileOutputStream(file)) {
            download(out, name, size, notifications, dbRowId, canceller);
            done = true;
        } catch (IOException e) {
            throw asSmartDriveException(canceller, e);
        } finally {
            if (!done && file.exists() && !file.delete()) {
                file.deleteOnExit();
            }
        }
    }

    private void download(final OutputStream out, final String name, final long size,
                          final List<SmartDriveNotifications> notifications, final String dbRowId,
                          final TransferCanceller canceller) throws IOException, SmartDriveException {
        final Call call = okHttpClient.newCall(new Request.Builder().url(downloadUrl).get().build());
        canceller.setUploadCall(call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new SmartDriveException(response.code() == 404
                        ? ErrorType.NETWORK_RESPONSE_NOT_FOUND : ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR,
                        "Download failed with HTTP " + response.code());
            }
            final ResponseBody body = response.body();
            if (body == null) {
                throw new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT, "Empty download response");
            }
            final long total = body.contentLength() > 0 ? body.contentLength() : size;
            final byte[] buffer = new byte[BUFFER_SIZE];
            long received = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream()) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (canceller.isCancelled()) {
                        throw new IOException("Download cancelled");
                    }
                    out.write(buffer, 0, read);
                    received += read;
                    final int progress = total > 0 ? (int) Math.min(100, received * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        for (final SmartDriveNotifications notification : notifications) {
                            notification.notifyDownloadProgress(dbRowId, name, progress);
                        }
                    }
                }
            }
        }
    }

    private static SmartDriveException asSmartDriveException(final TransferCanceller canceller, final IOException e) {
        if (!canceller.isCancelled()) {
            return new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e);
        }
        return new SmartDriveException(canceller.isPaused() ? ErrorType.TRANSFER_PAUSED_BY_USER : ErrorType.TRANSFER_CANCELED_BY_USER, e);
    }
}
