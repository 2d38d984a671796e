package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.content.Context
import android.database.Cursor
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow

/**
 * The rows of the download queue.
 */
class DownloadAdapter(context: Context, viewHolderCreator: ViewHolderCreator) :
    TransferAdapter<DownloadQueueRow>(context, viewHolderCreator) {

    override fun readRow(cursor: Cursor): DownloadQueueRow = DownloadQueueRow.fromCursor(cursor)
}
