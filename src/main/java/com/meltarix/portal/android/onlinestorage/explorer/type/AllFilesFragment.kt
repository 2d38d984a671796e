/*
 * Runs the "all files" screen of the online-storage explorer on top of ExplorerFragment. onCreate
 * swaps an AllFilesViewModel into the base view model slot, connects the PCL, photo and scan flows
 * to it, and only then calls super.onCreate. The view model's folder content, PCL messages and
 * spotlight requests come back through LiveData observers tied to the view lifecycle. The create
 * FAB opens a bottom sheet of create actions, and the quick-share FAB shows only while exactly one
 * item is selected. Sharing can be started from the toolbar, the item menu, action mode or that
 * FAB, and all of these lead to createShare or showShareDetails.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclActionCallback
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.Rect
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity
import com.meltarix.portal.android.onlinestorage.scan.ScanIntentLauncher
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay
import com.meltarix.portal.android.onlinestorage.ui.common.EmptyScreenStateDefaults
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import javax.inject.Inject

import timber.log.Timber

class AllFilesFragment :
    ExplorerFragment(),
    Tagable,
    ActionBottomSheetDialogFragment.OnEntryClickListener,
    PCLActionExecutorProvider,
    SpotlightOverlay.Callback {
    /**
     * False because onAttach sets the top app bar title to the all-data string itself.
     */
    override val shouldUpdateAppBarTitle = false

    private lateinit var fabCreateResource: FloatingActionButton
    private lateinit var fabQuickShare: FloatingActionButton
    private lateinit var pclItemView: PCLItemView
    private lateinit var allFilesViewModel: AllFilesViewModel
    /**
     * Orientation from the saved state, or the current one on a first creation.
     * isResumedWithoutOrientationChange compares it with the live orientation so the PCL display
     * can tell a rotation happened.
     */
    private var lastKnownOrientation = 0
    override fun getNavigationTag(): String = TAG

    @Inject
    internal lateinit var photoIntentLauncher: PhotoIntentLauncher

    @Inject
    internal lateinit var pclDisplayer: PclDisplayer

    @Inject
    internal lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor

    @Inject
    internal lateinit var scanIntentLauncher: ScanIntentLauncher

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before onCreate, because onCreate uses the PCL executor
        // and both intent launchers straight away.
        ComponentProvider.getApplicationComponent().inject(this)
        setTopAppBarState(getString(R.string.cloud_drawer_all_data), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // the base fragment keeps the same view model under its general type
        super.viewModel = ViewModelProvider(this, explorerViewModelFactory)[AllFilesViewModel::class.java]
        // The cast holds because the provider call above asked for an AllFilesViewModel, and both
        // fields now point at the same instance.
        allFilesViewModel = super.viewModel as AllFilesViewModel
        // A restored value wins. For example, a save in portrait (1) followed by a restore in
        // landscape (2) keeps 1, so isResumedWithoutOrientationChange becomes false. Without saved
        // state the current orientation is used, and the first PCL display counts as unchanged.
        lastKnownOrientation = if (savedInstanceState != null && savedInstanceState.containsKey(LAST_KNOWN_ORIENTATION)) {
            savedInstanceState.getInt(LAST_KNOWN_ORIENTATION)
        } else {
            resources.configuration.orientation
        }

        onlineStoragePclActionExecutor.setupIap(this, childFragmentManager)
        // PCL button clicks and closes are forwarded to the view model, which owns the PCL state
        // that pclMessageLiveData later emits.
        onlineStoragePclActionExecutor.setPclActionCallback(object : PclActionCallback {
            override fun onPclActionClicked(pclMessage: PCLMessage) {
                allFilesViewModel.onPclPositiveActionClick(pclMessage)
            }

            override fun onPclClosed(pclMessage: PCLMessage) {
                allFilesViewModel.onPclClosed(pclMessage)
            }
        })

        // A photo taken in the photo flow is wrapped in a one-element list and uploaded into the
        // current folder through the view model.
        photoIntentLauncher.setupLauncher(this) {
            allFilesViewModel.uploadSelectedFiles(listOf(it))
        }
        scanIntentLauncher.let {
            // The inner it is the scanned result and shadows the launcher. The success event is
            // logged before the upload starts.
            it.setupLauncher(this) {
                analytics.logEvent(TrackerSection.SCAN_DOCUMENT_SUCCESSFUL)
                allFilesViewModel.uploadSelectedFiles(listOf(it))
            }
        }

        // The base onCreate runs only after the view model, PCL callback and launchers are in
        // place.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Quota is requested each time the view is recreated, before the layout is inflated.
        allFilesViewModel.loadQuotaForSelectedAccount()
        return inflater.inflate(R.layout.cloud_fragment_resource_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindView(view)
        setupFabClickListeners()
        applyInsets()
    }

    private fun applyInsets() {
        val endMarginDefault = resources.getDimensionPixelSize(R.dimen.cloud_fab_margin_right)
        val bottomMarginDefault = resources.getDimensionPixelSize(R.dimen.cloud_fab_margin_bottom)
        // Both FABs get the same default end and bottom margins plus the navigation-bar and
        // display-cutout insets, so they stay clear of system bars.
        fabCreateResource.setMarginInsetUpdateListener(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout(),
            spacer = Rect(right = endMarginDefault, bottom = bottomMarginDefault)
        )
        fabQuickShare.setMarginInsetUpdateListener(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout(),
            spacer = Rect(right = endMarginDefault, bottom = bottomMarginDefault)
        )
    }

    override fun onStart() {
        super.onStart()
        // Both requests repeat on every start. Their results arrive through pclMessageLiveData and
        // spotlightShow, which observeViewModelState binds.
        allFilesViewModel.requestPcl()
        allFilesViewModel.maybeShowAllFilesSpotlight()
    }

    private fun bindView(view: View) {
        pclItemView = view.findViewById(R.id.pcl_item_view)
        fabQuickShare = view.findViewById(R.id.fab_quick_share)
        fabCreateResource = view.findViewById(R.id.fab)
    }

    override fun observeViewModelState() {
        super.observeViewModelState()

        // Bound to viewLifecycleOwner, so these observers go away with the view. The view and sort
        // modes are applied before the content, so the content is shown in its new mode.
        allFilesViewModel.folderContentLiveData.observe(viewLifecycleOwner) { folderContentState: FolderContentState ->
            Timber.i("all files: observe: folder content state: $folderContentState")
            updateFileViewMode(folderContentState.viewMode)
            updateSortMode(folderContentState.sortOrder)
            updateFolderContentState(folderContentState)
        }
        allFilesViewModel.pclMessageLiveData.observe(viewLifecycleOwner) {
            displayPcl(it)
        }
        allFilesViewModel.spotlightShow.observe(viewLifecycleOwner) {
            // The tag must match the one dismissSpotlightIfAny looks up in onStop.
            SpotlightOverlay.newInstance(it).show(childFragmentManager, "SpotlightOverlay")
        }
    }

    /**
     * At the root with auto backup on, a plain empty screen is shown. At the root with auto backup
     * off, a photo-backup prompt is shown whose button logs the tap and opens the auto-upload
     * settings. Other folders use the base message.
     */
    override fun getEmptyMessage(): EmptyMessage =
        if (allFilesViewModel.isRoot) {
            if (allFilesViewModel.isAutoBackupEnabled) {
                ComposableEmptyMessage(
                    EmptyScreenStateDefaults.simple(R.string.cloud_empty_simple_all_files_title)
                )
            } else {
                ComposableEmptyMessage(
                    EmptyScreenStateDefaults.photoBackup(
                        onCtaClick = {
                            allFilesViewModel.trackEmptyScreenCtaTapEvent()
                            startActivity(AutoUploadPreferenceActivity.getIntent(requireContext(), null))
                        },
                        titleRes = R.string.cloud_empty_simple_all_files_title
                    )
                )
            }
        } else {
            super.getEmptyMessage()
        }

    override fun showEmptyScreen() {
        super.showEmptyScreen()
        // This builds the message again. Both root branches are ComposableEmptyMessage, so
        // exposure is always tracked at the root. In subfolders it depends on the type the base
        // returns.
        if (getEmptyMessage() is ComposableEmptyMessage) {
            allFilesViewModel.trackEmptyScreenExposeEvent()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentOrientation = resources.configuration.orientation
        // Read back in onCreate under the same key.
        outState.putInt(LAST_KNOWN_ORIENTATION, currentOrientation)
    }

    override fun setMenuItemsVisibility(menu: Menu) {
        super.setMenuItemsVisibility(menu)
        menu.findItem(R.id.menu_search).isVisible = true
        val createShareMenuItem = menu.findItem(R.id.menu_create_share)
        val editShareMenuItem = menu.findItem(R.id.menu_edit_share)
        // Shows create-share or edit-share for the open folder, based on the view model's current
        // resource.
        prepareShareMenuItems(createShareMenuItem, editShareMenuItem)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the three items handled here; anything else falls through to the base.
        when (item.itemId) {
            R.id.menu_search -> {
                allFilesViewModel.startSearch()
            }

            R.id.menu_create_share -> {
                createShare(allFilesViewModel.currentResource)
            }

            R.id.menu_edit_share -> {
                showShareDetails(allFilesViewModel.currentResource)
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a failed share-picker result for this screen's request code shows the snackbar.
        // Every other result goes to the base.
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == SharingPickerActivity.RESULT_FAILED) {
            cloudSnackbar.show(
                SnackbarModel.Builder()
                    .view(requireView())
                    .text(R.string.cloud_quick_share_failed)
                    .build()
            )
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClickBottomSheet(@IdRes viewId: Int) {
        // Each known ID starts its flow. The bottom sheet is then removed for any ID, even one not
        // listed.
        when (viewId) {
            R.id.menu_scan_document -> {
                analytics.logEvent(TrackerSection.SCAN_DOCUMENT_CLICKED)
                // The lambda shows the scan-failed snackbar; a successful scan is handled by the
                // launcher set up in onCreate.
                scanIntentLauncher.startScan(this) {
                    cloudSnackbar.show(
                        SnackbarModel.Builder()
                            .view(requireView())
                            .text(R.string.cloud_error_document_scan_failed)
                            .build()
                    )
                }
            }

            R.id.menu_import_document ->
                allFilesViewModel.openFileUploadPicker()

            R.id.menu_new_folder ->
                allFilesViewModel.startCreateFolder()

            R.id.menu_take_photo ->
                photoIntentLauncher.startPhotoFlow(this)
        }
        showHideBottomSheetDialog(false)
    }

    override fun getPCLActionExecutor(): OnlineStoragePclActionExecutor {
        return onlineStoragePclActionExecutor
    }

    override fun onItemMenuOptionClicked(itemId: Int): Boolean {
        when (itemId) {
            R.id.menu_create_share -> {
                // selectedResource must be non-null here or the !! throws. Creating a share ends
                // action mode, while editing only clears the selection.
                createShare(selectionTracker.selectedResource!!)
                filesActionMode.finishActionMode()
            }

            R.id.menu_edit_share -> {
                showShareDetails(selectionTracker.selectedResource!!)
                selectionTracker.clearSelection()
            }

            else -> super.onItemMenuOptionClicked(itemId)
        }
        return true
    }

    override fun prepareItemMenuVisibility(menu: Menu, isItemShared: Boolean) {
        super.prepareItemMenuVisibility(menu, isItemShared)
        // Exactly one of the two share entries is visible, chosen by whether the item is already
        // shared.
        menu.findItem(R.id.menu_create_share).isVisible = !isItemShared
        menu.findItem(R.id.menu_edit_share).isVisible = isItemShared
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_create_share -> {
                createShare(selectionTracker.selectedResource!!)
                filesActionMode.finishActionMode()
            }

            R.id.action_edit_share -> {
                showShareDetails(selectionTracker.selectedResource!!)
            }

            else -> return super.onMenuItemClick(item)
        }
        return true
    }

    override fun onStartActionMode() {
        super.onStartActionMode()
        fabCreateResource.hide()
    }

    override fun onFinishActionMode(inActionMode: Boolean) {
        super.onFinishActionMode(inActionMode)
        fabCreateResource.show()
        fabQuickShare.hide()
    }

    override fun onSelectionChanged() {
        super.onSelectionChanged()
        // The quick-share FAB is shown only for exactly one selected resource. With 0 or 2
        // selected it hides. The isOrWillBe checks skip calls when the FAB is already showing or
        // hiding, or is animating toward that state.
        when (selectionTracker.selectedResourcesCount) {
            1 -> if (fabQuickShare.isOrWillBeHidden) {
                fabQuickShare.show()
            }
            else -> if (fabQuickShare.isOrWillBeShown) {
                fabQuickShare.hide()
            }
        }
    }

    override fun onItemSelected() {
        super.onItemSelected()
        allFilesViewModel.trackScreenViewEvent()
    }

    override fun onItemReselected() {
        // Reselecting the tab scrolls the list back to the top, but not before the recycler view
        // is ready.
        if (isRecyclerViewUnprepared()) {
            return
        }
        recyclerView.smoothScrollToPosition(0)
    }

    private fun setupFabClickListeners() {
        fabCreateResource.setOnClickListener { showHideBottomSheetDialog(true) }
        // The !! relies on onSelectionChanged showing this FAB only when exactly one resource is
        // selected.
        fabQuickShare.setOnClickListener { createShare(selectionTracker.selectedResource!!) }
    }

    private fun showHideBottomSheetDialog(shouldShowDialog: Boolean) {
        // Showing always creates a new sheet under the shared tag. Hiding finds the sheet by that
        // tag and removes it, and does nothing if none is attached.
        if (shouldShowDialog) {
            ActionBottomSheetDialogFragment
                .newInstance(ActionBottomSheetMode.FILES)
                .show(childFragmentManager, ActionBottomSheetDialogFragment.TAG)
        } else {
            val fragment = childFragmentManager.findFragmentByTag(ActionBottomSheetDialogFragment.TAG)
            if (fragment != null) {
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
    }

    private fun showShareDetails(resource: Resource) {
        analytics.logEvent(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
        // The detail screen opens only when the connection check returns true. The click event is
        // logged either way.
        if (allFilesViewModel.performConnectionStateCheckAndShowSnackbar()) {
            ShareDetailActivity.startShareDetailActivity(context, resource)
        }
    }

    private fun createShare(resource: Resource) {
        analytics.logEvent(TrackerSection.CREATE_SHARE_CLICKED)
        // The view mode is mapped to the analytics screen reported to the picker: list gives LIST
        // and grid gives GALLERY.
        val openedFrom: FileOpenScreen = when (allFilesViewModel.fileViewMode) {
            FileViewMode.LIST -> FileOpenScreen.LIST
            FileViewMode.GRID -> FileOpenScreen.GALLERY
        }
        // The request code is checked again in onActivityResult to catch a picker failure.
        SharingPickerActivity.start(this, resource, openedFrom, REQUEST_CODE_SHARE_DIALOG)
    }

    private fun prepareShareMenuItems(createShare: MenuItem, editShare: MenuItem) {
        // At the root both items are hidden. Elsewhere exactly one is visible, depending on
        // whether the open folder is already shared.
        createShare.isVisible = !allFilesViewModel.isRoot && !allFilesViewModel.currentResource.isShared
        editShare.isVisible = !allFilesViewModel.isRoot && allFilesViewModel.currentResource.isShared
    }

    private fun displayPcl(pclMessage: PCLMessage?) {
        // The view model is told the PCL was shown before it is displayed. A null message hides
        // the PCL view.
        if (pclMessage != null) {
            allFilesViewModel.onPclShown(pclMessage)
            pclDisplayer.displayPcl(
                pclMessage,
                getPCLActionExecutor(),
                childFragmentManager,
                pclItemView,
                isResumedWithoutOrientationChange,
                pclItemView.context.resolveColorAttribute(R.attr.colorToolbar)
            )
        } else {
            pclItemView.hide()
        }
    }

    /**
     * True while the orientation matches the one recorded at creation or restored from saved
     * state.
     */
    private val isResumedWithoutOrientationChange: Boolean
        get() = lastKnownOrientation == resources.configuration.orientation

    override fun onStop() {
        super.onStop()
        // Removes any spotlight overlay when the screen stops, so it doesn't come back on the next
        // start.
        dismissSpotlightIfAny()
    }

    /**
     * Any spotlight tap opens the create bottom sheet, whichever spotlight it was.
     */
    override fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight) {
        showHideBottomSheetDialog(true)
    }

    private fun dismissSpotlightIfAny() {
        // The safe cast gives null when no overlay with that tag exists. Dismissing while allowing
        // state loss avoids an exception if state has already been saved by this point in onStop.
        val fragment = (childFragmentManager.findFragmentByTag("SpotlightOverlay") as? SpotlightOverlay)
        fragment?.dismissAllowingStateLoss()
    }

    companion object {
        private const val EMPTY_ALL_FILES_TRACKING_CAMPAIGN = "emptyState_AllFiles"
        /**
         * The share picker is started with this code, and onActivityResult matches on it.
         */
        private const val REQUEST_CODE_SHARE_DIALOG = 112

        /**
         * Bundle key for the orientation saved in onSaveInstanceState.
         */
        private const val LAST_KNOWN_ORIENTATION = "LAST_KNOWN_ORIENTATION"
        /**
         * Returned by getNavigationTag to identify this screen.
         */
        const val TAG = "AllFilesFragment"
    }
}
