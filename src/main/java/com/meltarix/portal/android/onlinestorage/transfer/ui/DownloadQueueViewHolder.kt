package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.text.format.Formatter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow

/**
 * One download: its name, size or state, its progress while it runs, a button to cancel it and,
 * after it failed, one to try again. Both buttons carry the row id as their tag.
 */
class DownloadQueueViewHolder(view: View, onClickListener: View.OnClickListener) :
    TransferViewHolder<DownloadQueueRow>(view) {

    private val name: TextView = view.findViewById(R.id.transfer_name)
    private val details: TextView = view.findViewById(R.id.transfer_details)
    private val progressBar: ProgressBar = view.findViewById(R.id.transfer_progress)
    private val cancelButton: View = view.findViewById(R.id.button_cancel)
    private val errorContainer: View = view.findViewById(R.id.ctr_error)

    init {
        cancelButton.setOnClickListener(onClickListener)
        errorContainer.setOnClickListener(onClickListener)
    }

    override fun bind(item: DownloadQueueRow, progress: Int?) {
        name.text = item.name
        cancelButton.tag = item.id
        errorContainer.tag = item.id
        val context = itemView.context
        when (item.status) {
            TransferQueueHelper.STATUS_FAILED -> {
                details.setText(R.string.cloud_transfer_item_failed)
                errorContainer.visibility = View.VISIBLE
                cancelButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            TransferQueueHelper.STATUS_FINISHED -> {
                details.setText(R.string.cloud_transfer_item_finished)
                errorContainer.visibility = View.GONE
                cancelButton.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
            TransferQueueHelper.STATUS_IN_PROGRESS -> {
                details.text = Formatter.formatShortFileSize(context, item.size)
                errorContainer.visibility = View.GONE
                cancelButton.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                onTransferProgress(progress ?: 0)
            }
            else -> {
                details.setText(R.string.cloud_transfer_item_waiting)
                errorContainer.visibility = View.GONE
                cancelButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }
    }

    override fun onTransferProgress(progress: Int) {
        progressBar.visibility = View.VISIBLE
        if (progress < 0) {
            progressBar.isIndeterminate = true
        } else {
            progressBar.isIndeterminate = false
            progressBar.progress = progress
        }
    }
}
