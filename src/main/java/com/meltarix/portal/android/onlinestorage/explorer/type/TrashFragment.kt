/*
 * Shows the trash folder as an explorer screen that is backed by TrashViewModel. Its options menu
 * shows "empty trash" and hides search. Choosing "empty trash" opens a confirmation dialog. The
 * dialog's tag is the one the view model listens for, so the view model does the actual emptying
 * once the dialog returns a positive result. Item deletes pass the current selection to the view
 * model. Folder content updates are observed on the view lifecycle and applied to the list.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState
import com.meltarix.portal.android.onlinestorage.explorer.tracker.TrashAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import javax.inject.Inject
import timber.log.Timber

class TrashFragment : ExplorerFragment(), Tagable {
    private lateinit var trashViewModel: TrashViewModel

    @Inject
    lateinit var analyticsHelper: TrashAnalyticsHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before analyticsHelper is read in onItemSelected.
        ComponentProvider.getApplicationComponent().inject(this)
        setTopAppBarState(getString(R.string.cloud_drawer_menu_trash), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The inherited viewModel field is filled before super.onCreate, so any setup done in that
        // call sees the trash view model.
        viewModel = ViewModelProvider(this, explorerViewModelFactory).get(TrashViewModel::class.java)
        // Keeps a typed reference, so trash-only methods can be called without casting each time.
        trashViewModel = viewModel as TrashViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cloud_no_fab_fragment, container, false)

    override fun onResume() {
        super.onResume()
    }

    override fun onItemSelected() {
        super.onItemSelected()
        // Logs a screen view with the current file view mode each time this screen is selected.
        analyticsHelper.logScreenViewEvent(trashViewModel.fileViewMode)
    }

    override fun getEmptyMessage() = SimpleEmptyMessage(
        R.string.cloud_empty_state_trash_title,
        R.string.cloud_empty_state_trash_subtitle,
        R.raw.cloud_empty_state_trash
    )

    override fun getNavigationTag(): String = TAG

    /**
     * The title is set in onAttach from the trash string, so the base class is told not to update
     * it.
     */
    override val shouldUpdateAppBarTitle: Boolean = false

    override fun setMenuItemsVisibility(menu: Menu) {
        super.setMenuItemsVisibility(menu)
        // Only the trash screen exposes "empty trash". Search is turned off here.
        menu.findItem(R.id.menu_empty_trash).isVisible = true
        menu.findItem(R.id.menu_search).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_empty_trash -> {
                // The dialog only asks the user. Its result reaches TrashViewModel through the
                // container events filtered by this tag, and the trash is emptied there.
                val dialog = ConfirmationDialogFragment.newInstance(
                    title = resources.getString(R.string.cloud_confirm_trash_delete_title),
                    message = resources.getString(R.string.cloud_confirm_trash_delete_message),
                    positiveText = resources.getString(R.string.cloud_alert_okay),
                    negativeText = resources.getString(R.string.cloud_alert_abort),
                    tag = TrashViewModel.EXPLORER_EMPTY_TRASH_CONFIRMATION_EVENT_TAG
                )
                dialog.show(childFragmentManager, TAG)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                // Deletes from action mode pass the selected set but leave the selection
                // untouched.
                trashViewModel.onActionDeleteFromTrash(selectionTracker.selectedResources)
                true
            }
            else -> super.onMenuItemClick(item)
        }
    }

    override fun onItemMenuOptionClicked(itemId: Int): Boolean =
        when (itemId) {
            R.id.menu_delete -> {
                // The selected set is handed over before clearSelection runs, so the view model
                // receives the resources rather than an emptied selection.
                trashViewModel.onActionDeleteFromTrash(selectionTracker.selectedResources)
                selectionTracker.clearSelection()
                true
            }
            else -> super.onItemMenuOptionClicked(itemId)
        }

    override fun onItemReselected() {
        // Skips scrolling when the list is not ready yet, for example when it is reselected before
        // the view exists.
        if (isRecyclerViewUnprepared()) return
        recyclerView.smoothScrollToPosition(0)
    }

    override fun observeViewModelState() {
        super.observeViewModelState()
        // Uses viewLifecycleOwner so the observer goes away with the view. View mode and sort
        // order are applied before the content, so items are drawn with the current settings.
        viewModel.folderContentLiveData.observe(viewLifecycleOwner, { folderContentState: FolderContentState ->
            Timber.i("trash: observe: folder content state: $folderContentState")
            updateFileViewMode(folderContentState.viewMode)
            updateSortMode(folderContentState.sortOrder)
            updateFolderContentState(folderContentState)
        })
    }

    override val mediaLaunchSource get() = MediaBrowserActivity.MediaLaunchSource.TRASH

    companion object {
        const val TAG = "TrashFragment"
    }
}
