/*
 * Provides a RecyclerView adapter over a database cursor in which every row inflates the same
 * file-list layout and is bound by a FileSelectInsertViewHolder. Each holder is built with the
 * adapter's fragment, click listener and file-selection flag, and gets the cursor positioned at
 * its row in update.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.database.Cursor
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R

class SimpleResourceAdapter(
    val fragment: Fragment,
    val clickListener: FileSelectInsertViewHolder.OnItemClickListener,
    private val allowSelectFiles: Boolean
) : CursorRecyclerViewAdapter<FileSelectInsertViewHolder>(null, true) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileSelectInsertViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cloud_core_row_base_file_list, parent, false)
        return FileSelectInsertViewHolder(fragment, view, clickListener, allowSelectFiles)
    }

    override fun onBindViewHolder(viewHolder: FileSelectInsertViewHolder, cursor: Cursor) {
        viewHolder.update(cursor)
    }

    override fun onViewRecycled(holder: FileSelectInsertViewHolder) {
        // The holder's recycle runs before the base class handles recycling, so the holder can
        // clear its row state while the view is still its own.
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
