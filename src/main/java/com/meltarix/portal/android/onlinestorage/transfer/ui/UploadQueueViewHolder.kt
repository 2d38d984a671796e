package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.text.format.Formatter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper

/**
 * One upload: its name, size or state, and after it failed a button to try again (tagged with the
 * row id).
 */
class UploadQueueViewHolder(view: View, onClickListener: View.OnClickListener) :
    TransferViewHolder<UploadAdapter.UploadRow>(view) {

    private val name: TextView = view.findViewById(R.id.transfer_name)
    private val details: TextView = view.findViewById(R.id.transfer_details)
    private val progressBar: ProgressBar = view.findViewById(R.id.transfer_progress)
    private val cancelButton: View = view.findViewById(R.id.button_cancel)
    private val errorContainer: View = view.findViewById(R.id.ctr_error)

    init {
        errorContainer.setOnClickListener(onClickListener)
        cancelButton.visibility = View.GONE
    }

    override fun bind(item: UploadAdapter.UploadRow, progress: Int?) {
        name.text = item.name
        errorContainer.tag = item.id
        when (item.status) {
            TransferQueueHelper.STATUS_FAILED -> {
                details.setText(
                    if (item.failureType == ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE.name) R.string.cloud_transfer_item_quota_exceeded
                    else R.string.cloud_transfer_item_failed
                )
                errorContainer.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            TransferQueueHelper.STATUS_FINISHED -> {
                details.setText(R.string.cloud_transfer_item_finished)
                errorContainer.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
            TransferQueueHelper.STATUS_IN_PROGRESS -> {
                details.text = Formatter.formatShortFileSize(itemView.context, item.size)
                errorContainer.visibility = View.GONE
                onTransferProgress(progress ?: -1)
            }
            else -> {
                details.setText(R.string.cloud_transfer_item_waiting)
                errorContainer.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        }
    }

    override fun onTransferProgress(progress: Int) {
        progressBar.visibility = View.VISIBLE
        progressBar.isIndeterminate = progress < 0
        if (progress >= 0) progressBar.progress = progress
    }
}
