/*
 * Stand-in for the ML Kit document scanner of Google Play services
 * (com.google.android.gms:play-services-mlkit-document-scanner, not served by the registries this
 * build reaches): only the members the app calls. The scanning screen runs inside Google Play
 * services, which this host does not have, so the start intent always fails with "API not
 * connected", as the scanner does on a device without Play services.
 */
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GmsDocumentScanner {

    private final GmsDocumentScannerOptions options;

    GmsDocumentScanner(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<IntentSender> getStartScanIntent(@NonNull Activity activity) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Document scanning (mode " + options.getScannerMode() + ") needs Google Play services")));
    }
}
