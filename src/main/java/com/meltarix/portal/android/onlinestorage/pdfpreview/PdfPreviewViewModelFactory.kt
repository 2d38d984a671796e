/*
 * Builds PdfPreviewViewModel instances for the lifecycle ViewModelProvider, handing each one the
 * context, file helper, preview repository, download initializer, IO dispatcher, main scope and
 * account manager given to this factory. Any other requested class makes create throw.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

class PdfPreviewViewModelFactory(
    private val context: Context,
    private val fileUtil: FileUtilsWrapper,
    private val oovPreviewRepository: OOVPreviewRepository,
    private val workInitializer: ExternalDownloadInitializer,
    @Dispatcher(UipDispatchers.IO) private val ioDispatcher: CoroutineContext,
    @CoroutineScopeQualifier(Scope.Main) private val mainScope: CoroutineScope,
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) : ViewModelProvider.Factory {
    /**
     * The cast cannot be checked because T is erased at runtime; the isAssignableFrom test below
     * ensures the instance fits T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for PdfPreviewViewModel itself or any supertype such as ViewModel, since it asks
        // whether modelClass can hold a PdfPreviewViewModel.
        if (modelClass.isAssignableFrom(PdfPreviewViewModel::class.java)) {
            // The first four arguments are positional, so their order must match the constructor's
            // parameter order.
            return PdfPreviewViewModel(
                context,
                workInitializer,
                fileUtil,
                ioDispatcher,
                oovPreviewRepository = oovPreviewRepository,
                mainScope = mainScope,
                onlineStorageAccountManager = onlineStorageAccountManager
            ) as T
        } else {
            // canonicalName is null for anonymous or local classes, so the message then starts
            // with "null".
            throw RuntimeException("${modelClass.canonicalName} is not assignable from PdfPreviewViewModel")
        }
    }
}
