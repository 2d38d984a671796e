/*
 * Drives a folder-browsing list screen: it shows a folder's resources in a list or grid, manages
 * multi-selection and the files action mode, and turns ViewModel requests into dialogs, snackbars,
 * activity launches and permission prompts. Subclasses must assign viewModel through
 * createViewModel before super.onCreate, because onCreate and every later step read it. onCreate
 * builds the adapter and thumbnail providers, onViewCreated binds views, then wires preloaders,
 * layout managers, scrollbar, selection tracker, action mode, LiveData observers and swipe refresh
 * in that order, each step needing the ones before it. Folder content arrives through
 * updateFolderContentState, and onResume re-requests it and joins the EventBus until onPause. The
 * chosen view mode and scroll position live in the ViewModel so they survive layout swaps and
 * recreation.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.OnItemClickActionsListener
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.adapter.ResourceGridViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian
import com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStateResetter
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortItemModel
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.Rect
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.search.search.SearchActivity
import com.meltarix.portal.android.onlinestorage.ui.common.EmptyScreenState
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver
import com.meltarix.portal.android.onlinestorage.utils.TouchEventDispatcher
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the click, refresh, sort, action-mode, tab and malware-action listener for its own list,
 * so all user actions on the list funnel back into this class and then into the ViewModel.
 */
abstract class ExplorerFragment : Fragment(),
    NavigationStateResetter,
    SortOrderDialog.SortOrderChangedListener,
    OnItemClickActionsListener,
    SwipeRefreshLayout.OnRefreshListener,
    FilesActionMode.Callback,
    FilesActionMode.Action,
    HostTabSelectionListener,
    MalwareActionClickListener {

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var explorerViewModelFactory: ExplorerViewModelFactory

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    internal lateinit var resourceOpener: ResourceOpener

    @Inject
    internal lateinit var hostApi: HostApi

    /**
     * Set only when the hosting context implements HostActivityApi; every use goes through ?. so a
     * plain host skips toolbar, drawer and bottom-navigation updates.
     */
    private var hostActivityApi: HostActivityApi? = null
    protected open val enableOptionsMenu = true

    /**
     * Turning this off disables both back handlers; turning it on re-enables only the navigation
     * handler, and the selection handler comes back only through onSelectionChanged.
     */
    open var shouldConsumeBackPressEvents: Boolean = true
        set(value) {
            field = value
            onBackPressedCallback.isEnabled = value
            // The selection handler stays enabled only if it already was and the new value is
            // true, so setting true never switches it on by itself.
            selectionBackPressedHandler.isEnabled = selectionBackPressedHandler.isEnabled && value
        }

    /**
     * Starts as TopAppBarState.EMPTY and is replaced by setTopAppBarState or updateTitle; readers
     * get the read-only view from getTopAppBarState.
     */
    private val _topAppBarState: MutableStateFlow<TopAppBarState> = MutableStateFlow(TopAppBarState.EMPTY)
    /**
     * Enabled from creation; checkForNavigationAndDisablePredictiveBackGesture decides whether it
     * is registered with the dispatcher at all.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.backPressed()
        }
    }

    /**
     * Starts disabled and is enabled by onSelectionChanged whenever a selection exists, so back
     * first clears the selection instead of leaving the folder.
     */
    private val selectionBackPressedHandler = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (selectionTracker.hasSelection()) {
                selectionTracker.clearSelection()
            }
        }
    }

    protected open val shouldUpdateAppBarTitle: Boolean = true

    lateinit var viewModel: ExplorerViewModel
    protected lateinit var filesActionMode: FilesActionMode<Resource>
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var selectionTracker: CloudSelectionTracker<Resource>
    private var scrollBar: FastScroller? = null
    private var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix? = null
    private lateinit var fragmentRoot: CoordinatorLayout
    private lateinit var emptyStateViewManager: EmptyStateViewManager
    private lateinit var adapter: ResourceAdapter
    private lateinit var listThumbRequestBuilderProvider: ListGlideRequestBuilderProvider
    private lateinit var gridThumbRequestBuilderProvider: ListGlideRequestBuilderProvider
    private lateinit var listLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var listRecyclerViewPreloader: RecyclerViewPreloader<Resource>
    private lateinit var gridRecyclerViewPreloader: RecyclerViewPreloader<Resource>

    /**
     * The suppression lets this protected inline function reach the internal factory; the reified
     * type picks which ViewModel class the provider returns, and the result is also stored in
     * viewModel for the base class.
     */
    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    protected inline fun <reified T : ExplorerViewModel> createViewModel(): T {
        viewModel = ViewModelProvider(this, explorerViewModelFactory)[T::class.java]
        return viewModel as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads viewModel, so a subclass that has not called createViewModel yet fails here with
        // an uninitialized lateinit.
        viewModel.initialize(savedInstanceState)
        if (context is HostActivityApi) {
            hostActivityApi = context as HostActivityApi
        }
        setHasOptionsMenu(enableOptionsMenu)
        // Must follow the ViewModel setup because both thumbnail providers read the device
        // performance indicator from it.
        initThumbnailRequestBuilders()
        // The SelectionChecker reads selectionTracker lazily, which matters because the tracker is
        // only created later in onViewCreated; the adapter must not query it before the view
        // exists.
        adapter = ResourceAdapter(requireActivity(), object : SelectionChecker<Resource> {
            override fun isSelected(item: Resource) = selectionTracker.isSelected(item)
            override fun isInSelectionMode() = selectionTracker.hasSelection()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        initializeViewListeners(view)

        // Launches a coroutine tied to the view lifecycle that repeats its block each time the
        // view reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated, so the tracker built there can take back the saved selection
        // keys.
        savedInstanceState?.let { bundle ->
            selectionTracker.onRestoreInstanceState(bundle)
        }
    }

    private fun bindView(view: View) {
        recyclerView = view.findViewById(android.R.id.list)
        fragmentRoot = view.findViewById(R.id.snackbar_container)
        scrollBar = view.findViewById(R.id.drag_scroll_bar)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
    }

    /**
     * Order matters: preloaders need the adapter, setupRecyclerView attaches a preloader and
     * builds listLayoutManager, setupScrollbar reads that manager, the tracker needs the adapter
     * already on the RecyclerView, and the action mode and swipe refresh both need the tracker.
     */
    private fun initializeViewListeners(view: View) {
        initRecyclerViewPreloaders()
        setupRecyclerView(view)
        setRecyclerViewPadding()
        setupScrollbar()
        selectionTracker = createSelectionTracker()
        filesActionMode = getActionMode()
        // LiveData delivers only once the view lifecycle is started, so the empty-state manager
        // and swipe refresh created after this call are ready before any observer fires.
        observeViewModelState()
        emptyStateViewManager = EmptyStateViewManager(view)
        setupSwipeRefresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Scroll position is captured here as well so the ViewModel holds it next to the saved
        // navigation state.
        selectionTracker.onSaveInstanceState(outState)
        storeCurrentScrollPosition()
        viewModel.storeNavigation(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Both providers use the same corner-radius dimension but different placeholder backgrounds
     * and thumbnail sizes, chosen by getImageSize for each mode.
     */
    private fun initThumbnailRequestBuilders() {
        gridThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_list_gray_background,
            getImageSize(FileViewMode.GRID),
            R.dimen.cloud_listitem_grid_radius,
            viewModel.devicePerformanceIndicator.isHighPerformingDevice
        )

        listThumbRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_timeline_gray_background,
            getImageSize(FileViewMode.LIST),
            R.dimen.cloud_listitem_grid_radius,
            viewModel.devicePerformanceIndicator.isHighPerformingDevice
        )
    }

    /**
     * Stores null when no item is fully visible, which makes the next restoreScrollPosition a
     * no-op.
     */
    private fun storeCurrentScrollPosition() {
        viewModel.currentScrollPosition = getScrollPosition()
    }

    protected fun setTopAppBarState(title: String, isRoot: Boolean, subtitle: String? = null) {
        _topAppBarState.value = TopAppBarState(title, subtitle, isRoot)
    }

    fun getTopAppBarState(): StateFlow<TopAppBarState> = _topAppBarState.asStateFlow()

    /**
     * The hard cast holds in both modes because GridLayoutManager extends LinearLayoutManager; a
     * saved ScrollPosition(12, 40) scrolls item 12 to 40 px below the top.
     */
    protected open fun restoreScrollPosition() {
        viewModel.currentScrollPosition?.let {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(it.position, it.offset)
        }
    }

    /**
     * High-performing devices preload 40 list or 20 grid thumbnails ahead of the scroll, other
     * devices 10 or 6.
     */
    private fun initRecyclerViewPreloaders() {
        val listNumberOfPhotosToPreload =
            if (viewModel.devicePerformanceIndicator.isHighPerformingDevice) LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE else LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
        val gridNumberOfPhotosToPreload =
            if (viewModel.devicePerformanceIndicator.isHighPerformingDevice) GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE else GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
        // The thumbnail dimension is converted to whole pixels and used for both sides, so
        // preloads are square; a 48.6 px size becomes 49 x 49.
        val listWidth = resources.getDimension(getImageSize(FileViewMode.LIST)).roundToInt()
        val gridWidth = resources.getDimension(getImageSize(FileViewMode.GRID)).roundToInt()
        val listPreloadSizeProvider = FixedPreloadSizeProvider<Resource>(listWidth, listWidth)
        val gridPreloadSizeProvider = FixedPreloadSizeProvider<Resource>(gridWidth, gridWidth)

        // Both preloaders share the one adapter; only one is attached at a time by
        // setupRecyclerView.
        listRecyclerViewPreloader = RecyclerViewPreloader(Glide.with(this), adapter, listPreloadSizeProvider, listNumberOfPhotosToPreload)
        gridRecyclerViewPreloader = RecyclerViewPreloader(Glide.with(this), adapter, gridPreloadSizeProvider, gridNumberOfPhotosToPreload)
    }

    protected open fun createSelectionTracker(): CloudSelectionTracker<Resource> {
        // The fragment tag becomes the selection id, so the fragment must be added with a tag or
        // the !! throws; string keys let the selection be written to and read from a Bundle.
        val selectionTracker = SelectionTracker.Builder<String>(
            tag!!,
            recyclerView,
            ExplorerItemKeyProvider(adapter),
            SelectionItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage()
        ).build()
        return ExplorerSelectionTracker(selectionTracker, adapter, recyclerView)
    }

    /**
     * The activity is passed as a lambda so the action mode reads the current activity when it
     * runs rather than the one present at creation.
     */
    private fun getActionMode(): FilesActionMode<Resource> = FilesActionMode(
            { activity },
            selectionTracker,
            analytics,
            viewModel.currentResourceId,
            this,
            this
        ).apply { initializeActionModeListener() }

    /**
     * Called again on every view-mode switch, so each call must fully replace the layout manager,
     * thumbnail provider, holder creator and preloader.
     */
    private fun setupRecyclerView(view: View, fileViewMode: FileViewMode = FileViewMode.DEFAULT_VIEW_MODE) {
        recyclerView.layoutManager = buildLayoutManager(fileViewMode)
        adapter.setThumbnailRequestBuilderProvider(getThumbnailRequestBuilderProvider(fileViewMode))
        adapter.setViewHolderCreator(getViewHolderCreator(fileViewMode))
        view.findViewById<View>(R.id.layHeader)?.visibility = View.GONE
        recyclerView.adapter = adapter
        // Keeps up to 100 recycled holders of view type 0, more than the default pool.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 100)
        // Removes every scroll listener on this RecyclerView, including the previous mode's
        // preloader, before adding the one for the new mode.
        recyclerView.clearOnScrollListeners()

        val preloader = when (fileViewMode) {
            FileViewMode.GRID -> gridRecyclerViewPreloader
            FileViewMode.LIST -> listRecyclerViewPreloader
        }
        recyclerView.addOnScrollListener(preloader)
    }

    private fun setRecyclerViewPadding() {
        // The bottom spacer is 110 dp when the layout contains a fab and 32 dp otherwise, and it
        // is added on top of the system bar and cutout insets.
        val amxRect = Rect(
            bottom = if ((view?.findViewById<View>(R.id.fab)) == null)
                DeviceUtils.dpToPx(requireContext(), 32f)
            else
                DeviceUtils.dpToPx(requireContext(), 110f)
        )
        recyclerView.setPaddingInsetUpdateListener(
            insetsType = WindowInsetsCompat.Type.statusBars() or
                    WindowInsetsCompat.Type.navigationBars() or
                    WindowInsetsCompat.Type.displayCutout(),
            spacer = amxRect
        )
    }

    /**
     * -1 marks an absent description, animation or call-to-action; the list is hidden so only the
     * empty state shows.
     */
    private fun showEmptyScreen(
        @StringRes title: Int,
        @StringRes description: Int = -1,
        @RawRes lottieRes: Int = -1,
        @StringRes cta: Int = -1,
        ctaCallback: () -> Unit = {}
    ) {
        recyclerView.isVisible = false
        emptyStateViewManager.showState(title, description, EmptyStateAnimation.LottieAnimation(lottieRes), cta, ctaCallback)
    }

    /**
     * Open so subclasses can add work after content appears; the scroll restore must come after
     * the list is visible and filled.
     */
    protected open fun onSuccessfulLoad() {
        showContentScreen()
        restoreScrollPosition()
    }

    private fun showContentScreen() {
        emptyStateViewManager.setVisible(false)
        recyclerView.isVisible = true
    }

    /**
     * Runs on every loading-state change, so registration follows the current depth: on API 33 and
     * above the navigation handler is removed at the root, letting the system take back, and added
     * inside subfolders. Below API 33 this method does not register it.
     */
    private fun checkForNavigationAndDisablePredictiveBackGesture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (viewModel.isRoot) {
                onBackPressedCallback.remove()
            } else {
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    onBackPressedCallback
                )
            }
        }

        // The selection handler is registered after the navigation one, so while enabled it takes
        // back presses first.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            selectionBackPressedHandler
        )
    }

    private fun showRenameError(resourceNameError: ResourceNameError?) {
        // A null or unlisted error is only logged, with no message for the user.
        when (resourceNameError) {
            ResourceNameError.NAME_IS_EMPTY -> cloudSnackbar.show(fragmentRoot, R.string.cloud_error_empty_name_not_allowed)
            ResourceNameError.NAME_NOT_VALID -> cloudSnackbar.show(fragmentRoot, R.string.cloud_name_not_valid)
            ResourceNameError.NAME_TOO_LONG -> cloudSnackbar.show(fragmentRoot, R.string.cloud_name_too_long)
            else -> Timber.e("Unknown error type: %s", resourceNameError)
        }
    }

    protected fun updateFileViewMode(newFileViewMode: FileViewMode) {
        // Changes are applied only where the options menu is allowed, so a host without the menu
        // keeps the current mode.
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne)) {
            if (newFileViewMode != viewModel.fileViewMode) {
                viewModel.fileViewMode = newFileViewMode
                // Rebuilding the RecyclerView also creates a fresh listLayoutManager, which is why
                // setupScrollbar must run again afterwards.
                setupRecyclerView(requireView(), newFileViewMode)
                requireActivity().invalidateOptionsMenu()
                setupScrollbar()
            }
        }
    }

    protected fun updateSortMode(newSortOrder: SortOrder) {
        // The scrollbar is rebuilt because its bubble layout depends on whether the order is by
        // name.
        if (newSortOrder != adapter.sortOrder) {
            adapter.sortOrder = newSortOrder
            activity?.invalidateOptionsMenu()
            setupScrollbar()
        }
    }

    protected fun updateFolderContentState(state: FolderContentState) {
        when (state) {
            is FolderContentState.DONE -> {
                Timber.d("Received new list: " + state.resources.size)
                // An empty result goes to the overridable showEmptyScreen, which also clears the
                // adapter.
                if (state.resources.isEmpty()) {
                    showEmptyScreen()
                } else {
                    // The position is captured before the list is swapped so onSuccessfulLoad can
                    // put the user back at the same item.
                    storeCurrentScrollPosition()
                    adapter.list = state.resources
                    onSuccessfulLoad()
                }
            }

            is FolderContentState.LOADING_FOLDER_1ST_TIME -> {
                // A first load of a folder drops the previous folder's items, selection and
                // laid-out views before showing the loading message.
                adapter.clear()
                selectionTracker.clearSelection()
                recyclerView.removeAllViewsInLayout()
                showEmptyScreen(com.meltarix.portal.android.onlinestorage.module.cloudcore.R.string.cloud_loading_folder_content)
            }

            is FolderContentState.FAILURE -> {
                showEmptyScreen(R.string.cloud_content_load_failure)
            }
        }
    }

    /**
     * Open so subclasses can supply a different empty state; the when covers every EmptyMessage
     * kind because the interface is sealed.
     */
    protected open fun showEmptyScreen() {
        adapter.clear()
        when (val emptyMessage = getEmptyMessage()) {
            is SimpleEmptyMessage -> {
                showEmptyScreen(emptyMessage.title, emptyMessage.description, emptyMessage.lottieRes)
            }

            is ActionableEmptyMessage -> {
                showEmptyScreen(emptyMessage.title, emptyMessage.description, emptyMessage.lottieRes, emptyMessage.cta, emptyMessage.ctaCallback)
            }

            is ComposableEmptyMessage -> {
                showEmptyComposableScreen(emptyMessage.state)
            }
        }
    }

    private fun showEmptyComposableScreen(state: EmptyScreenState) {
        emptyStateViewManager.showState(state)
    }

    /**
     * Does nothing unless the cloud tab is selected; then the top app bar state is always updated,
     * while the host toolbar and hamburger follow only when shouldUpdateAppBarTitle is true.
     */
    protected open fun updateTitle(resourceName: String) {
        if (HostHelper.isCloudTabSelected(activity)) {
            _topAppBarState.value = TopAppBarState(
                resourceName,
                null,
                viewModel.isRoot,
            )
            if (shouldUpdateAppBarTitle) {
                hostActivityApi?.updateToolbarTitle(resourceName, null)
                // The hamburger is shown only at the root folder, per the flag passed here.
                hostActivityApi?.showHamburger(viewModel.isRoot)
            }
        }
    }

    private fun setupScrollbar() {
        scrollBar?.let {
            // Name order uses the big bubble layout, every other sort order uses the timeline
            // bubble.
            if (SortItemModel.fromSortOrder(adapter.sortOrder) == SortItemModel.NAME) {
                it.setViewProvider(
                    CustomScrollerViewProvider(
                        null,
                        R.layout.cloud_resource_list_scroll_bubble_view_big
                    )
                )
            } else {
                it.setViewProvider(
                    CustomScrollerViewProvider(
                        null,
                        R.layout.cloud_timeline_scroll_bubble_view
                    )
                )
            }
            it.setRecyclerView(recyclerView)
            // The scrollbar is always bound to the list layout manager built in the latest
            // buildLayoutManager call, also in grid mode.
            it.setLinearLayoutManager(listLayoutManager)
            it.setMarginInsetUpdateListener(
                WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()
            )
        }
    }

    /**
     * Works for both modes since the grid manager is a LinearLayoutManager; a missing child view
     * counts as top 0, and no fully visible item gives null.
     */
    private fun getScrollPosition(): ScrollPosition? {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        var firstVisibleItem: Int
        var top: Int

        layoutManager?.run {
            firstVisibleItem = findFirstCompletelyVisibleItemPosition()
            if (firstVisibleItem != RecyclerView.NO_POSITION) {
                val child = findViewByPosition(firstVisibleItem)
                top = child?.top ?: 0
            } else {
                return null
            }
            return ScrollPosition(firstVisibleItem, top)
        }
        return null
    }

    fun backPressed() = viewModel.backPressed()

    override fun resetNavigationState() = viewModel.resetNavigationState()

    private fun getThumbnailRequestBuilderProvider(fileViewMode: FileViewMode): ListGlideRequestBuilderProvider {
        return when (fileViewMode) {
            FileViewMode.GRID -> gridThumbRequestBuilderProvider
            FileViewMode.LIST -> listThumbRequestBuilderProvider
        }
    }

    /**
     * Both managers are created on every call and the fields replaced, even though only one is
     * returned; the grid span comes from an integer resource.
     */
    private fun buildLayoutManager(fileViewMode: FileViewMode): LinearLayoutManager {
        listLayoutManager = LinearLayoutManager(activity)
        gridLayoutManager = GridLayoutManager(activity, resources.getInteger(R.integer.cloud_grid_span))

        return when (fileViewMode) {
            FileViewMode.GRID -> gridLayoutManager
            FileViewMode.LIST -> listLayoutManager
        }
    }

    /**
     * Without a swipe layout in the view, refresh and its selection coordination are skipped.
     */
    private fun setupSwipeRefresh() {
        swipeRefreshView?.run {
            isClickable = true
            setOnRefreshListener(this@ExplorerFragment)
            // Tells the swipe layout which child scrolls, and the coordinator links it to the
            // selection state.
            setView(recyclerView)
            SelectionSwipeRefreshCoordinator(
                selectionTracker,
                recyclerView,
                this
            ).coordinate()
        }
    }

    /**
     * Open so subclasses can supply their own row and tile holders per mode.
     */
    protected open fun getViewHolderCreator(fileViewMode: FileViewMode): ViewHolderCreator<*> {
        return when (fileViewMode) {
            FileViewMode.GRID -> gridHolderCreator
            FileViewMode.LIST -> listHolderCreator
        }
    }

    /**
     * List rows report FileOpenScreen.LIST and grid tiles FileOpenScreen.GALLERY, each with this
     * fragment as their click listener.
     */
    private val listHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun getLayoutId() = R.layout.cloud_row_base_file_list
        override fun createHolder(
            view: View,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceViewHolder(
                view,
                glideRequestBuilderProvider,
                this@ExplorerFragment,
                FileOpenScreen.LIST
            )
        }
    }

    private val gridHolderCreator = object : ViewHolderCreator<AbstractResourceViewHolder>() {
        override fun getLayoutId() = R.layout.cloud_file_grid_item
        override fun createHolder(
            view: View,
            glideRequestBuilderProvider: ListGlideRequestBuilderProvider
        ): AbstractResourceViewHolder {
            return ResourceGridViewHolder(
                view,
                glideRequestBuilderProvider,
                this@ExplorerFragment,
                FileOpenScreen.GALLERY
            )
        }
    }

    /**
     * Default empty state for a folder with no resources, with no call-to-action.
     */
    protected open fun getEmptyMessage(): EmptyMessage =
        SimpleEmptyMessage(
            title = R.string.cloud_empty_folder,
            description = R.string.cloud_empty_folder_subtext,
            lottieRes = R.raw.cloud_empty_state_folder
        )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne)) {
            inflater.inflate(R.menu.cloud_menu_baselist_options, menu)
        }
    }

    /**
     * super runs first, then the guard decides whether the base items are shown at all.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne)) {
            setMenuItemsVisibility(menu)
        }
    }

    /**
     * Open so subclasses can hide or add items; the switch item always shows the mode the user
     * would switch to, e.g. the grid icon while in list mode.
     */
    protected open fun setMenuItemsVisibility(menu: Menu) {
        val switchView = menu.findItem(R.id.menu_switch_view)
        switchView.isVisible = true

        val sortOrder = menu.findItem(R.id.menu_sort_order)
        prepareSortOrderOption(sortOrder)

        val selectAll = menu.findItem(R.id.menu_select_all)
        selectAll.isVisible = true

        when (viewModel.fileViewMode) {
            FileViewMode.LIST -> {
                switchView.setIcon(R.drawable.cloud_ic_view_module_actionbar)
                switchView.setTitle(R.string.cloud_menu_grid_view)
            }

            FileViewMode.GRID -> {
                switchView.setIcon(R.drawable.cloud_ic_view_list_actionbar)
                switchView.setTitle(R.string.cloud_menu_list_view)
            }
        }
    }

    private fun prepareSortOrderOption(sortOrderItem: MenuItem) {
        val model = SortItemModel.fromSortOrder(adapter.sortOrder)
        // The title embeds the current sort order's label from SortItemModel.
        sortOrderItem.title = resources.getString(R.string.cloud_sorted_by, getString(model.title))
        sortOrderItem.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_switch_view -> {
                // The position is saved before the toggle so the new layout can return to it.
                storeCurrentScrollPosition()
                viewModel.toggleViewMode()
                true
            }

            R.id.menu_sort_order -> {
                // The dialog reads and stores the order for the current folder and reports back
                // through onSortOrderChanged.
                SortOrderDialog.createDbBackedSortOrderDialog(
                    viewModel.currentResourceId,
                    this
                ).show(parentFragmentManager, SortOrderDialog::class.java.name)
                true
            }

            R.id.menu_select_all -> {
                // Returns true in each handled case so the event is consumed; unknown items fall
                // back to the default handling.
                filesActionMode.selectAllItems()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        initialize()
    }

    /**
     * Called from both onResume and onItemSelected, so each step must tolerate repetition, which
     * is why registerEventBus checks first.
     */
    private fun initialize() {
        registerForContextMenu(recyclerView)
        viewModel.requestFolderContent()
        filesActionMode.updateActionMode()
        registerEventBus()
    }

    /**
     * Unregistering here means onEvent is delivered only between resume and pause.
     */
    override fun onPause() {
        super.onPause()
        unregisterEventBus()
    }

    /**
     * Result launchers are created as property initializers, as the Activity Result API requires
     * registration before the fragment is created.
     */
    private val addOperationActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // The toast count is the size of the last add request, or 0 when none is held.
            StyledToast.make(
                requireActivity(),
                resources.getQuantityString(
                    R.plurals.cloud_dialog_insert_toast_background_upload,
                    viewModel.addItemsRequestLiveData.value?.size ?: 0
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handlePickFileResult)

    /**
     * Any non-OK result is ignored; an OK result without data is only logged.
     */
    private fun handlePickFileResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            CrashInfo.addBreadcrumb(GenericBreadcrumb("FilePicked for upload", "action"))
            data?.let {
                viewModel.uploadSelectedFiles(IntentResolver.getUris(data))
            } ?: Timber.e("Files picker delivered empty data intent")
        }
    }

    protected open fun observeViewModelState() {
        // Every observer uses viewLifecycleOwner, so they are removed with the view and set up
        // again on the next onViewCreated.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { fileProtocolException ->
            exceptionHelper.handleException(
                activity as Activity,
                fragmentRoot,
                fileProtocolException,
                childFragmentManager
            )
        }
        viewModel.snackbarLiveData.observe(viewLifecycleOwner) { errorId ->
            cloudSnackbar.show(
                fragmentRoot,
                errorId!!
            )
        }
        viewModel.snackbarWithActionLiveData.observe(viewLifecycleOwner) { snackbarModelBuilder ->
            cloudSnackbar.show(snackbarModelBuilder.view(fragmentRoot).build())
        }
        viewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            updateTitle(
                title!!
            )
        }
        // Each loading change also re-checks back-press registration, because the folder depth may
        // have changed with the new load.
        viewModel.showLoadingLiveData.observe(viewLifecycleOwner) { isVisible ->
            swipeRefreshView?.isRefreshing = isVisible
            checkForNavigationAndDisablePredictiveBackGesture()
        }
        viewModel.requestWritePermissionLiveData.observe(viewLifecycleOwner) { didRequestWritePermission ->
            requestWritePermission(
                REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER
            )
        }
        viewModel.requestReadPermissionLiveData.observe(viewLifecycleOwner) { didRequestReadPermission ->
            requestReadPermission(REQUEST_READ_EXTERNAL_STORAGE_FOR_UPLOAD_OPERATION)
        }
        // Request code 101 goes through pickFileLauncher so its result reaches
        // handlePickFileResult; copy, move and search targets are started without waiting for a
        // result.
        viewModel.activityLaunchRequestLiveData.observe(viewLifecycleOwner) {
            when (it.requestCode) {
                101 -> pickFileLauncher.launch(it.intent)
                TargetOperationActivity.CODE_SELECT_COPY_TARGET -> startActivity(it.intent)
                TargetOperationActivity.CODE_SELECT_MOVE_TARGET -> startActivity(it.intent)
                SearchActivity.CODE_SEARCH -> startActivity(it.intent)
                else -> Timber.w("received an unknown requestCode (${it.requestCode})")
            }
        }
        // Launched for a result so the background-upload toast can be shown when the add screen
        // returns OK.
        viewModel.addItemsRequestLiveData.observe(viewLifecycleOwner) {
            addOperationActivityLauncher.launch(
                TargetOperationActivity.getAddIntent(
                    requireContext(),
                    it
                )
            )
        }
        // Both name dialogs share the same tag, which the dialog carries for its result events.
        viewModel.renameDialogLiveData.observe(viewLifecycleOwner) {
            ResourceNameDialogFragment.newRenameInstance(
                requireContext(),
                it!!,
                "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG"
            )
                .show(childFragmentManager, "ResourceNameDialogFragment")
        }
        viewModel.createDialogLiveData.observe(viewLifecycleOwner) {
            ResourceNameDialogFragment.newCreateFolderInstance(
                requireContext(),
                "EXPLORER_NAME_DIALOG_EVENT_BUS_TAG"
            )
                .show(childFragmentManager, "ResourceNameDialogFragment")
        }
        viewModel.uploadDialogLiveData.observe(viewLifecycleOwner) {
            PrepareFilesToUploadFragment.start(
                childFragmentManager,
                it.accountId,
                it.targetFolderResourceId,
                it.uris,
                it.dialogShouldCloseActivity,
                it.sharedFromAnotherApp
            )
        }
        viewModel.renameErrorLiveData.observe(viewLifecycleOwner) {
            showRenameError(
                it
            )
        }
        // The block runs only when contentIfNotHandled yields a value; the pixel size passed
        // matches the thumbnail size of the current view mode.
        viewModel.openResourceLiveData.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.run {
                resourceOpener.handle(this, requireActivity(), resources.getDimensionPixelSize(getImageSize(viewModel.fileViewMode)), mediaLaunchSource, childFragmentManager, requireView())
            }
        }
    }

    /**
     * Shows an explanatory snackbar when the system suggests a rationale, otherwise prompts
     * directly; both paths use the same request code.
     */
    private fun requestWritePermission(requestCode: Int) {
        val writePermission = AndroidPermissions.writePermission
        if (shouldShowRequestPermissionRationale(writePermission)) {
            showWritePermissionRequestSnackbar(requestCode)
        } else {
            requestPermissions(arrayOf(writePermission), requestCode)
        }
    }

    protected open val mediaLaunchSource get() = MediaBrowserActivity.MediaLaunchSource.RESOURCES

    /**
     * Only a TargetOperationActivity host makes the request, and since it goes through the
     * activity the result reaches the activity, not this fragment.
     */
    private fun requestReadPermission(requestCode: Int) {
        val targetOperationActivity = activity as? TargetOperationActivity
        if (targetOperationActivity != null) {
            targetOperationActivity.requestPermissions(AndroidPermissions.readPermissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the download-manager request code is handled here; other codes fall through
        // unhandled.
        val noResults = grantResults.isEmpty()
        when (requestCode) {
            // The else pairs with this condition, so a grant and an empty result array both
            // continue with the download.
            REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER -> if (!noResults && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (view != null) {
                    // If the user has pressed deny but not the "do not ask again" here when we use shouldShowRequestPermissionRationale we get true.
                    // If the user has pressed deny and the "do not ask again" checkbox here when we use shouldShowRequestPermissionRationale we get false.
                    if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                        showWritePermissionRequestSnackbar(requestCode)
                    } else {
                        cloudSnackbar.show(
                            fragmentRoot,
                            R.string.cloud_read_storage_permission_snackbar_goto_settings
                        )
                    }

                    // After a denial the action mode is closed whether the rationale snackbar or
                    // the settings hint was shown.
                    filesActionMode.finishActionMode()
                }
            } else {
                // Downloads the resources selected before the prompt, then closes the action mode.
                viewModel.onActionDownload(selectionTracker.selectedResources)
                filesActionMode.finishActionMode()
            }
        }
    }

    /**
     * Reloads the folder content, which will be listed in the new order.
     */
    override fun onSortOrderChanged(sortOrder: SortOrder) {
        viewModel.requestFolderContent()
    }

    /**
     * Selectable clicks toggle selection; while any item is selected a non-selectable click does
     * nothing, and otherwise the item is opened.
     */
    override fun onItemClicked(position: Int, explorerItem: Resource, isSelectable: Boolean) {
        if (isSelectable) {
            selectionTracker.toggleSelection(explorerItem)
        } else if (!selectionTracker.hasSelection()) {
            scrollBar?.run {
                // A synthetic action-up is sent to the scrollbar before navigating, so it does not
                // stay in a dragging state.
                TouchEventDispatcher.actionUp(this)
            }
            storeCurrentScrollPosition()
            viewModel.clickOnResource(explorerItem)
        }
    }

    override fun onMoreClicked(position: Int, explorerItem: Resource, popupMenu: PopupMenu) {
        // The popup is offered only when nothing is selected; choosing an option selects this one
        // item so the shared selection-based handlers act on it.
        if (!selectionTracker.hasSelection()) {
            val inflater = popupMenu.menuInflater
            inflater.inflate(R.menu.cloud_menu_allfiles_item_options, popupMenu.menu)
            popupMenu.show()
            prepareItemMenuVisibility(popupMenu.menu, explorerItem.isShared)
            popupMenu.setOnMenuItemClickListener {
                selectionTracker.select(explorerItem)
                onItemMenuOptionClicked(it.itemId)
            }
        }
    }

    /**
     * The selection made by onMoreClicked is cleared after every option, and the method always
     * reports the click as handled.
     */
    protected open fun onItemMenuOptionClicked(itemId: Int): Boolean {
        analytics.logEvent(TrackerSection.ACTION_ITEM_MORE_OPTIONS_ITEM_CLICKED)
        when (itemId) {
            R.id.menu_delete -> viewModel.onActionMoveToTrash(selectionTracker.selectedResources)
            R.id.menu_copy -> viewModel.onActionCopy(selectionTracker.selectedResources)
            R.id.menu_move -> viewModel.onActionMove(selectionTracker.selectedResources)
            R.id.menu_rename -> {
                selectionTracker.selectedResource?.let { viewModel.onActionRename(it) }
            }
            R.id.action_download -> viewModel.onActionDownload(selectionTracker.selectedResources)
        }
        selectionTracker.clearSelection()
        return true
    }

    /**
     * Both share items are hidden here regardless of isItemShared; subclasses can override this to
     * show them.
     */
    protected open fun prepareItemMenuVisibility(menu: Menu, isItemShared: Boolean) {
        menu.findItem(R.id.menu_create_share).isVisible = false
        menu.findItem(R.id.menu_edit_share).isVisible = false
    }

    override fun onRefresh() {
        viewModel.requestFolderContent()
        analytics.logEvent(TrackerSection.ACTION_MANUAL_REFRESH)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // A selection of exactly one item counts as a more-options click for analytics.
        val isMoreClicked = selectionTracker.selectedResourcesCount == 1
        if (isMoreClicked) {
            analytics.logEvent(TrackerSection.ACTION_TOOLBAR_MORE_OPTIONS_ITEM_CLICKED)
        }
        CrashInfo.addBreadcrumb(GenericBreadcrumb("MenuItemClick: ${item.title}", "action"))
        val itemId = item.itemId
        when (itemId) {
            R.id.action_move_to_trash -> viewModel.onActionMoveToTrash(selectionTracker.selectedResources)
            R.id.action_copy -> viewModel.onActionCopy(selectionTracker.selectedResources)
            R.id.action_move -> viewModel.onActionMove(selectionTracker.selectedResources)
            R.id.action_select_all -> {
                filesActionMode.selectAllItems()
                analytics.logEvent(TrackerSection.ITEM_SELECT_ALL)
                // Select-all returns false after selecting, and download returns whatever the
                // ViewModel reports; trash, copy and move fall through to true.
                return false
            }
            R.id.action_download -> return viewModel.onActionDownload(selectionTracker.selectedResources)
            R.id.action_rename -> {
                selectionTracker.selectedResource?.let { viewModel.onActionRename(it) }
                return true
            }
            else -> {
                Timber.w("Wow! We have got a strange menu item clicked: ${item.title} with id $itemId")
                return false
            }
        }
        return true
    }

    override fun onStartActionMode() {
        hostActivityApi?.run {
            enableDrawer(false)
            padToAccountForMailNavigationBar(false)
            hideBottomNavigation()
        }
    }

    override fun onFinishActionMode(inActionMode: Boolean) {
        hostActivityApi?.run {
            enableDrawer(true)
            padToAccountForMailNavigationBar(true)
            showBottomNavigation()
        }
    }

    /**
     * Adds the bottom-padding dimension, truncated to whole pixels, while the host's bottom
     * navigation is shown and removes it while hidden.
     */
    private fun padToAccountForMailNavigationBar(isNavBarShown: Boolean) {
        val bottomPadding = if (isNavBarShown) requireActivity().resources.getDimension(R.dimen.cloud_bottom_padding).toInt() else 0
        fragmentRoot.setPadding(0, 0, 0, bottomPadding)
    }

    /**
     * Keeps the selection back handler enabled exactly while a selection exists.
     */
    override fun onSelectionChanged() {
        selectionBackPressedHandler.isEnabled = selectionTracker.hasSelection()
    }

    override fun isAllinOne() = hostApi.isAllInOne

    /**
     * Runs the same reload and registration as onResume.
     */
    override fun onItemSelected() {
        initialize()
    }

    override fun onItemUnselected() {
        filesActionMode.finishActionMode()
    }

    override fun onOpenInfectedFile(resource: Resource) {
        viewModel.clickOnResource(resource, FileMode.MODE_VIEW, true)
    }

    override fun onRemoveInfectedFile(resource: Resource) {
        viewModel.onActionMoveToTrash(setOf(resource))
    }

    /**
     * True until onViewCreated has bound the RecyclerView.
     */
    fun isRecyclerViewUnprepared() = !::recyclerView.isInitialized

    /**
     * Defaults for the action mode's options; as override members they stay open for subclasses.
     */
    override fun isRenameAndDeleteEnabled() = true

    override fun isSharingEnabled() = true

    override fun isOpenInFolderOptionEnabled() = false

    override fun isDownloadOptionEnabled() = true

    override fun isCopyAndMoveEnabled() = true

    override fun isSelectAllOptionEnabled() = true

    /**
     * Tapping the snackbar re-requests with the same code, so the answer comes back through
     * onRequestPermissionsResult.
     */
    private fun showWritePermissionRequestSnackbar(requestCode: Int) {
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(fragmentRoot)
                .text(R.string.cloud_download_manager_write_permission)
                .onClickListener { requestPermissions(arrayOf(AndroidPermissions.writePermission), requestCode) }
                .build()
        )
    }

    /**
     * Returns a dimension resource id, not pixels; callers convert it with getDimension or
     * getDimensionPixelSize.
     */
    private fun getImageSize(viewMode: FileViewMode): Int {
        return if (viewMode == FileViewMode.GRID) R.dimen.cloud_file_grid_thumb_size else R.dimen.cloud_file_thumb_size
    }

    private fun registerEventBus() {
        // The check avoids a second register call, which EventBus rejects, since initialize can
        // run more than once per resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread while registered; only moves into the trash alias show a
     * snackbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(opFinished: OperationFinishedEvent) {
        val operation = opFinished.operation
        if (operation is MoveResourcesOperation) {
            if (operation.targetResourceId == SmartDriveCommunicator.aliases.trash) {
                // The plural count comes from the operation's expected result parts, e.g. 3 picks
                // the plural form for three deleted files.
                cloudSnackbar.show(
                    fragmentRoot,
                    resources.getQuantityString(R.plurals.cloud_info_files_deleted, operation.builder().expectedResultPartsCount)
                )
            }
        }
    }

    /**
     * Empty state with text and an animation but no action.
     */
    data class SimpleEmptyMessage(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @RawRes val lottieRes: Int
    ) : EmptyMessage

    /**
     * Empty state whose call-to-action button runs ctaCallback.
     */
    data class ActionableEmptyMessage(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @RawRes val lottieRes: Int,
        @StringRes val cta: Int,
        val ctaCallback: () -> Unit
    ) : EmptyMessage

    /**
     * Empty state drawn from an EmptyScreenState by the empty-state manager.
     */
    data class ComposableEmptyMessage(val state: EmptyScreenState) : EmptyMessage

    /**
     * Sealed so showEmptyScreen can handle every kind without an else branch.
     */
    sealed interface EmptyMessage

    companion object {
        /**
         * Request codes that route onRequestPermissionsResult and the read-permission request made
         * through the host activity.
         */
        private const val REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER = 114
        private const val REQUEST_READ_EXTERNAL_STORAGE_FOR_UPLOAD_OPERATION = 1
        /**
         * Thumbnails preloaded ahead of the scroll, by view mode and device performance class.
         */
        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 20
        private const val GRID_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 6
        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 40
        private const val LIST_NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 10
    }
}
