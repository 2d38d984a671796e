/*
 * Starts a document scan on a fragment and hands back the scanned PDF as a file URI. setupLauncher
 * must run first, early in the fragment's lifecycle: it registers the activity-result launcher and
 * adds this object as a lifecycle observer. startScan then asks the scanning client for a start
 * intent and sends it through that launcher. The result callback renames the PDF and passes its
 * URI on, or logs a cancellation. On ON_DESTROY the launcher is unregistered and the observer
 * removed.
 */
package com.meltarix.portal.android.onlinestorage.scan

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

@ExcludeFromJacocoGeneratedReport
class ScanIntentLauncher(private val analytics: Analytics) : LifecycleEventObserver {
    /**
     * This is assigned only in setupLauncher, but startScan and onStateChanged both read it, so
     * setupLauncher has to be called before either.
     */
    private lateinit var documentScannerLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * The options are built once and reused for every scanning client that startScan creates, with
     * the format and mode values passed to the builder as they stand.
     */
    private val scanOptions =
        GmsDocumentScannerOptions.Builder()
            .setResultFormats(102)
            .setScannerMode(3)
            .build()

    fun setupLauncher(
        fragment: Fragment,
        onPdfScanned: (scannedFileUri: Uri) -> Unit,
    ) {
        fragment.lifecycle.addObserver(this)
        documentScannerLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        // A successful result without a PDF part is dropped with no callback. If
                        // there is a PDF, FileUtils renames its file and the callback gets the URI
                        // of the renamed file.
                        GmsDocumentScanningResult.fromActivityResultIntent(result.data)?.pdf?.let { pdfResult ->
                            val file = FileUtils.renamePdfFile(pdfResult.uri.toFile())
                            onPdfScanned(Uri.fromFile(file))
                        }
                    }

                    // Only cancellation is logged. Any other result code falls through with no
                    // action.
                    Activity.RESULT_CANCELED -> {
                        analytics.logEvent(TrackerSection.SCAN_DOCUMENT_CANCELLED)
                    }
                }
            }
    }

    @Throws(IllegalStateException::class)
    fun startScan(
        fragment: Fragment,
        onError: () -> Unit,
    ) {
        FileUtils.cleanDocumentScanDir()
        // requireActivity throws IllegalStateException when the fragment has no activity, which is
        // what the @Throws covers. On success the intent sender is wrapped and launched through
        // the launcher registered in setupLauncher.
        GmsDocumentScanning.getClient(scanOptions).getStartScanIntent(fragment.requireActivity())
            .addOnSuccessListener { intentSender ->
                documentScannerLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }.addOnFailureListener {
                // The failure's exception is not passed on; the caller only learns that something
                // failed.
                onError()
            }
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // Unregistering here frees the launcher together with the fragment. Removing the observer
        // stops later events from reaching a launcher that is no longer registered.
        if (event == Lifecycle.Event.ON_DESTROY) {
            documentScannerLauncher.unregister()
            source.lifecycle.removeObserver(this)
        }
    }
}
