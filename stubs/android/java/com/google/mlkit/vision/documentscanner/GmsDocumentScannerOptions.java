/*
 * Stand-in for the ML Kit document scanner of Google Play services
 * (com.google.android.gms:play-services-mlkit-document-scanner, not served by the registries this
 * build reaches): only the members the app calls. The options a scanner client is made with.
 */
package com.google.mlkit.vision.documentscanner;

import androidx.annotation.NonNull;

public final class GmsDocumentScannerOptions {

    private final int[] resultFormats;
    private final int scannerMode;

    private GmsDocumentScannerOptions(int[] resultFormats, int scannerMode) {
        this.resultFormats = resultFormats;
        this.scannerMode = scannerMode;
    }

    @NonNull
    public int[] getResultFormats() {
        return resultFormats.clone();
    }

    public int getScannerMode() {
        return scannerMode;
    }

    public static final class Builder {

        private int[] resultFormats = new int[0];
        private int scannerMode;

        @NonNull
        public Builder setResultFormats(int... resultFormats) {
            this.resultFormats = resultFormats.clone();
            return this;
        }

        @NonNull
        public Builder setScannerMode(int scannerMode) {
            this.scannerMode = scannerMode;
            return this;
        }

        @NonNull
        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(resultFormats, scannerMode);
        }
    }
}
