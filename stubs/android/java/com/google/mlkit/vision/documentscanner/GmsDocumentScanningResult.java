/*
 * Stand-in for the ML Kit document scanner of Google Play services
 * (com.google.android.gms:play-services-mlkit-document-scanner, not served by the registries this
 * build reaches): only the members the app calls. Reads a scan's result from the intent the
 * scanning screen answers with: the PDF is the intent's data URI.
 */
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GmsDocumentScanningResult {

    @Nullable
    private final Pdf pdf;

    private GmsDocumentScanningResult(@Nullable Pdf pdf) {
        this.pdf = pdf;
    }

    /** Null when there is no intent or it carries no result. */
    @Nullable
    public static GmsDocumentScanningResult fromActivityResultIntent(@Nullable Intent intent) {
        if (intent == null || intent.getData() == null) {
            return null;
        }
        return new GmsDocumentScanningResult(new Pdf(intent.getData()));
    }

    @Nullable
    public Pdf getPdf() {
        return pdf;
    }

    /** The scanned pages as one PDF file. */
    public static final class Pdf {

        private final Uri uri;

        Pdf(@NonNull Uri uri) {
            this.uri = uri;
        }

        @NonNull
        public Uri getUri() {
            return uri;
        }
    }
}
