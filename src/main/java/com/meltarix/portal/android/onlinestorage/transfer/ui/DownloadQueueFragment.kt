/*
 * Shows the download transfer queue as a list backed by the download cursor loader from
 * TransferQueueHelper, and lets the user cancel or retry items singly or all at once. Injection
 * runs at construction, onViewCreated builds a DownloadAdapter whose rows report clicks back to
 * this fragment, and onCreateLoader hands over the helper's loader. Each row's view tag carries
 * its queue item id as a String, which the click handler passes to the helper. Live progress
 * arrives separately as DownloadProgressEvents delivered on the main thread.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.database.Cursor
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.loader.content.Loader
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class DownloadQueueFragment : BaseTransferQueueFragment<DownloadAdapter>(), View.OnClickListener {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    init {
        // Injecting in the initializer fills both lateinit fields before any lifecycle callback
        // such as onResume or onCreateLoader can read them.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the menu would never appear.
        setHasOptionsMenu(true)
        initRecyclerView(DownloadAdapter(requireContext(), DownloadQueueViewHolderCreator()), savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(TrackerSection.PI_TRANSFER_DOWNLOAD)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val transferQueueHelper: TransferQueueHelper = ComponentProvider.getApplicationComponent().transferQueueHelper
        // Restart first clears errored and finished entries, then starts transfers; ids other than
        // the two handled ones fall through to the superclass.
        if (item.itemId == R.id.restart_transfers) {
            transferQueueHelper.clearErrorsAndFinishedInQueue()
            transferQueueHelper.startTransfers()
        } else if (item.itemId == R.id.cancel_download_transfers) {
            transferQueueHelper.markAllDownloadItemsCancelled()
            StyledToast.make(
                requireActivity(),
                R.string.cloud_transfer_activity_toast_items_canceled,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            return super.onOptionsItemSelected(item)
        }
        // Returning true marks the item as consumed for both handled actions.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cloud_menu_downloads_queue, menu)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return transferQueueHelper.downloadQueueCursorLoader
    }

    override fun onClick(v: View) {
        // A non-String tag, such as null, is only logged and triggers no helper call.
        if (v.tag is String) {
            if (v.id == R.id.button_cancel) {
                transferQueueHelper.markDownloadItemCancelled(v.tag as String)
                StyledToast.make(
                    requireActivity(),
                    R.string.cloud_transfer_activity_toast_items_canceled,
                    Toast.LENGTH_SHORT
                ).show()
            } else if (v.id == R.id.ctr_error) {
                // Retrying mirrors the menu restart for a single item: reset it, then start
                // transfers.
                transferQueueHelper.restartDownloadItem(v.tag as String)
                transferQueueHelper.startTransfers()
            }
        } else {
            Timber.w("tag of clicked element is not in the list or out of screen")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(progressEvent: DownloadProgressEvent) {
        // Only in-progress results update a row's progress; other result codes are ignored by this
        // handler.
        if (progressEvent.resultCode == EventBusNotifications.RESULT_IN_PROGRESS) {
            val idInTable = progressEvent.idInTable
            showTransferProgress(idInTable, progressEvent.progress)
        }
    }

    /**
     * Passed to initRecyclerView; each holder gets this fragment as its click listener, which is
     * how row buttons reach onClick.
     */
    private inner class DownloadQueueViewHolderCreator : ViewHolderCreator() {
        override fun createHolder(view: View): TransferViewHolder<*>? {
            return DownloadQueueViewHolder(view, this@DownloadQueueFragment)
        }

        /**
         * Every row in the download queue inflates the same item layout.
         */
        override fun getLayoutId(): Int {
            return R.layout.cloud_transfer_item
        }
    }

    companion object {
        const val TAG: String = "DownloadQueueFragment"

        @JvmStatic
        fun newInstance(): DownloadQueueFragment {
            return DownloadQueueFragment()
        }
    }
}
