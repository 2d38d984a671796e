/*
 * Stand-in for the ML Kit document scanner of Google Play services
 * (com.google.android.gms:play-services-mlkit-document-scanner, not served by the registries this
 * build reaches): only the members the app calls. Hands out scanner clients.
 */
package com.google.mlkit.vision.documentscanner;

import androidx.annotation.NonNull;

public final class GmsDocumentScanning {

    private GmsDocumentScanning() {
    }

    @NonNull
    public static GmsDocumentScanner getClient(@NonNull GmsDocumentScannerOptions options) {
        return new GmsDocumentScanner(options);
    }
}
