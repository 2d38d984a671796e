/*
 * Shows the user's external shares in a RecyclerView with pull-to-refresh, an empty state,
 * multi-selection and deletion. The view model exposes LiveData for the list, errors, loading
 * state and delete confirmations, and the fragment observes them to update the adapter, the empty
 * view and the options menu. Each selection change goes through updateSelectionState, which starts
 * or finishes a support action mode and switches the drawer, bottom navigation and root padding.
 * Deleting runs from the action mode's delete item to a ConfirmationDialogFragment, and then to
 * handleDeleteSharesConfirmation, which deletes a snapshot of the selection and clears it.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxRect
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.shares.list.ShareNavListener
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.external.selection.ExternalShareListSelectionTracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.selectedCount
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import javax.inject.Inject
import timber.log.Timber

@Suppress("TooManyFunctions")
class ExternalSharesFragment : Fragment(), ShareNavListener {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var externalSharesViewModelFactory: ExternalSharesViewModelFactory

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    /**
     * Changing visibility recomputes whether the options menu is offered, and hiding the fragment
     * finishes any open action mode so the selection bar does not stay on screen.
     */
    override var isShownToUser = true
        set(isVisible) {
            field = isVisible
            decideOptionsMenuVisibility()
            if (!isVisible) {
                hideActionMode()
            }
        }
    /**
     * Non-null only while an action mode is open. showSelectionCount sets it, and hideActionMode
     * and onDestroyActionMode reset it to null.
     */
    private var currentActionMode: ActionMode? = null
    private lateinit var adapter: ExternalShareListAdapter
    private lateinit var externalSharesViewModel: ExternalSharesViewModel
    private lateinit var selectionTracker: ExternalShareListSelectionTracker
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    private lateinit var hostActivityApi: HostActivityApi
    private lateinit var sharesActionMode: ExternalSharesActionMode
    private lateinit var emptyStateViewManager: EmptyStateViewManager
    private lateinit var fragmentRoot: CoordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any injected field is read, and those fields are first used in
        // onViewCreated. One action mode callback is created here and reused every time an action
        // mode starts.
        ComponentProvider.getApplicationComponent().inject(this)
        sharesActionMode = ExternalSharesActionMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cloud_fragment_shares_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyStateViewManager = EmptyStateViewManager(view)

        // Views are bound first because the list, selection and insets setup read them. The
        // adapter must exist before the tracker, since the key provider is built from it.
        bindViews(view)
        initializeList()
        setupSelectionTracker()
        setupSelectionSwipeRefreshCoordinator()
        // The view model is scoped to this fragment through the injected factory, so it outlives
        // view recreation, and it is initialized before the observers attach.
        externalSharesViewModel = ViewModelProvider(this, externalSharesViewModelFactory)[ExternalSharesViewModel::class.java]
        externalSharesViewModel.initialize()
        initializeSharesLiveData()

        // Restoring the selection fires the observer's onSelectionRestored. That runs
        // updateSelectionState and can reopen the action mode with the restored count.
        if (savedInstanceState != null) {
            selectionTracker.onRestoreInstanceState(savedInstanceState)
        }

        applyInsets()
    }

    /**
     * Adds an extra 16dp below the list on top of the navigation bar and display cutout insets.
     */
    private fun applyInsets() {
        val additionalPadding = AmxRect.create(
            0, 0, 0, DeviceUtils.dpToPx(context, 16f)
        )
        // The two inset types are combined with a bitwise or, and the spacer adds 16dp to the
        // bottom padding only.
        recyclerView.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout(),
            spacer = additionalPadding
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The tracker writes its selected string keys into the same bundle that onViewCreated
        // later reads back.
        selectionTracker.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the action mode, drawer and bottom navigation with the current selection when
        // the fragment comes back to the foreground.
        updateSelectionState()
        emptyStateViewManager.animateIfVisible()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The parentFragment null check runs before requireParentFragment, so that call never
        // throws. The menu is inflated only when the guardian allows it and the fragment is shown.
        if (parentFragment != null && OptionsMenuGuardian
                .isAllowedToAddOptionsMenu(requireParentFragment(), hostApi.isAllInOne) &&
            isShownToUser
        ) {
            inflater.inflate(R.menu.cloud_menu_external_sharelist_options, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only select-all is handled here; any other item returns false and is left to other
        // handlers.
        return when {
            R.id.menu_select_all == id -> {
                performAllItemsSelection()
                true
            }
            else -> false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // hostActivityApi is assigned only when the host implements it. updateSelectionState uses
        // it without a check, so the host activity must implement HostActivityApi.
        if (context is HostActivityApi) {
            hostActivityApi = context
        }
    }

    override fun onDetach() {
        // Finishes the action mode before detaching so it does not outlive the fragment's
        // activity.
        hideActionMode()
        super.onDetach()
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        fragmentRoot = view.findViewById(R.id.container_layout)
    }

    private fun initializeSharesLiveData() {
        // Every emission replaces the adapter data, switches the empty state, and recomputes the
        // options menu, because the menu depends on the item count.
        externalSharesViewModel.sharesList.observe(viewLifecycleOwner, { resources ->
            adapter.setList(resources)
            setEmptyState(resources.isEmpty())
            decideOptionsMenuVisibility()
        })
        externalSharesViewModel.errorState.observe(viewLifecycleOwner, { exception ->
            if (isShownToUser) {
                exceptionHelper.handleException(
                    activity as Activity,
                    fragmentRoot,
                    exception,
                    childFragmentManager
                )
            }
        })
        externalSharesViewModel.loadingState.observe(viewLifecycleOwner, { loadingState ->
            swipeRefreshView.isRefreshing = loadingState === LoadingState.NETWORK_LOADING
            setNetworkErrorState(loadingState)
        })
        externalSharesViewModel.deleteShareDialogConfirmationLiveData
            .observe(viewLifecycleOwner, {
                handleDeleteSharesConfirmation(it)
            })
    }

    private fun initializeList() {
        // The refresh layout is given the list explicitly, and pulling to refresh asks the view
        // model to reload the shares.
        swipeRefreshView.setView(recyclerView)
        swipeRefreshView.setOnRefreshListener { externalSharesViewModel.refreshShares() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        val viewHolderCreator = ShareListItemViewHolderCreator(requireContext())
        adapter = ExternalShareListAdapter(
            viewHolderCreator,
            object : SelectionChecker<ExternalShareListItem> {
                override fun isSelected(resource: ExternalShareListItem): Boolean {
                    return if (resource is ExternalShareListItem.Resource) {
                        selectionTracker.isSelected(resource)
                    } else false
                }

                // Selection mode means at least one item is selected.
                override fun isInSelectionMode() = selectionTracker.hasSelection()
            })
        recyclerView.adapter = adapter
    }

    private fun setupSelectionTracker() {
        // tag!! requires the fragment to be added with a tag, which serves as the tracker's
        // selection id. Keys are stored as strings so they can be saved in a Bundle.
        selectionTracker = ExternalShareListSelectionTracker(
            SelectionTracker.Builder(
                tag!!,
                recyclerView,
                ExternalShareListItemKeyProvider(adapter),
                SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage()
            ).build(),
            adapter
        )
        setSelectionChangedListener()
    }

    private fun setupSelectionSwipeRefreshCoordinator() {
        // The coordinator is built from the tracker, list and refresh layout and started once; the
        // instance is not kept.
        SelectionSwipeRefreshCoordinator(selectionTracker, recyclerView, swipeRefreshView).coordinate()
    }

    private fun setSelectionChangedListener() {
        // Live changes and restored selections both go through updateSelectionState, so the action
        // mode and chrome always follow the tracker.
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Any?>() {
            override fun onSelectionChanged() {
                updateSelectionState()
            }

            override fun onSelectionRestored() {
                updateSelectionState()
            }
        })
    }

    private fun setEmptyState(isListEmpty: Boolean) {
        // The title, subtitle and animation are set only when the list is empty. The empty view
        // and the list always get opposite visibility.
        if (isListEmpty) {
            emptyStateViewManager.showState(
                R.string.cloud_external_empty_state_shares_title,
                R.string.cloud_external_empty_state_shares_subtitle,
                EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_shares)
            )
        }
        emptyStateViewManager.setVisible(isListEmpty)
        recyclerView.visibility = if (isListEmpty) View.GONE else View.VISIBLE
    }

    private fun setNetworkErrorState(currentState: LoadingState) {
        // Only NETWORK_ERROR is handled here. With an empty adapter the load-failure message
        // replaces the list, and with items present the old list stays visible.
        if (currentState === LoadingState.NETWORK_ERROR) {
            val isListEmpty = adapter.isEmpty
            if (isListEmpty) {
                emptyStateViewManager.showState(R.string.cloud_content_load_failure)
            }
            emptyStateViewManager.setVisible(isListEmpty)
            recyclerView.visibility = if (isListEmpty) View.GONE else View.VISIBLE
        }
    }

    private fun handleDeleteSharesConfirmation(event: ConfirmationDialogFragment.ConfirmationDialogEvent) {
        // The confirmed branch logs, deletes a toList snapshot of the selection taken before
        // clearSelection, and then deselects. A cancel only deselects, and any other event is
        // ignored.
        if (ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED === event) {
            Timber.d("Deleting external shares: %s", selectionTracker.selectedResources)
            externalSharesViewModel.deleteShare(selectionTracker.selectedResources.toList())
            deselectSelectedItems()
        } else if (ConfirmationDialogFragment.ConfirmationDialogEvent.CANCELED === event) {
            deselectSelectedItems()
        }
    }

    private fun decideOptionsMenuVisibility() {
        // The menu is offered only when the list has items and the fragment is shown, so a hidden
        // or empty list contributes no select-all entry.
        setHasOptionsMenu(adapter.itemCount > 0 && isShownToUser)
    }

    private fun updateSelectionState() {
        // For example, a count of 3 opens or updates the action mode with 3 and disables the
        // drawer. A count of 0 finishes the action mode and re-enables the drawer.
        val selectionCount = selectionTracker.selectedResourcesCount
        if (selectionCount > 0) {
            showSelectionCount(selectionCount)
            hostActivityApi.enableDrawer(false)
        } else {
            hideSelectionCount()
            hostActivityApi.enableDrawer(true)
        }
    }

    private fun showSelectionCount(selectionCount: Int) {
        // The action mode is started only once. Later calls update its title and invalidate it,
        // which makes onPrepareActionMode recompute the delete and select-all items.
        if (currentActionMode == null) {
            currentActionMode = (activity as AppCompatActivity).startSupportActionMode(sharesActionMode)
        }
        currentActionMode?.let { selectedCount(it, selectionCount, resources) }
        currentActionMode?.invalidate()
        setListFullSize()
        hostActivityApi.hideBottomNavigation()
    }

    private fun hideSelectionCount() {
        // Padding and bottom navigation are restored only when an action mode was open, so
        // repeated calls with nothing selected leave the layout alone. finish() leads to
        // onDestroyActionMode, which clears the selection and the field.
        if (currentActionMode != null) {
            liftListView()
            hostActivityApi.showBottomNavigation()
        }
        if (currentActionMode != null) {
            currentActionMode!!.finish()
        }
    }

    private fun hideActionMode() {
        if (currentActionMode != null) {
            currentActionMode!!.finish()
        }
        // Reset unconditionally, so a later selection always starts a new action mode.
        currentActionMode = null
    }

    private fun setListFullSize() {
        // While selecting, the bottom padding is removed because the bottom navigation is hidden.
        fragmentRoot.setPadding(0, 0, 0, 0)
    }

    private fun liftListView() {
        // Puts back the bottom space that leaves room for the bottom navigation.
        fragmentRoot.setPadding(0, 0, 0, baseBottomPadding)
    }

    private val baseBottomPadding: Int
        get() = requireActivity().resources.getDimension(R.dimen.cloud_bottom_padding).toInt()

    private fun performAllItemsSelection() {
        // The explicit update refreshes the title and items even if the observer also fires.
        // Running it twice only updates the title and invalidates again.
        selectionTracker.selectAll()
        updateSelectionState()
    }

    private fun deselectSelectedItems() {
        selectionTracker.clearSelection()
        updateSelectionState()
    }

    override fun onItemReselected() {
        // Reselection can arrive before the view is created, when recyclerView is not yet
        // initialized, so it is skipped in that case.
        if (!this::recyclerView.isInitialized) {
            return
        }

        recyclerView.smoothScrollToPosition(0)
    }

    private inner class ExternalSharesActionMode : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            activity?.menuInflater?.inflate(R.menu.cloud_menu_external_sharelist_actions, menu)
            // The action mode opens on the first selection, so the title starts at 1.
            // showSelectionCount then overwrites it with the real count right away.
            selectedCount(mode, 1, resources)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Delete shows while anything is selected, and select-all hides once every item is
            // selected.
            val showDelete = selectionTracker.selectedResourcesCount > 0
            val showSelectAll = !selectionTracker.areAllItemsSelected()
            menu.findItem(R.id.action_delete).isVisible = showDelete
            menu.findItem(R.id.menu_select_all).isVisible = showSelectAll
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            val id = item.itemId
            return when {
                R.id.action_delete == id -> {
                    showDeleteExternalShareConfirmationDialog()
                    true
                }
                R.id.menu_select_all == id -> {
                    performAllItemsSelection()
                    true
                }
                else -> false
            }
        }

        private fun showDeleteExternalShareConfirmationDialog() {
            // The selected count picks the plural form of the title, message and positive label;
            // the negative label is a plain string. The tag constant identifies this dialog, and
            // handleDeleteSharesConfirmation reacts to the confirmation events from the view
            // model.
            val quantity = selectionTracker.selectedResourcesCount
            val title = resources
                .getQuantityString(R.plurals.cloud_delete_external_share_confirmation_title, quantity)
            val message = resources.getQuantityString(
                R.plurals.cloud_delete_external_share_confirmation,
                quantity
            )
            val positive = resources
                .getQuantityString(R.plurals.cloud_delete_external_share_positive, quantity)
            val negative = resources.getString(R.string.cloud_delete_external_share_negative)
            val dialogFragment = ConfirmationDialogFragment.newInstance(
                title, message,
                positive, negative, DELETE_EXTERNAL_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG
            )
            dialogFragment.show(childFragmentManager)
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Closing the action mode by any route, including back or finish(), clears the whole
            // selection and resets the field.
            deselectSelectedItems()
            currentActionMode = null
        }
    }

    inner class ShareListItemViewHolderCreator(val context: Context) : ViewHolderCreator<ExternalShareListViewHolder> {
        /**
         * A single click listener, built with this fragment and this creator, is shared by every
         * view holder the creator makes.
         */
        private val onItemClickListener: ShareListItemClickListener =
            ShareListItemClickListener(this@ExternalSharesFragment, this)

        override fun create(parent: ViewGroup): ExternalShareListViewHolder =
            ExternalShareListViewHolder.create(parent, onItemClickListener)
    }

    companion object {

        /**
         * Tag passed to the delete confirmation dialog to identify it.
         */
        const val DELETE_EXTERNAL_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG = "DELETE_EXTERNAL_SHARE_CONFIRMATION_TAG"

        @JvmStatic
        fun newInstance(): ExternalSharesFragment {
            return ExternalSharesFragment()
        }
    }
}
