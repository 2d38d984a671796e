package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.database.Cursor
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.loader.content.Loader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.UploadProgressEvent
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.tracker.UploadQueueAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.apps.android.core.analytics.Analytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The upload queue: the queued, running, failed and finished uploads. When an upload failed
 * because the storage is full, the user is offered more storage.
 */
class UploadQueueFragment : BaseTransferQueueFragment<UploadAdapter>(), View.OnClickListener {

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    @Inject
    lateinit var userInfoDbAccessor: UserInfoDbAccessor

    @Inject
    @Dispatcher(UipDispatchers.IO)
    lateinit var ioDispatcher: CoroutineContext

    @Inject
    lateinit var analyticsHelper: UploadQueueAnalyticsHelper

    private var upsellDialogShown = false

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        upsellingPerformer.setupIapLauncher(this, parentFragmentManager)
        upsellDialogShown = savedInstanceState?.getBoolean(KEY_UPSELL_DIALOG_SHOWN) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initRecyclerView(UploadAdapter(requireContext(), UploadQueueViewHolderCreator()), savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.logUploadProgressScreenViewEvent()
        maybeOfferMoreStorage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_UPSELL_DIALOG_SHOWN, upsellDialogShown)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cloud_menu_uploads_queue, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.restart_transfers -> {
                transferQueueHelper.clearErrorsAndFinishedInQueue()
                transferQueueHelper.startTransfers()
            }
            R.id.cancel_upload_transfers -> {
                transferQueueHelper.markAllUploadItemsCancelled()
                StyledToast.make(requireActivity(), R.string.cloud_transfer_activity_toast_items_canceled, Toast.LENGTH_SHORT).show()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = transferQueueHelper.uploadQueueCursorLoader

    override fun onClick(v: View) {
        if (v.id == R.id.ctr_error) {
            transferQueueHelper.clearErrorsAndFinishedInQueue()
            transferQueueHelper.startTransfers()
        }
    }

    /** Delivered on the main thread because showTransferProgress updates row views. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(progressEvent: UploadProgressEvent) {
        showTransferProgress(progressEvent.idInTable, progressEvent.progress)
    }

    /**
     * Once per screen: when an upload failed for lack of storage and more storage can be bought,
     * offers it.
     */
    private fun maybeOfferMoreStorage() {
        if (upsellDialogShown) return
        viewLifecycleOwner.lifecycleScope.launch {
            val offer = withContext(ioDispatcher) {
                transferQueueHelper.hasQuotaExceededFailedItem() &&
                    upsellingPerformer.isUpsellingEntryPointAvailable(UpsellingEntryPoint.UploadQueue())
            }
            if (offer && isResumed && !upsellDialogShown) {
                upsellDialogShown = true
                showUpsellDialog()
            }
        }
    }

    private fun showUpsellDialog() {
        analyticsHelper.logUploadQueueUpgradeDialogExposeEvent(UPSELL_CAMPAIGN)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.cloud_upload_queue_storage_full_title)
            .setMessage(R.string.cloud_upload_queue_storage_full_text)
            .setPositiveButton(R.string.cloud_upload_queue_storage_full_upgrade) { _, _ ->
                analyticsHelper.logBuyLinkInUploadQueueUpgradeDialogUserAction(UPSELL_CAMPAIGN)
                upsellingPerformer.startUpsellFlow(UpsellingEntryPoint.UploadQueue(), requireActivity())
            }
            .setNegativeButton(R.string.cloud_upload_queue_storage_full_later, null)
            .show()
    }

    private inner class UploadQueueViewHolderCreator : ViewHolderCreator() {
        override fun createHolder(view: View): TransferViewHolder<*> = UploadQueueViewHolder(view, this@UploadQueueFragment)

        override fun getLayoutId(): Int = R.layout.cloud_transfer_item
    }

    companion object {
        const val TAG: String = "UploadQueueFragment"
        private const val KEY_UPSELL_DIALOG_SHOWN = "upsell_dialog_shown"
        private const val UPSELL_CAMPAIGN = "queue"

        @JvmStatic
        fun newInstance(): UploadQueueFragment = UploadQueueFragment()
    }
}
