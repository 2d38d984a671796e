/*
 * Shows search results for stored resources under one folder id, which comes from the arguments,
 * and sends each query change, each submit and each resume to SearchViewModel.search with that id.
 * The view model answers through LiveData observed in initializeLiveData, and the fragment reacts
 * by filling the adapter, switching between the list and the empty-state view, showing snackbars
 * or starting other activities. A selection tracker sits on the RecyclerView, and FilesActionMode
 * turns a selection into an action mode whose menu clicks return to onMenuItemClick and become
 * view-model calls. onCreateView has to build the list, selection tracker and action mode before
 * restoreState, and has to create the view model before the observers and the search view are set
 * up. Scroll position, selection and search phrase are carried across recreation in the
 * saved-state bundle.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxRect
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.search.ActionbarSearchViewSetup
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Serves as the query listener of the action-bar search view, as the callback and action source
 * for FilesActionMode, and as the click handler for infected-file prompts.
 */
class SearchFragment : Fragment(),
    SearchView.OnQueryTextListener,
    FilesActionMode.Callback,
    FilesActionMode.Action,
    MalwareActionClickListener {

    private lateinit var fragmentRoot: CoordinatorLayout
    /**
     * Folder id that scopes every search and the query hint; onCreate reads it from the arguments
     * and fails at once if it is missing.
     */
    private lateinit var resourceId: String
    private lateinit var adapter: ResourceAdapter
    private lateinit var selectionTracker: ExplorerSelectionTracker
    private lateinit var filesActionMode: FilesActionMode<Resource>
    private lateinit var connectionChecker: InternetConnectionChecker

    /**
     * Set by initSearchView; stays null until then, and showHint does nothing while it is null.
     */
    private var searchView: EditText? = null

    private lateinit var searchViewModel: SearchViewModel
    private lateinit var scrollbar: FastScroller
    private lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyStateViewManager: EmptyStateViewManager
    private lateinit var listGlideRequestBuilderProvider: ListGlideRequestBuilderProvider
    /**
     * Last query text. It starts empty, is written to and read back from the saved state, and is
     * searched again on every onResume.
     */
    private var searchPhrase = ""
    /**
     * Position read back from saved state. scrollListToCorrectPosition uses it for the first
     * result list that arrives and then clears it, so later results start at the top.
     */
    private var restoredScrollPosition: ScrollPosition? = null

    private val disposables = CompositeDisposable()
    private lateinit var fabQuickShare: FloatingActionButton

    @Inject
    internal lateinit var searchViewModelFactory: SearchViewModelFactory

    @Inject
    internal lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var androidPermissions: AndroidPermissions

    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    internal lateinit var hostApi: HostApi

    @Inject
    internal lateinit var resourceOpener: ResourceOpener

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. Call
     * this only after the adapter, selection tracker and searchViewModel exist. A null loading
     * state would throw at the `!!`.
     */
    private fun initializeLiveData() {
        searchViewModel
            .loadingState.observe(
                viewLifecycleOwner
            ) { loadingState -> setListState(loadingState!!) }
        searchViewModel
            .error.observe(
                viewLifecycleOwner
            ) { e ->
                exceptionHelper.handleException(
                    activity as Activity,
                    fragmentRoot,
                    e,
                    childFragmentManager
                )
            }
        searchViewModel
            .resources.observe(
                viewLifecycleOwner
            ) { list ->
                if (list != null) {
                    // The list is assigned before scrolling so that a restored position points at
                    // rows that exist. Each later list resets the scroll to the top.
                    adapter.list = list
                    scrollListToCorrectPosition()

                    // The results event is logged only for a non-empty list. An empty list still
                    // replaces the adapter contents.
                    if (list.isNotEmpty()) {
                        analytics.logEvent(TrackerSection.SEARCH_ACTIVITY_RESULTS_EVENT)
                    }
                }
            }
        searchViewModel
            .queryHint.observe(
                viewLifecycleOwner
            ) { hint -> showHint(hint) }
        searchViewModel
            .renameError.observe(
                viewLifecycleOwner
            ) { error -> showRenameError(error) }
        searchViewModel
            .renameDialog.observe(
                viewLifecycleOwner
            ) { resource ->
                ResourceNameDialogFragment
                    .newRenameInstance(
                        requireContext(),
                        resource!!,
                        "search"
                    ).show(
                        childFragmentManager,
                        "ResourceNameDialogFragment"
                    )
            }
        searchViewModel
            .copyActivity.observe(
                viewLifecycleOwner
            ) { resources ->
                TargetOperationActivity
                    .startActivityForCopy(
                        this,
                        resources,
                        null,
                        true
                    )
            }
        searchViewModel
            .moveActivity.observe(
                viewLifecycleOwner
            ) { resources -> TargetOperationActivity.startActivityForMove(this, resources, null) }
        searchViewModel
            .startShareDetailsActivity.observe(
                viewLifecycleOwner
            ) { resource ->
                if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
                    ShareDetailActivity
                        .startShareDetailActivity(
                            context,
                            resource
                        )
                }
            }
        // The emitted value is ignored: quickShare shares whatever the selection tracker reports
        // as the single selected resource.
        searchViewModel
            .startShareDialog.observe(
                viewLifecycleOwner
            ) { quickShare() }
        // Opens the resource's parent folder with an empty title and passes the resource's own id
        // as the last argument. The plain resourceBrowserActivity event below opens the resource
        // itself, using its name.
        searchViewModel
            .resourceBrowserWithScrollingActivity.observe(
                viewLifecycleOwner
            ) { resource ->
                ResourceBrowserActivity
                    .startActivity(
                        activity,
                        resource.parentResourceId,
                        "",
                        resource.resourceId
                    )
            }
        searchViewModel
            .resourceBrowserActivity.observe(
                viewLifecycleOwner
            ) { resource ->
                ResourceBrowserActivity
                    .startActivity(
                        activity,
                        resource.resourceId,
                        resource.name
                    )
            }
        // Content that is null, or that getContentIfNotHandled does not return, is skipped.
        // Otherwise ResourceOpener opens the file, using the thumbnail dimension converted to
        // pixels.
        searchViewModel
            .viewFile.observe(
                viewLifecycleOwner
            ) { resourceEvent ->
                resourceEvent
                    ?.getContentIfNotHandled()
                    ?.let { resource ->
                        resourceOpener
                            .handle(
                                resource,
                                requireActivity(),
                                resources.getDimensionPixelSize(imageSize),
                                MediaBrowserActivity.MediaLaunchSource.RESOURCES,
                                childFragmentManager,
                                requireView()
                            )
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent().inject(this)

        // Fails with a NullPointerException unless the fragment was built through newInstance or
        // given the same key.
        resourceId = requireArguments().getString(RESOURCE_ID_KEY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cloud_fragment_search, container, false)

        emptyStateViewManager = EmptyStateViewManager(view)

        connectionChecker = InternetConnectionChecker(view)

        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        scrollbar = view.findViewById(R.id.fastscroll)
        fragmentRoot = view.findViewById(R.id.container_layout)
        fabQuickShare = view.findViewById(R.id.fab_quick_share)
        fabQuickShare.setOnClickListener { quickShare() }

        // Inset listeners are attached right after the views are looked up, so they already apply
        // to the first layout.
        applyInsetsToViewsCorrectly()

        initializeList()
        // restoreState touches selectionTracker and filesActionMode, so it has to run after
        // initializeList, which creates both.
        restoreState(savedInstanceState)
        searchViewModel = ViewModelProvider(
            this,
            searchViewModelFactory
        )
            .get(SearchViewModel::class.java)
        // Observers are registered before subscribeToSearch and initSearchView, so the hint and
        // results that those calls trigger have a listener.
        initializeLiveData()
        searchViewModel.subscribeToSearch()
        initSearchView()

        return view
    }

    private fun applyInsetsToViewsCorrectly() {
        // Combines navigation-bar and display-cutout insets, so content avoids both system bars
        // and notches.
        val typeMask = WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()
        recyclerView
            .setPaddingInsetUpdateListener(typeMask)
        // The fast scroller takes the insets as margin on its bottom and right sides only, and
        // consumes them.
        scrollbar
            .setMarginInsetUpdateListener(
                typeMask,
                InsetsSides.Bottom + InsetsSides.Right,
                shouldConsumeInsets = true
            )
        val marginRightFab = resources.getDimensionPixelSize(R.dimen.cloud_fab_margin_right)
        val marginBottomFab = resources.getDimensionPixelSize(R.dimen.cloud_fab_margin_bottom)
        // The FAB's configured right and bottom margins are passed as the spacer together with the
        // inset mask, and the insets are consumed here.
        fabQuickShare
            .setMarginInsetUpdateListener(
                typeMask,
                spacer = AmxRect.create(right = marginRightFab, bottom = marginBottomFab),
                shouldConsumeInsets = true
            )
    }

    /**
     * The share-click event is logged every time, but the picker opens only when
     * selectionTracker.selectedResource is non-null.
     */
    private fun quickShare() {
        analytics.logEvent(TrackerSection.CREATE_SHARE_CLICKED)
        selectionTracker
            .selectedResource?.let { resource ->
                showSharingPickerActivity(resource)
            }
    }

    /**
     * The action mode is finished right after the picker launches, which leaves the selection UI.
     */
    private fun showSharingPickerActivity(resource: Resource) {
        SharingPickerActivity.start(this, resource, FileOpenScreen.SEARCH, REQUEST_CODE_SHARE_DIALOG)
        filesActionMode.finishActionMode()
    }

    /**
     * The search view starts with empty text and this fragment as its listener. The hint arrives
     * later through the queryHint LiveData once setQueryHint has run.
     */
    private fun initSearchView() {
        searchView = ActionbarSearchViewSetup.setupSearchView(requireActivity(), this, "")
        searchViewModel.setQueryHint(resourceId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5 is the result code reported by the sharing picker when quick share failed
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == SharingPickerActivity.RESULT_FAILED) {
            ColoredSnackbar
                .make(
                    requireView(),
                    getString(R.string.cloud_quick_share_failed),
                    Snackbar.LENGTH_LONG
                ).show()
        }
    }

    /**
     * Records the first visible row and how far its top sits from the padded top edge. Example:
     * first visible row 12 with child top -14 and paddingTop 16 gives ScrollPosition(12, -30),
     * which scrollToPositionWithOffset replays exactly. An empty list gives offset 0; a non-linear
     * layout manager gives null.
     */
    private fun getScrollPosition(): ScrollPosition? {
        var position: ScrollPosition? = null
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            var offset = 0
            val view = recyclerView.getChildAt(0)
            val firstPosition = layoutManager.findFirstVisibleItemPosition()

            if (view != null) {
                offset = view.top - recyclerView.paddingTop
            }

            position = ScrollPosition(firstPosition, offset)
        }

        return position
    }

    /**
     * Builds the adapter, selection tracker, action mode and fast scroller in the order they
     * depend on each other. Thumbnails use the file-thumb dimension, and the device performance
     * flag is passed to the thumbnail provider.
     */
    private fun initializeList() {
        listGlideRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_list_gray_background,
            imageSize,
            R.dimen.cloud_listitem_grid_radius,
            devicePerformanceIndicator.isHighPerformingDevice
        )

        // The checker reads the lateinit selectionTracker when it is called, not when it is
        // created. The adapter may receive it before setupSelectionTracker runs, but it must not
        // be queried before then.
        val selectionChecker = object : SelectionChecker<Resource> {
            override fun isSelected(item: Resource): Boolean {
                return selectionTracker.isSelected(item)
            }

            override fun isInSelectionMode(): Boolean {
                return selectionTracker.hasSelection()
            }
        }
        adapter = ResourceAdapter(requireActivity(), selectionChecker)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        adapter.setThumbnailRequestBuilderProvider(listGlideRequestBuilderProvider)
        adapter.setViewHolderCreator(ListItemViewHolderCreator())

        setupSelectionTracker()
        // The activity is supplied through a lambda, so the action mode always gets the fragment's
        // current activity, which may be null after detach.
        filesActionMode = FilesActionMode(
            FilesActionMode.ActivityProvider { activity },
            selectionTracker,
            analytics,
            callback = this,
            action = this
        )
        // Starts listening for selection changes, which reach this fragment through
        // onSelectionChanged and onStartActionMode.
        filesActionMode.initializeActionModeListener()

        val viewProvider = CustomScrollerViewProvider(
            null,
            R.layout.cloud_resource_list_scroll_bubble_view_big
        )
        scrollbar
            .setViewProvider(
                viewProvider
            )
        scrollbar.setRecyclerView(recyclerView)
        // The cast depends on the LinearLayoutManager set a few lines above; any other layout
        // manager would throw here.
        scrollbar
            .setLinearLayoutManager(
                recyclerView
                    .layoutManager as LinearLayoutManager
            )
    }

    /**
     * The fragment tag serves as the selection id, so the fragment has to be added with a tag or
     * checkNotNull throws. Keys come from the adapter and are stored as strings, which lets the
     * selection be saved to the bundle.
     */
    private fun setupSelectionTracker() {
        val selectionTracker = SelectionTracker.Builder(
            checkNotNull(tag),
            recyclerView,
            ExplorerItemKeyProvider(adapter),
            SelectionItemDetailsLookup(
                recyclerView
            ),
            StorageStrategy.createStringStorage()
        ).build()
        this.selectionTracker = ExplorerSelectionTracker(
            selectionTracker,
            adapter,
            recyclerView
        )
    }

    /**
     * Restores the scroll target first, then the selection, and then updates the action mode so it
     * reappears for a restored selection. The search phrase is searched again only in onResume.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_SCROLL_POSITION)) {
                restoredScrollPosition =
                    savedInstanceState.getParcelable(KEY_SCROLL_POSITION)
            }

            // Runs whenever a bundle exists, even if it holds no selection entry.
            selectionTracker.onRestoreInstanceState(savedInstanceState)
            filesActionMode.updateActionMode()

            if (savedInstanceState.containsKey(SEARCH_PHRASE_KEY)) {
                searchPhrase = savedInstanceState.getString(SEARCH_PHRASE_KEY, "")
            }
        }
    }

    /**
     * A dimension resource id, not a pixel value. Callers either hand it to the thumbnail provider
     * or convert it with getDimensionPixelSize.
     */
    private val imageSize: Int
        get() = R.dimen.cloud_file_thumb_size

    /**
     * Uses the restored position once and then clears it; otherwise it jumps to the top, so each
     * new result set starts at row 0.
     */
    private fun scrollListToCorrectPosition() {
        if (restoredScrollPosition != null) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            linearLayoutManager.scrollToPositionWithOffset(
                restoredScrollPosition!!.position,
                restoredScrollPosition!!.offset
            )
            restoredScrollPosition = null
        } else {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * "/" selects the all-files hint. Any other value is formatted into the scoped hint. A null
     * hint, or a search view not yet set up, leaves the hint unchanged.
     */
    private fun showHint(it: String?) {
        val searchXml = searchView
        if (it != null && searchXml != null) {
            if (it == "/") {
                searchXml.hint = getString(R.string.cloud_search_hint_all_files)
            } else {
                searchXml.hint = getString(
                    R.string.cloud_search_hint,
                    it
                )
            }
        }
    }

    /**
     * The three known name errors each show a snackbar on the root layout. Null or any other value
     * is only logged.
     */
    private fun showRenameError(it: ResourceNameError?) {
        when (it) {
            ResourceNameError.NAME_IS_EMPTY ->
                cloudSnackbar
                    .show(
                        fragmentRoot,
                        R.string.cloud_error_empty_name_not_allowed
                    )
            ResourceNameError.NAME_NOT_VALID ->
                cloudSnackbar
                    .show(
                        fragmentRoot,
                        R.string.cloud_name_not_valid
                    )
            ResourceNameError.NAME_TOO_LONG ->
                cloudSnackbar
                    .show(
                        fragmentRoot,
                        R.string.cloud_name_too_long
                    )
            else -> Timber.e("Unknown error type: %s", it)
        }
    }

    /**
     * The list is shown when loading is DONE, or while LOADING if the adapter already has rows, so
     * a refresh keeps the old results visible. Example: LOADING with 5 rows shows the list and
     * spinner; LOADING with 0 rows shows the empty view with loading text; EMPTY shows the
     * animated no-results view. The refresh spinner runs only while LOADING.
     */
    private fun setListState(it: LoadingState) {
        val isSynced = it is LoadingState.DONE
        val displayDataAnyway = (it is LoadingState.LOADING) && adapter.itemCount > 0
        val displayData = isSynced || displayDataAnyway

        if (!displayData) {
            if (it == LoadingState.EMPTY) {
                emptyStateViewManager
                    .showState(
                        getEmptyStateText(it),
                        emptyStateAnimation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_search)
                    )
            } else {
                emptyStateViewManager
                    .showState(
                        getEmptyStateText(it)
                    )
            }
        }

        emptyStateViewManager.setVisible(!displayData)
        recyclerView.visibility = if (displayData) View.VISIBLE else View.GONE
        swipeRefreshView.setRefreshing(it is LoadingState.LOADING)
    }

    /**
     * Error states get the failure text and LOADING the loading text (reached only while the
     * adapter is empty). EMPTY gets the no-results text, and every other state falls back to the
     * empty-search text.
     */
    private fun getEmptyStateText(currentState: LoadingState): Int {
        return when {
            currentState is LoadingState.Error -> {
                R.string.cloud_content_load_failure
            }
            currentState is LoadingState.LOADING -> {
                R.string.cloud_txt_loading
            }
            currentState == LoadingState.EMPTY -> {
                R.string.cloud_search_no_results
            }
            else -> {
                R.string.cloud_search_empty_string
            }
        }
    }

    /**
     * Each click is logged as a breadcrumb first. Actions that need one resource use checkNotNull
     * on selectedResource and throw if the menu offers them without a single selection. Unknown
     * ids return false so the click is not consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("MenuItemClick: " + item.title, "action"))
        return when (item.itemId) {
            R.id.action_copy -> {
                analytics.logEvent(TrackerSection.ITEM_COPY)
                searchViewModel.openCopyActivity(selectionTracker.getSelectedResources())
                true
            }
            R.id.action_move -> {
                analytics.logEvent(TrackerSection.ITEM_MOVE)
                searchViewModel.openMoveActivity(selectionTracker.getSelectedResources())
                true
            }
            R.id.action_move_to_trash -> {
                moveItemToTrash(selectionTracker.getSelectedResources())
                true
            }
            R.id.action_rename -> {
                analytics.logEvent(TrackerSection.ITEM_RENAME)
                searchViewModel
                    .openRenameDialog(
                        checkNotNull(selectionTracker.selectedResource)
                    )
                true
            }
            R.id.action_download -> {
                downloadSelectedFiles()
                true
            }
            // Goes through the view model; its startShareDialog emission calls quickShare, which
            // logs the click and opens the picker for the tracker's selected resource.
            R.id.action_create_share -> {
                searchViewModel
                    .openShareDialog(
                        checkNotNull(selectionTracker.selectedResource)
                    )
                true
            }
            R.id.action_edit_share -> {
                analytics.logEvent(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
                searchViewModel
                    .openShareDetails(
                        checkNotNull(selectionTracker.selectedResource)
                    )
                true
            }
            R.id.action_show_in_folder -> {
                searchViewModel
                    .openResourceBrowserActivity(
                        checkNotNull(selectionTracker.selectedResource)
                    )
                true
            }
            else -> {
                Timber.w(
                    "Wow! We have got a strange menu item clicked: %s" +
                        "  with id %s", item.title, item.itemId
                )
                false
            }
        }
    }

    /**
     * Hides the keyboard as soon as selection starts, so the action mode is not covered by the
     * keyboard.
     */
    override fun onStartActionMode() {
        dismissKeyboard()
    }

    private fun moveItemToTrash(resourcesSet: Set<Resource>) {
        analytics.logEvent(
            TrackerSection.ITEM_DELETE
        )
        searchViewModel.moveToTrash(resourcesSet)
    }

    /**
     * Moving focus to the list takes it away from the search field.
     */
    private fun dismissKeyboard() {
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
        recyclerView.requestFocus()
    }

    /**
     * With write permission, downloads the current selection and closes the action mode. Without
     * it, the permission is requested, and onRequestPermissionsResult finishes the download.
     */
    private fun downloadSelectedFiles() {
        if (androidPermissions.isWritePermissionGranted()) {
            searchViewModel.downloadFilesToDownloadFolder(selectionTracker.getSelectedResources())
            filesActionMode.finishActionMode()
        } else {
            requestWritePermission(REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER)
        }
    }

    /**
     * If a rationale should be shown, a snackbar explains it and asks again when tapped; otherwise
     * the system dialog opens directly.
     */
    private fun requestWritePermission(requestCode: Int) {
        val writePermission = AndroidPermissions.writePermission
        if (shouldShowRequestPermissionRationale(
                writePermission
            )
        ) {
            showWritePermissionRequestSnackbar(requestCode)
        } else {
            requestPermissions(arrayOf(writePermission), requestCode)
        }
    }

    /**
     * Only the download request code is handled. If the first result is a denial and the view
     * still exists, the user sees either the rationale snackbar again or a persistent snackbar
     * that opens app settings. Otherwise the download runs with the current selection, as in
     * downloadSelectedFiles.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (view != null) {
                    if (shouldShowRequestPermissionRationale(
                            AndroidPermissions.writePermission
                        )
                    ) {
                        showWritePermissionRequestSnackbar(requestCode)
                    } else {
                        cloudSnackbar
                            .show(
                                SnackbarModel.Builder()
                                    .view(fragmentRoot)
                                    .text(R.string.cloud_read_storage_permission_snackbar_goto_settings)
                                    .actionLabel(R.string.cloud_permission_application_settings)
                                    .onClickListener { v ->
                                        AndroidPermissions.openAppSettings(
                                            v.context
                                        )
                                    }
                                    .persistent(true)
                                    .build()
                            )
                    }
                }
            } else {
                searchViewModel.downloadFilesToDownloadFolder(selectionTracker.getSelectedResources())
                filesActionMode.finishActionMode()
            }
        }
    }

    /**
     * Tapping the snackbar repeats the permission request with the same request code, so the
     * result is routed back through onRequestPermissionsResult.
     */
    private fun showWritePermissionRequestSnackbar(requestCode: Int) {
        cloudSnackbar
            .show(
                SnackbarModel.Builder()
                    .view(fragmentRoot)
                    .text(R.string.cloud_download_manager_write_permission)
                    .onClickListener {
                        requestPermissions(
                            arrayOf(
                                AndroidPermissions.writePermission
                            ),
                            requestCode
                        )
                    }
                    .build()
            )
    }

    /**
     * The quick-share FAB is visible only while exactly one resource is selected. The state checks
     * keep a show or hide animation that is already running from being restarted.
     */
    override fun onSelectionChanged() {
        if (selectionTracker.selectedResourcesCount == 1) {
            if (fabQuickShare.isOrWillBeHidden) {
                fabQuickShare.show()
            }
        } else {
            if (fabQuickShare.isOrWillBeShown) {
                fabQuickShare.hide()
            }
        }
    }

    /**
     * Kept empty on purpose: closing the action mode needs no extra work in search.
     */
    override fun onFinishActionMode(inActionMode: Boolean) {
        // We don't need this function here
    }

    /**
     * These flags set up the action-mode menu: all-in-one mode comes from the host, select-all is
     * off, and every other option is on.
     */
    override fun isAllinOne(): Boolean {
        return hostApi.isAllInOne
    }

    override fun isCopyAndMoveEnabled(): Boolean {
        return true
    }

    override fun isDownloadOptionEnabled(): Boolean {
        return true
    }

    override fun isSharingEnabled(): Boolean {
        return true
    }

    override fun isRenameAndDeleteEnabled(): Boolean {
        return true
    }

    override fun isSelectAllOptionEnabled(): Boolean {
        return false
    }

    override fun isOpenInFolderOptionEnabled(): Boolean {
        return true
    }

    /**
     * Submit and text change both search the same way, so every keystroke starts a search scoped
     * to resourceId. Returning false leaves the search view's default handling in place.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        searchPhrase = query
        searchViewModel.search(searchPhrase, resourceId)

        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        searchPhrase = newText
        searchViewModel.search(searchPhrase, resourceId)

        return false
    }

    /**
     * Searches again with the stored phrase, so results come back after recreation or after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        searchViewModel.search(searchPhrase, resourceId)
    }

    /**
     * Selection and scroll position are saved only while a view exists, because those lateinit
     * members come from onCreateView. The phrase is saved every time.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            selectionTracker.onSaveInstanceState(outState)
            val scrollpos = getScrollPosition()
            if (scrollpos != null) {
                outState.putParcelable(KEY_SCROLL_POSITION, scrollpos)
            }
        }

        outState.putString(SEARCH_PHRASE_KEY, searchPhrase)

        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    /**
     * An infected file the user still wants to open goes through the view model's open path;
     * removing one sends it to the trash like a one-item delete.
     */
    override fun onOpenInfectedFile(resource: Resource) {
        searchViewModel.open(resource)
    }

    override fun onRemoveInfectedFile(resource: Resource) {
        moveItemToTrash(setOf(resource))
    }

    /**
     * A click with checked true toggles selection; any other click opens the resource. Each row
     * uses the base file-list layout and is tagged with the search screen for analytics.
     */
    private inner class ListItemViewHolderCreator : ViewHolderCreator<AbstractResourceViewHolder>() {
        private val onItemClickListener: AbstractResourceViewHolder.OnItemClickListener =
            AbstractResourceViewHolder
                .OnItemClickListener { _, resource, checked ->
                    if (checked) {
                        selectionTracker.toggleSelection(resource)
                    } else {
                        searchViewModel.open(resource, false)
                    }
                }

        override fun createHolder(
            view: View,
            requestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceViewHolder(
                view,
                requestBuilderProvider,
                onItemClickListener,
                FileOpenScreen.SEARCH
            )
        }

        override fun getLayoutId(): Int {
            return R.layout.cloud_row_base_file_list
        }
    }

    companion object {
        const val TAG = "SearchFragment"
        private const val KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION"
        /**
         * Request codes tell the permission result apart from the sharing-picker result in their
         * handlers.
         */
        private const val REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER = 2

        private const val REQUEST_CODE_SHARE_DIALOG = 57
        private const val RESOURCE_ID_KEY = "RESOURCE_ID_KEY"
        private const val SEARCH_PHRASE_KEY = "SEARCH_PHRASE_KEY"

        /**
         * The only shown way to supply RESOURCE_ID_KEY, which onCreate requires.
         */
        fun newInstance(resourceId: String): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle()
            args.putString(RESOURCE_ID_KEY, resourceId)
            fragment.arguments = args

            return fragment
        }
    }
}
