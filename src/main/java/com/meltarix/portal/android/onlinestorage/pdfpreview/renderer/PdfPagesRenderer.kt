package com.meltarix.portal.android.onlinestorage.pdfpreview.renderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.annotation.VisibleForTesting
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.pdfpreview.util.PdfPageSizeCalculator
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class PdfPagesRenderer(context: Context, @Dispatcher(uipDispatcher = UipDispatchers.IO) dispatcher: CoroutineContext) {

    /**
     * All PdfRenderer calls should be done on the same thread that initialized it. Otherwise you can get an
     * [IllegalStateException].
     * But, all coroutines are launched on some thread of the shared [CoroutineDispatcher] IO, keep in mind
     * that a suspension function launched with one thread could end up on another thread of the same
     * dispatcher.
     *
     * To be able to guarantee the same thread and don't make the IO [Dispatcher] unusable if in some other place it's used, you can expand
     * it with [limitedParallelism].
     */
    private val ioDispatcher = (dispatcher as? CoroutineDispatcher)?.limitedParallelism(1)
    private val pageSizeCalculator = PdfPageSizeCalculator(context)
    private val mutex = Mutex()

    @VisibleForTesting
    internal var renderer: PdfRenderer? = null

    suspend fun loadFile(file: File?): PdfStatus {
        // close() takes the same mutex, which is not reentrant, so it must run before withLock; it
        // also releases any previous renderer before a new one replaces it.
        close()
        mutex.withLock {
            // ioDispatcher is null when the injected context is not a CoroutineDispatcher; then
            // nothing is opened and PdfError is returned.
            if(ioDispatcher != null) {
                return withContext(ioDispatcher) {
                    try {
                        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                        renderer = PdfRenderer(descriptor)
                        PdfStatus.Loaded
                    } catch (exception: FileNotFoundException) {
                        Timber.e(exception, "Unable to open PDF file: ${file?.path}")
                        PdfStatus.FileError
                    } catch (exception: NullPointerException) {
                        // A null file is reported as FileError, the same as a missing one.
                        Timber.e(exception, "Unable to open PDF file, it's null")
                        PdfStatus.FileError
                    } catch (exception: java.io.IOException) {
                        // FileNotFoundException is a subclass of IOException, so it must stay
                        // caught in the branch above this one.
                        Timber.e(exception, "Unable to read PDF file: ${file?.path}")
                        PdfStatus.PdfError
                    } catch (exception: SecurityException) {
                        // PdfRenderer throws SecurityException for password-protected documents.
                        Timber.w(exception, "Unable to read PDF file: ${file?.path}")
                        PdfStatus.RequiresPassword
                    }
                }
            } else {
                Timber.e("Unable to open PDF file, scope is null")
                return PdfStatus.PdfError
            }
        }
    }

    suspend fun openAt(index: Int): Bitmap? = mutex.withLock {
        ioDispatcher?.let { dispatcher ->
            return withContext(dispatcher) {
                renderBitmapAt(index)
            }
        }
        return null
    }

    @VisibleForTesting
    internal fun renderBitmapAt(index: Int): Bitmap? {
        // Returns null when no document is loaded.
        return renderer?.openPage(index)?.let { page ->
            val (pageWidth, pageHeight) = pageSizeCalculator.calculatePdfPageDimensions(page.width, page.height)
            if (pageWidth <= 0 || pageHeight <= 0) {
                page.close()
                return null
            }

            val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // PdfRenderer allows only one open page at a time, so the next openPage fails unless
            // this one is closed.
            page.close()
            bitmap
        }
    }

    /**
     * Returns 0 when no document is loaded.
     */
    fun pageCount(): Int = renderer?.pageCount ?: 0

    /**
     * Closing twice is harmless because renderer is set to null afterwards.
     */
    suspend fun close(): Unit = mutex.withLock {
        ioDispatcher?.let { dispatcher ->
            withContext(dispatcher) {
                renderer?.close()
                renderer = null
            }
        }
    }
}
