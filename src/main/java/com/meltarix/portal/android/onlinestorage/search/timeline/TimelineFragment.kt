/*
 * Shows a photo timeline, either the regular one or a search result, as a paged grid with
 * selection, an action mode, upload and share buttons, and a fast scrollbar with a legend.
 * onCreate injects dependencies and reads the arguments. onCreateView then binds views, builds the
 * list (adapter, grid layout manager, selection tracker, scrollbar) and the action mode, restores
 * saved state, obtains the TimelineViewModel and observes it. Most data and navigation flow one
 * way: the view model publishes LiveData, and the observers submit lists, switch the empty,
 * loading and error views, or start other activities. User actions (menu items, FABs, the bottom
 * sheet, pull to refresh) call back into the view model. Selection changes drive the FAB
 * visibility and the back-press callback, and the saved state carries the selection, the scroll
 * position, the orientation and the search parameters across recreation.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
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
import com.bumptech.glide.Glide
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider
import com.meltarix.android.pcl.ui.PCLItemView
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclDisplayer
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.FilesActionMode
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode
import com.meltarix.portal.android.onlinestorage.glide.FastScrollRecyclerViewPreloader
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.glide.OkHttpGlideModule
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxRect
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.InsetsSides
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.photo.PhotoIntentLauncher
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineViewHolder
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ViewHolderCreator
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ViewHolderDrawableLoader
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendOverlayView
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineItemKeyProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineSelectionTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay
import com.meltarix.portal.android.onlinestorage.ui.common.EmptyScreenStateDefaults
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.HostHelper
import com.meltarix.portal.android.onlinestorage.utils.IntentResolver
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import com.meltarix.portal.android.onlinestorage.utils.getOrDefault
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.CustomScrollerViewProvider
import com.meltarix.portal.android.onlinestorage.widget.scrollbar.OnGrabListener
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.ArrayList
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Acts as callback and action provider for FilesActionMode, listens for host tab selection,
 * supplies the action executor for the PCL views, gives its navigation tag, handles spotlight
 * clicks and receives clicks from the action bottom sheet.
 */
class TimelineFragment :
    Fragment(),
    FilesActionMode.Callback,
    FilesActionMode.Action,
    HostTabSelectionListener,
    PCLActionExecutorProvider,
    Tagable,
    SpotlightOverlay.Callback,
    ActionBottomSheetDialogFragment.OnEntryClickListener {

    /**
     * Set in onCreate from the arguments and applied as the root view's bottom padding in
     * onCreateView; the notNull delegate throws if it is read before onCreate has assigned it.
     */
    private var paddingBottom: Int by Delegates.notNull()
    /**
     * Compose state shared between the backup icon click listener and the BackupDialog content: a
     * click sets it true, and any dialog result sets it back to false, which hides the dialog.
     */
    private val showBackupDialog: MutableState<Boolean> = mutableStateOf(false)

    @Inject
    internal lateinit var photoIntentLauncher: PhotoIntentLauncher

    @Inject
    internal lateinit var androidPermissions: AndroidPermissions

    @Inject
    internal lateinit var hostApi: HostApi

    @Inject
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    internal lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    private lateinit var adapterTimeline: TimelinePagedAdapter

    @Inject
    internal lateinit var photoBackupRepository: PhotoBackupRepository

    @Inject
    internal lateinit var resourceOpener: ResourceOpener

    @Inject
    internal lateinit var onlineStoragePclActionExecutor: OnlineStoragePclActionExecutor

    @Inject
    internal lateinit var backupDialogViewModelFactory: BackupDialogViewModelFactory

    private lateinit var backupDialogViewModel: BackupDialogViewModel

    @Inject
    internal lateinit var pclDisplayer: PclDisplayer

    @Inject
    internal lateinit var cloudSnackbar: CloudSnackbar

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var analyticsHelper: TimelineAnalyticsHelper

    @Inject
    internal lateinit var autoUploadUiState: AutoUploadUiState

    @Inject
    internal lateinit var timelineViewModelFactoryWrapper: TimelineViewModelFactoryWrapper

    /**
     * Assigned in onAttach only when the hosting activity implements HostActivityApi, so every use
     * goes through a safe call and the host calls are skipped when it is null.
     */
    private var hostActivityApi: HostActivityApi? = null

    private lateinit var swipeRefreshView: ThemedSwipeRefreshLayoutWithEmptyViewFix

    private lateinit var emptyStateViewManager: EmptyStateViewManager

    private lateinit var recyclerView: RecyclerView

    private lateinit var fragmentRoot: CoordinatorLayout

    private lateinit var fabTimelineShare: FloatingActionButton

    private lateinit var fabTimelineUpload: FloatingActionButton

    private lateinit var scrollbar: FastScroller

    private lateinit var pclItemView: PCLItemView

    private lateinit var scrollbarLegendOverlay: LegendOverlayView

    /**
     * Subscribed in onStart and disposed in onStop, so one subscription is active per started
     * period.
     */
    private lateinit var backupStateDisposable: Disposable

    private lateinit var timelineActionMode: FilesActionMode<ResourceLight>

    /**
     * Holds the orientation seen at the last pause (or from saved state); comparing it with the
     * current orientation tells a plain return to the screen apart from a rotation.
     */
    private var lastKnownOrientation: Int = 0

    private lateinit var composeView: ComposeView

    /**
     * Main-thread handler used only by setListState; its pending posts are removed before each new
     * post, so only the newest list state is ever applied.
     */
    private val emptyViewDebounceHandler = Handler(Looper.getMainLooper())

    /**
     * Photo picker used on Android 13 and later; it delivers an empty list when the user picks
     * nothing, and that case is dropped before any upload starts.
     */
    private val pickMultiplePhotoAndVideoRequest = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
    ) { uris: List<Uri> ->
        if (uris.isEmpty()) {
            return@registerForActivityResult
        }
        handleUris(uris)
    }

    /**
     * Result of the ACTION_OPEN_DOCUMENT chooser used on older versions. Several picked files
     * arrive as ClipData (for example three files give itemCount 3 and a three-element list),
     * while a single file may come only as intent.data.
     */
    private val legacyPickMultiplePhotoAndVideoRequest = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val clipData: ClipData? = intent?.clipData
            if (clipData != null) {
                val uris = mutableListOf<Uri>()
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    uris.add(item.uri!!)
                }
                handleUris(uris)
            } else if (intent != null) {
                val singleUri = intent.data
                if (singleUri != null) {
                    val uris = listOf(singleUri)
                    handleUris(uris)
                }
            }
        }
    }

    /**
     * Takes a persistable read grant for each picked URI so it stays readable after this result
     * returns, then starts the add operation for all of them. The grant step is skipped when the
     * context is gone, but requireContext throws in that case.
     */
    private fun handleUris(uris: List<Uri>) {
        uris.forEach { uri ->
            context?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val addIntent = TargetOperationActivity.getAddIntent(requireContext(), uris)
        startActivity(addIntent)
    }

    /**
     * Read from the arguments in onCreate; it picks the view model factory, the options menu, the
     * initial loading view and which empty state is shown.
     */
    private lateinit var timelineType: TimelineType
    /**
     * First taken from the arguments, then replaced by the saved value in restoreView; it is
     * passed to the view model and written back in onSaveInstanceState.
     */
    private var timelineSearchParams: TimelineSearchParams? = null

    /**
     * Captured just before each full list submission; it is the fallback target of
     * scrollListToRestoredPosition and the signal scrollToTopIfNeeded checks.
     */
    private var previousScrollPosition: ScrollPosition? = null

    /**
     * Read from saved state and applied once, on the first list delivery after recreation, then
     * cleared so later updates fall back to previousScrollPosition.
     */
    private var restoredScrollPosition: ScrollPosition? = null

    /**
     * Created disabled; onSelectionChanged enables it exactly while items are selected, so a back
     * press then clears the selection instead of leaving the screen.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (selectionTracker.hasSelection()) {
                selectionTracker.clearSelection()
            }
        }
    }

    /**
     * Assigned by setupSelectionTracker inside initializeList; FilesActionMode, restoreView and
     * the adapter's selection checker all depend on it being set first.
     */
    private lateinit var selectionTracker: CloudSelectionTracker<ResourceLight>

    private lateinit var timelineViewModel: TimelineViewModel

    /**
     * Order matters here. The list setup creates the selection tracker that the action mode needs,
     * restoreView needs the action mode, and the observers are attached last so every view and the
     * adapter exist when LiveData replays its current value.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.cloud_fragment_timeline, container, false)
        // Keeps the layout's left, top and right padding and only replaces the bottom with the
        // value passed in the arguments.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
        bindView(view)
        fabTimelineUpload.setOnClickListener {
            showHideBottomSheetDialog(true)
        }
        fabTimelineShare.setOnClickListener { quickShare() }
        initializeList()
        emptyStateViewManager = EmptyStateViewManager(view)
        // A search timeline starts with the loading animation before the view model reports any
        // state.
        if (timelineType == TimelineType.TIMELINE_SEARCH) {
            setLoadingState()
        }
        timelineActionMode = FilesActionMode(
            activityProvider = this::getActivity,
            selectionTracker = selectionTracker,
            analytics = analytics,
            callback = this,
            action = this,
        )
        timelineActionMode.initializeActionModeListener()

        // Must run after timelineActionMode is assigned, because it calls updateActionMode to
        // reflect a restored selection.
        restoreView(savedInstanceState)
        val factory = timelineViewModelFactoryWrapper.getViewModelFactory(timelineType)
        // Scoped to this fragment, so the view model survives configuration changes while the
        // factory varies with the timeline type.
        timelineViewModel = ViewModelProvider(this, factory).get(TimelineViewModel::class.java)
        // The first argument is true only on a fresh creation, with no saved state.
        timelineViewModel.initialize(savedInstanceState == null, timelineType, timelineSearchParams)

        backupDialogViewModel = backupDialogViewModelFactory.create(BackupDialogViewModel::class.java)

        observeViewModel()

        return view
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so the observers are removed when the view is
     * destroyed and registered again on the next onCreateView.
     */
    private fun observeViewModel() {
        timelineViewModel.loadingState.observe(viewLifecycleOwner, this::setListState)
        timelineViewModel.error.observe(viewLifecycleOwner) { t: Throwable? ->
            when (t) {
                is SmartDriveException -> {
                    // Errors of type GENERAL_NETWORK_CONNECTION_ERROR are not reported here; every
                    // other SmartDriveException type and every other throwable goes to
                    // exceptionHelper.
                    if (t.type !== ErrorType.GENERAL_NETWORK_CONNECTION_ERROR) {
                        exceptionHelper.handleException(activity as Activity, fragmentRoot, t, childFragmentManager, true)
                    }
                }

                else -> {
                    exceptionHelper.handleException(activity as Activity, fragmentRoot, t, childFragmentManager, true)
                }
            }
        }

        timelineViewModel.pagedResources.observe(viewLifecycleOwner) { items ->
            val loadingState = timelineViewModel.loadingState.value
            // True only when loading is DONE and marked as the initial load after the preview;
            // then the new list is handed over as append-only, and otherwise a full submission
            // first records the current scroll position.
            val firstPageFetchIsDone = loadingState is LoadingState.DONE &&
                loadingState.isInitialLoadAfterPreview == true
            if (firstPageFetchIsDone.not()) {
                previousScrollPosition = getScrollPosition()
                adapterTimeline.submitList(items)
            } else {
                adapterTimeline.submitListWhichHasAppendedElementsOnly(items)
            }
            // Runs after each delivery, so a restored or previously captured position is applied
            // once the new items are in the adapter.
            scrollListToRestoredPosition()
            // Adds a breadcrumb only for lists above 900 items: 901 adds one, 900 does not.
            if (items.size > 900) {
                CrashInfo.addBreadcrumb(GenericBreadcrumb("Loading timeline with size: ${items.size}", "timeline"))
            }
        }

        @Suppress("DEPRECATION")
        timelineViewModel.renameError.observe(viewLifecycleOwner, ::showRenameError)
        // Each event opens a rename dialog for the given resource, hosted in the child fragment
        // manager.
        timelineViewModel.renameDialog.observe(viewLifecycleOwner) { res ->
            val dialog = ResourceNameDialogFragment.newRenameInstance(requireContext(), res, "timeline")
            dialog.show(childFragmentManager, "ResourceNameDialogFragment")
        }

        timelineViewModel.copyActivity.observe(viewLifecycleOwner) { resourcesToCopy: Collection<Resource> ->
            TargetOperationActivity.startActivityForCopy(this@TimelineFragment, resourcesToCopy, null, true)
        }

        timelineViewModel.moveActivity.observe(viewLifecycleOwner) { resourcesToMove: Collection<Resource> ->
            TargetOperationActivity.startActivityForMove(this@TimelineFragment, resourcesToMove, null)
        }

        timelineViewModel.resourceBrowserWithScrollingActivity.observe(viewLifecycleOwner) { resource ->
            ResourceBrowserActivity.startActivity(activity, resource.parentResourceId, "", resource.resourceId)
        }

        timelineViewModel.resourceBrowserActivity.observe(viewLifecycleOwner) { resource ->
            ResourceBrowserActivity.startActivity(activity, resource.resourceId, resource.name)
        }

        // The resource is opened only when getContentIfNotHandled yields non-null content.
        timelineViewModel.viewFile.observe(viewLifecycleOwner) { namingDialogEvent ->
            namingDialogEvent?.getContentIfNotHandled()?.let {
                resourceOpener.handle(
                    it,
                    requireActivity(),
                    resources.getDimensionPixelSize(imageSize),
                    mediaLaunchSource = MediaBrowserActivity.MediaLaunchSource.TIMELINE,
                    fragmentManager = childFragmentManager,
                    snackBarParentView = requireView(),
                )
            }
        }

        timelineViewModel.startShareDialog.observe(viewLifecycleOwner) { resourceLight ->
            SharingPickerActivity.start(
                this,
                resourceLight,
                FileOpenScreen.TIMELINE,
                REQUEST_CODE_SHARE_DIALOG,
            )
        }

        timelineViewModel.startSearch.observe(viewLifecycleOwner) { supportsGeoSearch ->
            startSearch(supportsGeoSearch)
        }

        // The adapter and Glide's memory cache are cleared before the view model reacts to the
        // account change, so thumbnails from the previous account are not shown while it reloads.
        timelineViewModel.accountChanged.observe(viewLifecycleOwner) {
            adapterTimeline.submitList(null)
            Glide.get(requireContext()).clearMemory()
            timelineViewModel.onAccountChanged()
        }

        // Skipped when the fragment is not added. An absent message hides the item view, and the
        // display animates only when the screen was resumed without a rotation.
        timelineViewModel.pclMessage.observe(viewLifecycleOwner) { message: Optional<PCLMessage> ->
            if (isAdded) {
                if (message.isPresent) {
                    pclDisplayer.displayPcl(
                        message = message.value,
                        pclActionExecutor = getPCLActionExecutor(),
                        childFragmentManager = childFragmentManager,
                        parentView = pclItemView,
                        anim = isResumedWithoutOrientationChange,
                        bgColor = requireActivity().resolveColorAttribute(R.attr.colorToolbar),
                    )
                } else {
                    pclItemView.hide()
                }
            }
        }

        // Each legend state goes to the overlay shown next to the fast scrollbar while its handle
        // is held.
        timelineViewModel.legend.observe(viewLifecycleOwner) { state: LegendState ->
            scrollbarLegendOverlay.submitState(state)
        }

        timelineViewModel.clearSelection.observe(viewLifecycleOwner) {
            selectionTracker.clearSelection()
        }

        timelineViewModel.spotlightShow.observe(viewLifecycleOwner) { spotlight ->
            SpotlightOverlay.newInstance(spotlight).show(childFragmentManager, "SpotlightOverlay")
        }
    }

    /**
     * Injection runs first because everything below uses injected fields. Missing arguments
     * default to the regular timeline and a bottom padding of 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        timelineType = arguments.getOrDefault(KEY_TIMELINE_TYPE, TimelineType.TIMELINE_REGULAR)!! as TimelineType
        paddingBottom = arguments.getOrDefault(KEY_PADDING_BOTTOM, 0)
        // Search parameters are read only when the key is present; otherwise the field stays null
        // unless saved state supplies it later.
        if (arguments?.containsKey(KEY_TIMELINE_SEARCH_PARAMS) == true) {
            timelineSearchParams = arguments?.getParcelable<TimelineSearchParams>(KEY_TIMELINE_SEARCH_PARAMS)!!
        }
        // Uses the saved orientation after recreation and the current one on a fresh start, which
        // makes isResumedWithoutOrientationChange true on first use.
        lastKnownOrientation = savedInstanceState.getOrDefault(LAST_KNOWN_ORIENTATION, resources.configuration.orientation)
        onlineStoragePclActionExecutor.setupIap(this, childFragmentManager)
        // A photo taken through this launcher goes straight into the add operation as a one-URI
        // list.
        photoIntentLauncher.setupLauncher(this) { photoUri: Uri ->
            startActivity(
                TargetOperationActivity.getAddIntent(requireActivity(), listOf(photoUri)),
            )
        }
    }

    /**
     * The back callback is registered with viewLifecycleOwner, so it is removed together with the
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets()

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Applies navigation-bar and display-cutout insets. The PCL view gets horizontal padding only;
     * the list gets inset padding plus 16dp left, right and bottom; the scrollbar gets inset
     * margins; both FABs get inset margins plus the FAB margin dimensions.
     */
    private fun applyInsets() {
        val pclSidePadding = DeviceUtils.dpToPx(context, 16f)
        val scrollbarSidePadding = DeviceUtils.dpToPx(context, 16f)
        val fabMarginRight = resources.getDimensionPixelSize(R.dimen.cloud_fab_margin_right)
        val fabMarginBottom = resources.getDimensionPixelSize(R.dimen.cloud_fab_margin_bottom)

        val deviceTypes = WindowInsetsCompat.Type.navigationBars() or
            WindowInsetsCompat.Type.displayCutout()

        pclItemView.setPaddingInsetUpdateListener(
            insetsType = deviceTypes,
            sides = InsetsSides.Horizontal,
        )

        recyclerView.setPaddingInsetUpdateListener(
            insetsType = deviceTypes,
            spacer = AmxRect.create(
                left = pclSidePadding,
                right = pclSidePadding,
                bottom = scrollbarSidePadding,
            ),
        )

        scrollbar.setMarginInsetUpdateListener(
            insetsType = deviceTypes,
        )

        fabTimelineUpload.setMarginInsetUpdateListener(
            insetsType = deviceTypes,
            spacer = AmxRect.create(
                right = fabMarginRight,
                bottom = fabMarginBottom,
            ),
        )

        fabTimelineShare.setMarginInsetUpdateListener(
            insetsType = deviceTypes,
            spacer = AmxRect.create(
                right = fabMarginRight,
                bottom = fabMarginBottom,
            ),
        )
    }

    /**
     * Does nothing on a fresh start. After recreation it restores the selection, the one-shot
     * scroll position and the search parameters, then brings the action mode in line with the
     * restored selection.
     */
    private fun restoreView(savedInstanceState: Bundle?) {
        savedInstanceState?.also {
            selectionTracker.onRestoreInstanceState(it)
            if (it.containsKey(KEY_SCROLL_POSITION)) {
                restoredScrollPosition = it.getParcelable(KEY_SCROLL_POSITION)
            }
            if (it.containsKey(KEY_TIMELINE_SEARCH_PARAMS)) {
                timelineSearchParams = it.getParcelable(KEY_TIMELINE_SEARCH_PARAMS)
            }

            timelineActionMode.updateActionMode()
        }
    }

    private fun bindView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshView = view.findViewById(R.id.pull_refresh_list)
        fragmentRoot = view.findViewById(R.id.container_layout)
        scrollbar = view.findViewById(R.id.fastscroll)
        fabTimelineShare = view.findViewById(R.id.fab_timeline_action_share)
        fabTimelineUpload = view.findViewById(R.id.fab_timeline_action_upload)
        pclItemView = view.findViewById(R.id.pcl_item_view)
        scrollbarLegendOverlay = view.findViewById(R.id.scrollbar_overlay)
        composeView = view.findViewById(R.id.compose_view)
    }

    /**
     * Keeps a host reference only when the activity implements HostActivityApi.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostActivityApi) {
            hostActivityApi = context
        }
    }

    /**
     * The regular timeline inflates its menu only when OptionsMenuGuardian allows it, the search
     * timeline always gets the search menu, and any other type gets no menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (timelineType == TimelineType.TIMELINE_REGULAR &&
            OptionsMenuGuardian.isAllowedToAddOptionsMenu(this, hostApi.isAllInOne)
        ) {
            inflater.inflate(R.menu.cloud_menu_timeline_default, menu)
        } else if (timelineType == TimelineType.TIMELINE_SEARCH) {
            inflater.inflate(R.menu.cloud_menu_timeline_search, menu)
        }
    }

    /**
     * The adapter is built before the recycler view and the tracker, since both take it. The grid
     * manager is created first, but its span lookup reads the adapter only when positions are
     * measured. The scrollbar takes the grid manager, and the coordinator ties the tracker to pull
     * to refresh last.
     */
    private fun initializeList() {
        setupPullToRefreshView()
        val gridLayoutManager = createGridLayoutManager()
        setupAdapter()
        setupRecyclerView(gridLayoutManager)
        setupSelectionTracker()
        setupScrollbar(gridLayoutManager)
        val selectionSwipeRefreshCoordinator = SelectionSwipeRefreshCoordinator(selectionTracker, recyclerView, swipeRefreshView)
        selectionSwipeRefreshCoordinator.coordinate()
    }

    /**
     * Selection keys are stored as strings, which lets the tracker save and restore them through
     * the Bundle; the wrapper adds resource-level access backed by the adapter.
     */
    private fun setupSelectionTracker() {
        val selectionTracker = SelectionTracker.Builder(
            TAG,
            recyclerView,
            TimelineItemKeyProvider(adapterTimeline),
            SelectionItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage(),
        ).build()
        this.selectionTracker = TimelineSelectionTracker(selectionTracker, adapterTimeline)
    }

    private fun setupRecyclerView(gridLayoutManager: GridLayoutManager) {
        // Keeps 20 off-screen holders cached, and the null item animator turns off change and move
        // animations on list updates.
        recyclerView.setItemViewCacheSize(20)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapterTimeline
        recyclerView.addOnScrollListener(recyclerViewPreloader)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                maybeTrackScroll(dy)
            }
        })
    }

    /**
     * Flags that limit each scroll event to one log per visible session; onPause resets both.
     */
    private var scrollPixelTracked = false
    private var fastScrollPixelTracked = false

    /**
     * A delta of 0, as reported after layout passes, does not count as the user scrolling.
     */
    private fun maybeTrackScroll(scrollDelta: Int) {
        if (!scrollPixelTracked && scrollDelta != 0) {
            analytics.logEvent(TrackerSection.TIMELINE_SCROLL_USED)
            scrollPixelTracked = true
        }
    }

    /**
     * Builds the paged adapter with the Glide request provider, the drawable loader, a selection
     * checker and the backup-icon listener. It then observes diff completion and pauses loading
     * while the fragment is resumed.
     */
    private fun setupAdapter() {
        val glideRequestBuilderProvider = ListGlideRequestBuilderProvider(
            this,
            R.drawable.cloud_shape_timeline_gray_background,
            imageSize,
            R.dimen.cloud_timeline_grid_radius,
            devicePerformanceIndicator.isHighPerformingDevice(),
        )
        val viewHolderDrawableLoader = ViewHolderDrawableLoader(requireContext())
        adapterTimeline = TimelinePagedAdapter(
            object : ViewHolderCreator<TimelineViewHolder> {
                override fun create(
                    parent: ViewGroup,
                    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
                    viewHolderDrawableLoader: ViewHolderDrawableLoader,
                ): TimelineViewHolder {
                    return TimelineViewHolder.create(
                        parent,
                        glideRequestBuilderProvider,
                        viewHolderDrawableLoader,
                        this@TimelineFragment::timelineViewModel,
                    )
                }
            },
            viewHolderDrawableLoader,
            glideRequestBuilderProvider,
            object : SelectionChecker<TimelineItem?> {
                override fun isSelected(item: TimelineItem?): Boolean {
                    // Only resource items can be selected; sections, footers and null placeholders
                    // always report false.
                    return item is TimelineItem.Resource && selectionTracker.isSelected(item.resource)
                }

                override fun isInSelectionMode(): Boolean {
                    return selectionTracker.hasSelection()
                }
            },
            object : TimelineSectionWithStatusViewHolder.OnPhotoBackupIconEventListener {
                override fun onPhotoBackupIconVisible() {
                    // Logs with the dialog view model's current state value at the time the icon
                    // becomes visible.
                    analyticsHelper.logStatusIconShownExposeEvent(backupDialogViewModel.state.value)
                }

                override fun onPhotoBackupIconClicked() {
                    analyticsHelper.logStatusIconClickedUserEvent(backupDialogViewModel.state.value)
                    showBackupDialog.value = true
                    // Each click replaces the composition, and the dialog's visibility follows
                    // showBackupDialog through the remembered state.
                    composeView.setContent {
                        val shouldShowDialog by remember { showBackupDialog }
                        BackupDialog(
                            dialogViewModel = backupDialogViewModel,
                            analyticsHelper = analyticsHelper,
                            showBackupDialog = shouldShowDialog,
                        ) { result ->
                            when (result) {
                                // Only a confirmed result shows the toast; both results then set
                                // the shared state back to false.
                                BackupDialogSubmitResult.CONFIRMED -> Toast.makeText(
                                    requireContext(),
                                    R.string.photo_backup_toast_stop_backup,
                                    Toast.LENGTH_LONG,
                                ).show()

                                BackupDialogSubmitResult.CANCEL -> Unit
                            }
                            showBackupDialog.value = false
                        }
                    }
                }
            },
            timelineType,
            requireContext(),
        )
        // Stable ids let RecyclerView and the selection library keep track of items across list
        // updates.
        adapterTimeline.setHasStableIds(true)
        // After each diff completes, the list may snap back to the top (see scrollToTopIfNeeded).
        adapterTimeline.diffDoneLiveData.observe(viewLifecycleOwner) { scrollToTopIfNeeded() }
        // The block starts each time the fragment reaches RESUMED and is cancelled when it drops
        // below, following the fragment's lifecycle rather than the view's.
        lifecycleScope.launch {
            this@TimelineFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                adapterTimeline.pauseLoadingIfNeeded(this@TimelineFragment)
            }
        }
    }

    /**
     * This is the resource id, not a pixel size; callers resolve it when they need pixels.
     */
    private val imageSize: Int
        get() = R.dimen.cloud_timeline_grid_thumb_size

    /**
     * Sections and the footer span the whole row and every other item takes one cell. With 3
     * columns, a section fills a row and the next three photos share the following row.
     */
    private fun createGridLayoutManager(): GridLayoutManager {
        val numberOfColumns = resources.getInteger(R.integer.cloud_grid_span_photos)
        val gridLayoutManager = TimelineGridLayoutManager(requireContext(), numberOfColumns)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val timelineItem = adapterTimeline.getItem(position)

                return when (timelineItem) {
                    is TimelineItem.Section -> {
                        gridLayoutManager.spanCount
                    }

                    is TimelineItem.Footer -> {
                        gridLayoutManager.spanCount
                    }

                    else -> {
                        1
                    }
                }
            }
        }
        // Caches span indices so the span lookup is not recomputed on every layout pass.
        gridLayoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
        gridLayoutManager.isItemPrefetchEnabled = true
        return gridLayoutManager
    }

    /**
     * Grabbing the handle turns off adapter preloading, fades in the legend overlay and logs the
     * first fast scroll; releasing it turns preloading back on and fades the legend out.
     */
    private fun setupScrollbar(layoutManager: LinearLayoutManager) {
        scrollbar.setViewProvider(
            CustomScrollerViewProvider(
                object : OnGrabListener {
                    override fun onHandleGrabbed() {
                        adapterTimeline.setPreloadEnabled(false)
                        scrollbarLegendOverlay.animate().alpha(1f)
                        maybeTrackFastScroll()
                    }

                    override fun onHandleReleased() {
                        adapterTimeline.setPreloadEnabled(true)
                        scrollbarLegendOverlay.animate().alpha(0f)
                    }
                },
            ),
        )
        scrollbar.setRecyclerView(recyclerView)
        scrollbar.setLinearLayoutManager(layoutManager)
    }

    /**
     * Logs the fast scroll event once until the flag is reset in onPause.
     */
    private fun maybeTrackFastScroll() {
        if (!fastScrollPixelTracked) {
            analytics.logEvent(TrackerSection.TIMELINE_FAST_SCROLL_USED)
            fastScrollPixelTracked = true
        }
    }

    /**
     * A pull to refresh reloads the timeline through the view model; the view model exists by the
     * time a refresh can happen.
     */
    private fun setupPullToRefreshView() {
        swipeRefreshView.setView(recyclerView)
        swipeRefreshView.setOnRefreshListener { timelineViewModel.reloadPhotoTimeline() }
    }

    /**
     * Builds a new preloader on each access and is read once when scroll listeners are added. It
     * preloads 75 photos ahead on high-performing devices and 10 otherwise.
     */
    private val recyclerViewPreloader: FastScrollRecyclerViewPreloader<ResourceLight>
        get() {
            val numberOfPhotosToPreload = if (devicePerformanceIndicator.isHighPerformingDevice()) {
                NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE
            } else {
                NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE
            }
            return FastScrollRecyclerViewPreloader(
                Glide.with(this),
                adapterTimeline,
                numberOfPhotosToPreload,
            )
        }

    /**
     * Works out whether anything is on screen. DONE, a just-loaded preview, or LOADING while the
     * adapter already has items counts as data and is applied at once. Otherwise the empty,
     * loading or error view waits 350ms. Example: LOADING with an empty adapter shows the loading
     * state after 350ms, but if DONE arrives within that time the pending post is cancelled and
     * the list shows at once.
     */
    private fun setListState(currentState: LoadingState) {
        val previewJustLoaded = currentState is LoadingState.LOADING && currentState.isPreviewJustLoaded
        val hasAdapterData = adapterTimeline.itemCount != 0

        val hasData = currentState is LoadingState.DONE ||
            previewJustLoaded ||
            (currentState is LoadingState.LOADING && hasAdapterData)

        val delay = if (hasData) 0L else 350L

        // Removing every pending post first means a quick run of states applies only the last one.
        emptyViewDebounceHandler.removeCallbacksAndMessages(null)
        emptyViewDebounceHandler.postDelayed({
            if (!hasData) {
                when (currentState) {
                    is LoadingState.EMPTY -> setEmptyState()
                    is LoadingState.LOADING -> setLoadingState()
                    is LoadingState.Error -> {
                        emptyStateViewManager.showState(
                            titleRes = R.string.cloud_content_load_failure,
                        )
                    }

                    else -> {
                        emptyStateViewManager.showState(
                            titleRes = R.string.cloud_search_empty_string,
                        )
                    }
                }
            }
            // Empty state is hidden while there is data to show.
            emptyStateViewManager.setVisible(!hasData)
            recyclerView.isVisible = hasData
        }, delay)

        // Evaluated right away, not after the delay, so the refresh spinner shows during loading
        // only when the empty state is not already playing its loading animation.
        swipeRefreshView.isRefreshing = currentState is LoadingState.LOADING && !emptyStateViewManager.isShowingLoadingAnimation()
    }

    /**
     * Loading view with a looping animation, used before the first state arrives and while loading
     * with no data.
     */
    private fun setLoadingState() {
        emptyStateViewManager.showState(
            titleRes = R.string.cloud_empty_state_timeline_loading_title,
            descriptionRes = R.string.cloud_empty_state_timeline_loading_subtitle,
            emptyStateAnimation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_folder_loading, true),
        )
    }

    /**
     * A search shows the no-results view. The regular timeline, when auto upload is off, shows a
     * prompt that opens the auto upload settings and logs its exposure; with auto upload on, it
     * shows a simple empty message.
     */
    private fun setEmptyState() {
        if (timelineType == TimelineType.TIMELINE_SEARCH) {
            emptyStateViewManager.showState(
                titleRes = R.string.cloud_empty_state_timeline_search_title,
                descriptionRes = R.string.cloud_empty_state_timeline_search_subtitle,
                emptyStateAnimation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_no_search_result),
            )
        } else {
            if (!timelineViewModel.isAutoUploadEnabled) {
                emptyStateViewManager.showState(EmptyScreenStateDefaults.photoBackup(
                    titleRes = R.string.cloud_empty_simple_timeline_title,
                    onCtaClick = {
                        analyticsHelper.logEmptyViewCtaTapEvent()
                        val activity = requireActivity()
                        startActivity(AutoUploadPreferenceActivity.getIntent(activity, null))
                    },
                ))
                analyticsHelper.logEmptyViewExposeEvent()
            } else {
                emptyStateViewManager.showState(EmptyScreenStateDefaults.simple(
                    titleRes = R.string.cloud_empty_simple_timeline_title,
                ))
            }
        }
    }

    /**
     * Snaps to the top only when the first visible item was position 0 before the last full
     * submission, so items inserted above stay in view; a null previous position does nothing.
     */
    private fun scrollToTopIfNeeded() {
        if (previousScrollPosition?.position == 0) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * True when the orientation still matches the one recorded at the last pause or restored from
     * saved state.
     */
    private val isResumedWithoutOrientationChange: Boolean
        get() = lastKnownOrientation == resources.configuration.orientation

    override fun getPCLActionExecutor(): OnlineStoragePclActionExecutor {
        return onlineStoragePclActionExecutor
    }

    /**
     * A restored position wins over the previous one and is then cleared, so later updates use
     * previousScrollPosition; with neither set, the list does not move.
     */
    private fun scrollListToRestoredPosition() {
        (restoredScrollPosition ?: previousScrollPosition)
            ?.let { scrollPosition ->
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                layoutManager.scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset)
                restoredScrollPosition = null
            }
    }

    /**
     * Called when the host selects this tab: logs and prepares the opened timeline, then replays
     * the empty state animation if it is visible.
     */
    override fun onItemSelected() {
        onTimelineOpened()
        emptyStateViewManager.animateIfVisible()
    }

    /**
     * Tapping the tab again scrolls to the top, and does nothing if the view has not been created
     * yet.
     */
    override fun onItemReselected() {
        if (!this::recyclerView.isInitialized) {
            return
        }
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Leaving the tab ends any running action mode.
     */
    override fun onItemUnselected() {
        timelineActionMode.finishActionMode()
    }

    /**
     * Shows the host's hamburger icon when a host is attached.
     */
    private fun updateTitle() {
        @Suppress("UNUSED_VARIABLE")
        val title = getString(R.string.cloud_drawer_menu_photos)
        HostBuildConfig.isDebug()
        hostActivityApi?.showHamburger(true)
    }

    /**
     * Returns the first visible adapter position and the first child's top relative to the list
     * padding. For example, a child top of 40 with padding 16 gives offset 24, and a child top of
     * -30 gives -46. An empty list gives offset 0 and the layout manager's no-position value.
     */
    private fun getScrollPosition(): ScrollPosition {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val top = recyclerView.getChildAt(0)?.run { top - recyclerView.paddingTop } ?: 0
        val position = layoutManager.findFirstVisibleItemPosition()
        return ScrollPosition(position, top)
    }

    /**
     * Shows a snackbar for the three known rename errors; null or any other value is only logged.
     */
    private fun showRenameError(renameError: ResourceNameError?) {
        when (renameError) {
            ResourceNameError.NAME_IS_EMPTY -> {
                cloudSnackbar.show(fragmentRoot, R.string.cloud_error_empty_name_not_allowed)
            }

            ResourceNameError.NAME_TOO_LONG -> {
                cloudSnackbar.show(fragmentRoot, R.string.cloud_name_too_long)
            }

            ResourceNameError.NAME_NOT_VALID -> {
                cloudSnackbar.show(fragmentRoot, R.string.cloud_name_not_valid)
            }

            else -> {
                Timber.e("Unknown error type: %s", renameError)
            }
        }
    }

    /**
     * The search item asks the view model to start a search, which answers through the startSearch
     * LiveData observed above.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.search) {
            timelineViewModel.startSearch()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Handles the action mode menu. Copy, move, trash and download act on all selected resources,
     * while rename and show in folder take the single selectedResource. Unknown ids are logged and
     * return false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        CrashInfo.addBreadcrumb(GenericBreadcrumb("MenuItemClick: ${item.title}", "action"))
        return when (item.itemId) {
            R.id.action_create_share -> {
                quickShare()
                true
            }

            R.id.action_edit_share -> {
                editShare()
                true
            }

            R.id.action_copy -> {
                analytics.logEvent(TrackerSection.ITEM_COPY)
                timelineViewModel.openCopyActivity(selectionTracker.selectedResources)
                true
            }

            R.id.action_move -> {
                analytics.logEvent(TrackerSection.ITEM_MOVE)
                timelineViewModel.openMoveActivity(selectionTracker.selectedResources)
                true
            }

            R.id.action_move_to_trash -> {
                analytics.logEvent(TrackerSection.ITEM_DELETE)
                timelineViewModel.moveToTrash(selectionTracker.selectedResources)
                true
            }
            R.id.action_rename -> {
                analytics.logEvent(TrackerSection.ITEM_RENAME)
                timelineViewModel.openRenameDialog(selectionTracker.selectedResource!!)
                true
            }
            R.id.action_download -> {
                downloadSelectedFiles()
                true
            }
            R.id.action_show_in_folder -> {
                timelineViewModel.openResourceBrowserActivity(selectionTracker.selectedResource!!)
                true
            }
            else -> {
                Timber.w("Wow! We have got a strange menu item clicked: ${item.title}  with id ${item.itemId}")
                false
            }
        }
    }

    /**
     * While selecting, the host's drawer and bottom navigation are turned off, and pull to refresh
     * is disabled so a swipe does not reload the list.
     */
    override fun onStartActionMode() {
        hostActivityApi?.apply {
            enableDrawer(false)
            hideBottomNavigation()
            setListFullSize()
        }
        swipeRefreshView.isEnabled = false
    }

    /**
     * Downloads directly when write permission is held and then ends the action mode; otherwise
     * the permission is requested first, and the download resumes in onRequestPermissionsResult.
     */
    private fun downloadSelectedFiles() {
        if (androidPermissions.isWritePermissionGranted()) {
            timelineViewModel.downloadFilesWithDownloadManager(selectionTracker.selectedResources)
            timelineActionMode.finishActionMode()
        } else {
            requestWritePermission()
        }
    }

    /**
     * Shows the rationale snackbar when the system says one is due, otherwise requests the
     * permission straight away with the download request code.
     */
    private fun requestWritePermission() {
        val externalDownloadManagerPermission: String = AndroidPermissions.writePermission
        if (shouldShowRequestPermissionRationale(externalDownloadManagerPermission)) {
            showWritePermissionRequestSnackbar(REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER)
        } else {
            requestPermissions(
                arrayOf<String>(externalDownloadManagerPermission),
                REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER,
            )
        }
    }

    /**
     * When granted, downloads the current selection and ends the action mode. When denied, shows
     * the rationale snackbar again if the system still allows asking, or else a persistent
     * snackbar that opens the app settings; the denial branch runs only while the view exists.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    timelineViewModel.downloadFilesWithDownloadManager(selectionTracker.selectedResources)
                    timelineActionMode.finishActionMode()
                } else {
                    view?.run {
                        if (shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                            showWritePermissionRequestSnackbar(requestCode)
                        } else {
                            // PERMISSION_DENIED -> don't show system dialog again, navigate to app settings
                            cloudSnackbar.show(
                                SnackbarModel.Builder()
                                    .actionLabel(R.string.cloud_permission_application_settings)
                                    .onClickListener { v -> AndroidPermissions.openAppSettings(v.context) }
                                    .view(fragmentRoot)
                                    .text(R.string.cloud_read_storage_permission_snackbar_goto_settings)
                                    .persistent(true)
                                    .build(),
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * The snackbar action asks for the permission again with the given request code, so the answer
     * returns to onRequestPermissionsResult.
     */
    private fun showWritePermissionRequestSnackbar(permissionRequestCode: Int) {
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(fragmentRoot)
                .text(R.string.cloud_download_manager_write_permission)
                .onClickListener { requestPermissions(arrayOf(AndroidPermissions.writePermission), permissionRequestCode) }
                .build(),
        )
    }

    /**
     * Host UI is restored only when the action mode had been shown, and pull to refresh is always
     * turned back on.
     */
    override fun onFinishActionMode(wasShownBeforeChange: Boolean) {
        hostActivityApi?.run {
            if (wasShownBeforeChange) {
                enableDrawer(true)
                showBottomNavigation()
                liftListView()
            }
        }
        swipeRefreshView.isEnabled = true
    }

    /**
     * Removes all padding from the root layout.
     */
    private fun setListFullSize() {
        fragmentRoot.setPadding(0, 0, 0, 0)
    }

    /**
     * Restores only the bottom padding, using baseBottomPadding.
     */
    private fun liftListView() {
        fragmentRoot.setPadding(0, 0, 0, baseBottomPadding)
    }

    /**
     * Converts the bottom padding dimension to whole pixels by truncation.
     */
    private val baseBottomPadding: Int
        get() = requireActivity().resources.getDimension(R.dimen.cloud_bottom_padding).toInt()

    /**
     * The back callback follows whether anything is selected. With 0 selected, upload shows and
     * share hides; with 1, share shows and upload hides; with 2 or more, both hide. The isOrWillBe
     * checks avoid restarting a show or hide that is already running.
     */
    override fun onSelectionChanged() {
        backCallback.isEnabled = selectionTracker.hasSelection()

        if (selectionTracker.selectedResourcesCount == 0) {
            if (fabTimelineShare.isOrWillBeShown) {
                fabTimelineShare.hide()
            }
            if (fabTimelineUpload.isOrWillBeHidden) {
                fabTimelineUpload.show()
            }
        } else if (selectionTracker.selectedResourcesCount == 1) {
            if (fabTimelineUpload.isOrWillBeShown) {
                fabTimelineUpload.hide()
            }
            if (fabTimelineShare.isOrWillBeHidden) {
                fabTimelineShare.show()
            }
        } else {
            if (fabTimelineShare.isOrWillBeShown) {
                fabTimelineShare.hide()
            }
            if (fabTimelineUpload.isOrWillBeShown) {
                fabTimelineUpload.hide()
            }
        }
    }

    /**
     * All-in-one mode comes from the host; the flags below fix which action mode options appear,
     * with select-all the only one turned off.
     */
    override fun isAllinOne(): Boolean {
        return hostApi.isAllInOne
    }

    override fun isSharingEnabled(): Boolean {
        return true
    }

    override fun isCopyAndMoveEnabled(): Boolean {
        return true
    }

    override fun isSelectAllOptionEnabled(): Boolean {
        return false
    }

    override fun isDownloadOptionEnabled(): Boolean {
        return true
    }

    override fun isOpenInFolderOptionEnabled(): Boolean {
        return true
    }

    override fun isRenameAndDeleteEnabled(): Boolean {
        return true
    }

    /**
     * Asks the view model to show the PCL message, then reacts to each change in the auto upload
     * enabled state on the main thread by calling onAccountChanged; stream errors are only logged.
     * The timeline may then reload.
     */
    override fun onStart() {
        super.onStart()
        timelineViewModel.displayPcl()
        backupStateDisposable = autoUploadUiState.enabledStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                timelineViewModel.onAccountChanged()
            }) {
                Timber.wtf(it)
            }
        reloadTimelineIfRestoredActivity()
    }

    /**
     * Reloads only when the orientation is unchanged since the last pause and the adapter has
     * items: returning in the same orientation with photos shown reloads, and a rotation does not.
     */
    private fun reloadTimelineIfRestoredActivity() {
        if (isResumedWithoutOrientationChange && adapterTimeline.itemCount > 0) {
            timelineViewModel.reloadPhotoTimeline()
        }
    }

    /**
     * The FAB spotlight opens the upload bottom sheet and the geo search spotlight starts a
     * search.
     */
    override fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight) {
        when (spotlight) {
            SpotlightManager.Spotlight.FAB -> {
                showHideBottomSheetDialog(true)
            }

            SpotlightManager.Spotlight.GEO_SEARCH -> {
                timelineViewModel.startSearch()
            }
        }
    }

    /**
     * Handles two results. A failed share from the sharing picker shows a snackbar. A picked file
     * result starts the add operation, passing either the cache data type extra as is or the URIs
     * resolved from the result as EXTRA_STREAM.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // result code 5 signals a failed share from the sharing picker
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == SharingPickerActivity.RESULT_FAILED) {
            ColoredSnackbar.make(
                requireView(),
                getString(R.string.cloud_quick_share_failed),
                Snackbar.LENGTH_LONG,
            ).show()
        } else if (requestCode == CODE_PICK_FILE && resultCode == Activity.RESULT_OK && data != null) {
            val intent = Intent(context, TargetOperationActivity::class.java)
            if (data.hasExtra("INTENT_EXTRA_CACHE_DATA_TYPE")) {
                intent.putExtra(
                    "INTENT_EXTRA_CACHE_DATA_TYPE",
                    data.getSerializableExtra("INTENT_EXTRA_CACHE_DATA_TYPE"),
                )
            } else {
                val uris = IntentResolver.getUris(data)
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris as ArrayList<out Parcelable?>)
            }
            intent.putExtra("operation", "add")
            startActivity(intent)
        }
    }

    /**
     * Logs a screen view only for the regular timeline, and updates the title and may show the
     * spotlight only when the host's cloud tab is also selected.
     */
    private fun onTimelineOpened() {
        if (timelineType == TimelineType.TIMELINE_REGULAR) {
            analyticsHelper.logTimelineTabScreenViewEvent()
        }
        if (timelineType == TimelineType.TIMELINE_REGULAR && HostHelper.isCloudTabSelected(hostActivityApi)) {
            updateTitle()
            timelineViewModel.maybeShowTimelineSpotlight()
        }
    }

    /**
     * Opens the geo search screen when it is supported, otherwise the plain results screen titled
     * with the photos label.
     */
    private fun startSearch(supportsGeoSearch: Boolean) {
        analytics.logEvent(TrackerSection.TIMELINE_SEARCH_OPENED)
        if (supportsGeoSearch) {
            TimelineSearchActivity.startActivity(requireContext())
        } else {
            TimelineSearchResultsActivity.startActivity(
                context = requireContext(),
                title = getString(R.string.cloud_drawer_menu_photos),
            )
        }
    }

    /**
     * Needs exactly one resolved selectedResource; when it is null only the click is logged and
     * the action mode stays open.
     */
    private fun quickShare() {
        analytics.logEvent(TrackerSection.CREATE_SHARE_CLICKED)
        val resource = selectionTracker.selectedResource
        if (resource != null) {
            timelineViewModel.startShareDialog(resource)
            timelineActionMode.finishActionMode()
        }
    }

    /**
     * true shows a new bottom sheet under its tag; false removes the sheet found under that tag,
     * if there is one.
     */
    private fun showHideBottomSheetDialog(shouldShowBottomSheetDialog: Boolean) {
        if (shouldShowBottomSheetDialog) {
            ActionBottomSheetDialogFragment.newInstance(ActionBottomSheetMode.TIMELINE)
                .show(childFragmentManager, ActionBottomSheetDialogFragment.TAG)
        } else {
            val actionBottomSheetDialogFragment = childFragmentManager.findFragmentByTag(
                ActionBottomSheetDialogFragment.TAG,
            )
            if (actionBottomSheetDialogFragment != null) {
                childFragmentManager.beginTransaction().remove(actionBottomSheetDialogFragment).commit()
            }
        }
    }

    /**
     * Android 13 and later use the system photo picker. Older versions open a document chooser for
     * any type with multiple selection, whose result goes to
     * legacyPickMultiplePhotoAndVideoRequest.
     */
    private fun startMediaChooserIntentForUpload() {
        analytics.logEvent(TrackerSection.UPLOAD_NEW_MANUAL_DOCUMENT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMultiplePhotoAndVideoRequest.launch(
                PickVisualMediaRequest(),
            )
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("*/*")
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            legacyPickMultiplePhotoAndVideoRequest.launch(
                Intent.createChooser(
                    intent,
                    getString(R.string.cloud_get_content_chooser_title),
                ),
            )
        }
    }

    /**
     * Opens share details for the single selected resource converted to a full Resource; with no
     * single resource only the click is logged.
     */
    private fun editShare() {
        analytics.logEvent(TrackerSection.SHARE_EDIT_SHARE_CLICKED)
        val resource = selectionTracker.selectedResource
        if (resource != null) {
            ShareDetailActivity.startShareDetailActivity(activity, resource.toResource())
        }
    }

    /**
     * Records the orientation for the next resume check and resets the scroll tracking flags so
     * the next visible session can log them again.
     */
    override fun onPause() {
        lastKnownOrientation = resources.configuration.orientation
        fastScrollPixelTracked = false
        scrollPixelTracked = false
        super.onPause()
    }

    /**
     * Selection and scroll position are saved only while a view exists; the orientation is always
     * saved, and the search parameters when set.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        view?.run {
            selectionTracker.onSaveInstanceState(outState)
            outState.putParcelable(KEY_SCROLL_POSITION, getScrollPosition())
        }
        outState.putInt(LAST_KNOWN_ORIENTATION, resources.configuration.orientation)
        timelineSearchParams?.run {
            outState.putParcelable(KEY_TIMELINE_SEARCH_PARAMS, this)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Removes the spotlight overlay and ends the auto upload subscription started in onStart.
     */
    override fun onStop() {
        dismissSpotlightIfAny()
        backupStateDisposable.dispose()
        super.onStop()
    }

    /**
     * Detaches the adapter from the list before the view goes away and clears Glide's memory
     * cache.
     */
    override fun onDestroyView() {
        recyclerView.adapter = null
        Glide.get(requireContext()).clearMemory()
        super.onDestroyView()
    }

    override fun onDestroy() {
        OkHttpGlideModule.clear()
        super.onDestroy()
    }

    override fun getNavigationTag(): String {
        return TAG
    }

    /**
     * Both options close the bottom sheet afterwards, as does any other view id.
     */
    override fun onClickBottomSheet(viewId: Int) {
        if (viewId == R.id.menu_import_photo) {
            startMediaChooserIntentForUpload()
        } else if (viewId == R.id.menu_take_photo) {
            photoIntentLauncher.startPhotoFlow(this)
        }
        showHideBottomSheetDialog(false)
    }

    /**
     * dismissAllowingStateLoss lets this run in onStop, after the state may have been saved,
     * without throwing.
     */
    private fun dismissSpotlightIfAny() {
        childFragmentManager.findFragmentByTag("SpotlightOverlay")
            ?.let { it as? SpotlightOverlay }
            ?.dismissAllowingStateLoss()
    }

    /**
     * Public entry point for other code to reload the timeline; it needs the view model, which is
     * set in onCreateView.
     */
    fun refreshUi() {
        timelineViewModel.reloadPhotoTimeline()
    }

    companion object {
        private const val CODE_PICK_FILE = 101
        private const val KEY_TIMELINE_TYPE = "KEY_DATA_SOURCE"
        private const val KEY_TIMELINE_SEARCH_PARAMS = "KEY_SEARCH_PARAMS"
        private const val KEY_PADDING_BOTTOM = "KEY_PADDING_BOTTOM"
        private const val KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION"
        private const val LAST_KNOWN_ORIENTATION = "LAST_KNOWN_ORIENTATION"
        private const val TIMELINE_MONITORING_RAW_DATA = "TIMELINE_MONITORING_RAW_DATA"
        private const val REQUEST_EXTERNAL_STORAGE_FOR_DOWNLOAD_MANAGER = 2
        private const val NUMBER_OF_PHOTOS_TO_PRELOAD_LOW_END_DEVICE = 10
        private const val NUMBER_OF_PHOTOS_TO_PRELOAD_HIGH_END_DEVICE = 75

        private const val EMPTY_TIMELINE_TRACKING_CAMPAIGN = "emptyState"

        private const val REQUEST_CODE_SHARE_DIALOG = 32

        const val TAG = "TimelineFragment"

        /**
         * Create an instance of TimelineFragment.
         * The instance passes the data source of timeline and padding
         * information as arguments. Use this method with padding only when
         * padding from resources is not used.
         *
         * @param timelineType the timeline's data source
         * @param searchParams the search parameters for the timeline to use
         * @param paddingBottom set padding bottom
         * @return TimelineFragment
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(
            timelineType: TimelineType,
            searchParams: TimelineSearchParams? = null,
            paddingBottom: Int = 0,
        ): TimelineFragment {
            // Packs the type, the bottom padding and, only when given, the search parameters;
            // onCreate reads the same keys back with defaults.
            val fragment = TimelineFragment()
            val args = Bundle()
            args.putSerializable(KEY_TIMELINE_TYPE, timelineType)
            args.putInt(KEY_PADDING_BOTTOM, paddingBottom)
            if (searchParams != null) {
                args.putParcelable(KEY_TIMELINE_SEARCH_PARAMS, searchParams)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Create an instance of TimelineFragment.
         * The instance passes the data source of timeline and padding
         * information as arguments.
         *
         * @param timelineType the timeline's data source
         * @param context      the context used to get the timeline padding bottom resource
         * @param searchParams the search parameters for the timeline to use
         * @return TimelineFragment
         */
        @JvmOverloads
        @JvmStatic
        fun newInstanceWithDefaultPadding(
            timelineType: TimelineType,
            context: Context,
            searchParams: TimelineSearchParams? = null,
        ): TimelineFragment {
            // Resolves the shared bottom padding dimension to pixels before delegating to
            // newInstance.
            val paddingBottom: Int = context.resources.getDimensionPixelOffset(R.dimen.cloud_bottom_padding)
            return newInstance(timelineType, searchParams, paddingBottom)
        }

        /**
         * @see .newInstance
         */
        fun argumentsForDefaultPadding(
            timelineType: TimelineType,
            context: Context,
            searchParams: TimelineSearchParams? = null,
        ): Bundle {
            // Same padding resolution as newInstanceWithDefaultPadding, but returns only the
            // argument bundle.
            val paddingBottom: Int = context.resources.getDimensionPixelOffset(R.dimen.cloud_bottom_padding)
            return arguments(timelineType, searchParams, paddingBottom)
        }

        /**
         * @param paddingBottom set padding bottom
         * @param timelineType  the timeline's data source
         * @param searchParams  the search parameters for the timeline to use
         * @see .newInstance
         */
        fun arguments(
            timelineType: TimelineType,
            searchParams: TimelineSearchParams? = null,
            paddingBottom: Int = 0,
        ): Bundle {
            // Builds the same bundle as newInstance, for callers that create the fragment
            // themselves.
            val args = Bundle()
            args.putSerializable(KEY_TIMELINE_TYPE, timelineType)
            args.putInt(KEY_PADDING_BOTTOM, paddingBottom)
            if (searchParams != null) {
                args.putParcelable(KEY_TIMELINE_SEARCH_PARAMS, searchParams)
            }
            return args
        }
    }
}
