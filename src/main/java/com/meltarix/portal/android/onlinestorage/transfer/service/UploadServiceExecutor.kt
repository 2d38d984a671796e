package com.meltarix.portal.android.onlinestorage.transfer.service

import javax.inject.Singleton

/**
 * The single thread that runs the upload queue.
 */
@Singleton
class UploadServiceExecutor : TransferServiceExecutor()
