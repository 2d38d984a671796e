package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.content.Context
import android.database.Cursor
import android.util.LruCache
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper

/**
 * Shows the rows of a transfer queue cursor; the row id is the item id, so that a row's progress can
 * be updated in place.
 */
abstract class TransferAdapter<T>(
    context: Context,
    private val viewHolderCreator: ViewHolderCreator
) : RecyclerView.Adapter<TransferViewHolder<*>>() {

    private val inflater = LayoutInflater.from(context)
    private var cursor: Cursor? = null
    private var progressCache: LruCache<String, Int>? = null

    /** Reads the queue row at the cursor's position. */
    protected abstract fun readRow(cursor: Cursor): T

    fun setProgressCache(progressCache: LruCache<String, Int>) {
        this.progressCache = progressCache
    }

    fun swapCursor(newCursor: Cursor?) {
        if (newCursor === cursor) return
        cursor = newCursor
        notifyDataSetChanged()
    }

    fun updateItemProgress(id: String, progress: Int) {
        progressCache?.put(id, progress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferViewHolder<*> {
        val view = inflater.inflate(viewHolderCreator.getLayoutId(), parent, false)
        return viewHolderCreator.createHolder(view)
            ?: throw IllegalStateException("No view holder for the transfer list")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: TransferViewHolder<*>, position: Int) {
        val rows = cursor ?: return
        if (!rows.moveToPosition(position)) return
        val id = rows.getLong(rows.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_ID))
        (holder as TransferViewHolder<T>).bind(readRow(rows), progressCache?.get(id.toString()))
    }

    override fun getItemCount(): Int = cursor?.takeUnless { it.isClosed }?.count ?: 0

    override fun getItemId(position: Int): Long {
        val rows = cursor ?: return RecyclerView.NO_ID
        return if (rows.moveToPosition(position)) {
            rows.getLong(rows.getColumnIndexOrThrow(TransferDatabaseHelper.COLUMN_ID))
        } else {
            RecyclerView.NO_ID
        }
    }
}
