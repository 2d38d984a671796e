/*
 * Base fragment that lists transfers from a Cursor loader in a RecyclerView and keeps per-item
 * progress in a small LRU cache that survives instance-state saves. After onViewCreated binds the
 * views, a subclass must call initRecyclerView. That call wires the adapter and cache, starts
 * loader 0 and registers with EventBus, and subclasses must also override onCreateLoader. Loader
 * results swap the adapter's cursor. Progress updates go into the adapter's cache and to the
 * visible view holder.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.database.Cursor
import android.os.Bundle
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

abstract class BaseTransferQueueFragment<K : TransferAdapter<*>> : Fragment(), LoaderManager.LoaderCallbacks<Cursor> {
    lateinit var recyclerView: RecyclerViewEmptySupport
    private lateinit var emptyView: View
    /**
     * Assigned only in initRecyclerView, so loader callbacks or progress updates that arrive
     * before that call throw UninitializedPropertyAccessException.
     */
    private lateinit var transferAdapter: K

    /**
     * Holds at most three entries keyed by the item id string and evicts the least recently used
     * one. The adapter receives this same instance through setProgressCache.
     */
    private val progressCache = LruCache<String, Int>(3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cloud_fragment_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }

    private fun bindView(view: View) {
        recyclerView = view.findViewById(R.id.transfer_list)
        emptyView = view.findViewById(R.id.empty_transfer_list)
    }

    fun initRecyclerView(listAdapter: K, savedInstanceState: Bundle?) {
        // Saved progress is restored before the cache is handed to the adapter, so the first bind
        // already sees the restored values.
        loadProgressCacheFromFromBundle(savedInstanceState)
        transferAdapter = listAdapter
        // Stable ids let updateProgress find a holder with findViewHolderForItemId using the table
        // id.
        transferAdapter.setHasStableIds(true)
        transferAdapter.setProgressCache(progressCache)

        with(recyclerView) {
            layoutManager = LinearLayoutManager(
                this@BaseTransferQueueFragment.context,
            )
            setEmptyView(emptyView)
            itemAnimator = DefaultItemAnimator()
            adapter = transferAdapter
        }
        loaderManager.initLoader(0, null, this)
        // This registration is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this)
    }

    private fun loadProgressCacheFromFromBundle(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The saved map is written in onSaveInstanceState, and each value is read as a Number
            // and converted with toInt.
            val cachedProgressState = savedInstanceState.getSerializable(PROGRESS_CACHE_STATE)
                    as HashMap<String, Number>?

            cachedProgressState?.let {
                for ((key, value) in it) {
                    progressCache.put(key, value.toInt())
                }
            }
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Each subclass must supply its own loader, because the base version throws.
        throw UnsupportedOperationException("Override this method in parent class")
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        transferAdapter.swapCursor(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // A null cursor empties the list until the loader delivers data again.
        transferAdapter.swapCursor(null)
    }

    protected fun getAccountId(): AccountId? {
        return ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager().selectedAccountId
    }

    fun showTransferProgress(iddInTable: String, transferredPercentage: Int) {
        updateProgress(iddInTable, transferredPercentage)
    }

    fun showFileCopyingStart(iddInTable: String) {
        // -1 marks the copying phase rather than a percentage.
        updateProgress(iddInTable, -1)
    }

    private fun updateProgress(iddInTable: String, transferredPercentage: Int) {
        // The id must be numeric. For example, "42" becomes cache key "42" and item id 42L, while
        // a non-numeric id throws NumberFormatException.
        val id = Integer.valueOf(iddInTable)
        transferAdapter.updateItemProgress(id.toString(), transferredPercentage)
        // This returns null when the item is not laid out, and then only the adapter's state is
        // updated.
        val transferViewHolder = recyclerView.findViewHolderForItemId(id.toLong())
        if (transferViewHolder is TransferViewHolder<*>) {
            (transferViewHolder as TransferViewHolder<*>)
                .onTransferProgress(transferredPercentage)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val snapshot = progressCache.snapshot()
        // Only a HashMap snapshot is serializable here; any other map type means progress is not
        // saved and an error is logged.
        if (snapshot is HashMap<String, Int>) {
            outState.putSerializable(PROGRESS_CACHE_STATE, snapshot)
        } else {
            Timber.e("LruCache implementation doesn't return HashMap anymore. Serialization impossible.")
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        private const val PROGRESS_CACHE_STATE = "PROGRESS_CACHE_STATE"
    }
}
