package com.meltarix.portal.android.onlinestorage.transfer.service

import javax.inject.Singleton

/**
 * The single thread that runs the download queue.
 */
@Singleton
class DownloadServiceExecutor : TransferServiceExecutor()
