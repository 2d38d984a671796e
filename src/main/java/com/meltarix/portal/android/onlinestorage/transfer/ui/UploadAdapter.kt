package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.content.Context
import android.database.Cursor
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper

/**
 * The rows of the upload queue.
 */
class UploadAdapter(context: Context, viewHolderCreator: ViewHolderCreator) :
    TransferAdapter<UploadAdapter.UploadRow>(context, viewHolderCreator) {

    data class UploadRow(val id: String, val name: String?, val size: Long, val status: Int, val failureType: String?)

    override fun readRow(cursor: Cursor): UploadRow = UploadRow(
        id = cursor.getString(cursor.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_ID)),
        name = cursor.getString(cursor.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_NAME)),
        size = cursor.getLong(cursor.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_SIZE)),
        status = cursor.getInt(cursor.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_STATUS)),
        failureType = cursor.getString(cursor.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_FAILURE_TYPE))
    )
}
