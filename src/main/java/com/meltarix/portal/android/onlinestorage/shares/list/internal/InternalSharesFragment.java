/*
 * Shows the user's internal shares in a list driven by a view model, with pull-to-refresh, empty
 * and network-error states, multi-selection and a contextual action mode. The view model's
 * LiveData streams feed the adapter, the refresh spinner, error handling, the stop-sharing
 * confirmation result and resource opening. User actions such as item taps, pull-to-refresh,
 * action-mode items and the quick-share button call back into the view model or start other
 * activities. The selection tracker is the shared state: each selection change runs
 * updateSelectionState, which starts or finishes the action mode and toggles the button, drawer
 * and bottom navigation. Views are built in onCreateView, the adapter and tracker in
 * onViewCreated, and the view model and its observers in onActivityCreated, so the observers find
 * the adapter already set.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.account.events.AccountAddedEvent;
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionSwipeRefreshCoordinator;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.MalwareActionClickListener;
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuGuardian;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager;
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.InternetConnectionChecker;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxRect;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.ViewExtension;
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity;
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState;
import com.meltarix.portal.android.onlinestorage.shares.list.ShareNavListener;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.ViewHolderCreator;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.selection.InternalShareListItemKeyProvider;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.selection.InternalShareListSelectionTracker;
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity;
import com.meltarix.portal.android.onlinestorage.utils.ActionModeTitleHandlerKt;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator;
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar;
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class InternalSharesFragment extends Fragment implements MalwareActionClickListener, ShareNavListener {

    /**
     * Request code passed to SharingPickerActivity.start in quickShare and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SHARE_DIALOG = 51;

    /**
     * Bundle key under which onSaveInstanceState stores the adapter's items and onViewCreated
     * reads them back, so the list can be shown again before the view model delivers new data.
     */
    private static final String EXTRA_ITEMS_LIST = "EXTRA_ITEMS_LIST";

    /**
     * Tag given to the stop-sharing ConfirmationDialogFragment; it is package-visible rather than
     * private.
     */
    static final String STOP_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG = "STOP_SHARE_CONFIRMATION_TAG";

    private RecyclerView recyclerView;

    private ThemedSwipeRefreshLayoutWithEmptyViewFix swipeRefreshView;
    /**
     * Set in onAttach only when the activity implements HostActivityApi and left null otherwise.
     * hideSelectionCount checks it for null, but updateSelectionState and showSelectionCount rely
     * on it being set.
     */
    private HostActivityApi hostActivityApi;

    /**
     * Injected fields are filled by the application component in onCreate and must not be read
     * before that.
     */
    @Inject
    InternalSharesViewModelFactory internalSharesViewModelFactory;

    @Inject
    ExceptionHelper exceptionHelper;

    @Inject
    Analytics analytics;

    @Inject
    ResourceOpener resourceOpener;

    @Inject
    DevicePerformanceIndicator devicePerformanceIndicator;

    @Inject
    HostApi hostApi;

    /**
     * Obtained in onActivityCreated through the injected factory and scoped to this fragment, so
     * the same instance is returned while the fragment's ViewModelStore lives.
     */
    private InternalSharesViewModel internalSharesViewModel;

    private EmptyStateViewManager emptyStateViewManager;

    private CoordinatorLayout fragmentRoot;

    private FloatingActionButton fabQuickShare;

    private InternalShareListAdapter adapter;

    /**
     * Callback for every action mode started in showSelectionCount; it is created once in
     * onCreate.
     */
    private SharesActionMode sharesActionMode;

    /**
     * Non-null while the contextual action mode is open. showSelectionCount uses it to start the
     * mode only once, and onDestroyActionMode and hideActionMode reset it.
     */
    private ActionMode currentActionMode;

    private InternetConnectionChecker connectionChecker;

    /**
     * Set by the parent through setShownToUser and starting as true; it gates the options menu,
     * the action mode and the handling of both error sources.
     */
    private boolean isShownToUser = true;

    public static InternalSharesFragment newInstance() {
        return new InternalSharesFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated only when a parent fragment exists, OptionsMenuGuardian allows it
        // for that parent and the all-in-one host flag, and this page is currently shown.
        if ((getParentFragment() != null)
                && OptionsMenuGuardian.isAllowedToAddOptionsMenu(getParentFragment(), hostApi.isAllInOne())
                && isShownToUser) {
            inflater.inflate(R.menu.cloud_menu_sharelist_options, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only select-all is handled here; any other item returns false so that other handlers can
        // still process it.
        if (R.id.menu_select_all == item.getItemId()) {
            performAllItemsSelection();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because onActivityCreated needs the view-model factory and
        // the options menu needs hostApi.
        ComponentProvider.getApplicationComponent().inject(this);
        sharesActionMode = new SharesActionMode();
    }

    private void setOptionsMenuVisibility() {
        // Example: with an empty list, or while the page is hidden, this passes false, so
        // select-all is not offered with nothing to select.
        setHasOptionsMenu(adapter != null && adapter.getItemCount() > 0 && isShownToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        internalSharesViewModel = new ViewModelProvider(this, internalSharesViewModelFactory)
                .get(InternalSharesViewModel.class);
        internalSharesViewModel.initialize();
        // Observers are registered only after the view model exists; they use the adapter built
        // earlier in onViewCreated.
        initializeSharesLiveData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 5: quick share failed in the sharing picker
        if (requestCode == REQUEST_CODE_SHARE_DIALOG && resultCode == SharingPickerActivity.RESULT_FAILED) {
            // The snackbar attaches to the fragment's view; any other combination of request and
            // result code is ignored.
            ColoredSnackbar.make(requireView(), getString(R.string.cloud_quick_share_failed), Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Turns the selected count into UI state. With 1 selected, the action mode is titled 1, the
     * drawer is disabled and the quick-share button is shown. With 3 selected, the button is
     * hidden, since quickShare passes only one resource. With 0 selected, the button is hidden,
     * the action mode is finished and the drawer is re-enabled.
     */
    private void updateSelectionState() {
        int itemCount = selectionTracker.getSelectedResourcesCount();
        if (itemCount > 0) {
            showSelectionCount(itemCount);
            hostActivityApi.enableDrawer(false);
            if (itemCount == 1) {
                // Checking for hidden or hiding before show(), and for shown or showing before
                // hide(), keeps repeated selection changes from restarting the button's animation.
                if (fabQuickShare.isOrWillBeHidden()) {
                    fabQuickShare.show();
                }
            } else if (fabQuickShare.isOrWillBeShown()) {
                fabQuickShare.hide();
            }
        } else {
            fabQuickShare.hide();
            hideSelectionCount();
            hostActivityApi.enableDrawer(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) context;
        }
    }

    private void hideSelectionCount() {
        // Bottom padding and bottom navigation are restored only when an action mode was open,
        // which is the case where showSelectionCount had removed them.
        if (hostActivityApi != null && currentActionMode != null) {
            liftListView();
            hostActivityApi.showBottomNavigation();
        }
        if (currentActionMode != null) {
            currentActionMode.finish();
        }
    }

    private void showSelectionCount(int itemCount) {
        // The action mode is started only on the first selection; later calls just update its
        // title with the new count.
        if (currentActionMode == null) {
            currentActionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(sharesActionMode);
        }
        ActionModeTitleHandlerKt.selectedCount(currentActionMode, itemCount, getResources());

        // invalidate() re-runs onPrepareActionMode, so the edit, select-all and stop-sharing items
        // match the new count.
        currentActionMode.invalidate();
        // While the action mode is open the list uses the full height and the bottom navigation is
        // hidden; liftListView and showBottomNavigation reverse this.
        setListFullSize();
        hostActivityApi.hideBottomNavigation();
    }

    /**
     * Unlike hideSelectionCount, this nulls the field at once and leaves padding and bottom
     * navigation alone; it runs when the page is hidden and on detach.
     */
    private void hideActionMode() {
        if (currentActionMode != null) {
            currentActionMode.finish();
            currentActionMode = null;
        }
    }

    private void initializeSharesLiveData() {
        internalSharesViewModel.getSharesList().observe(getViewLifecycleOwner(), items -> {
            // A null list is ignored; an empty list shows the empty state and hides the options
            // menu.
            if (items != null) {
                adapter.setList(items);
                setOptionsMenuVisibility();
                setEmptyState(items.isEmpty());
            }
        });

        internalSharesViewModel.getErrorState().observe(getViewLifecycleOwner(), exception -> {
            // Errors are handled only while the page is shown, so a hidden page does not raise
            // dialogs or snackbars.
            if (isShownToUser()) {
                exceptionHelper.handleException(requireActivity(), fragmentRoot, exception, getChildFragmentManager());
            }
        });

        internalSharesViewModel.getLoadingState().observe(getViewLifecycleOwner(), loadingState -> {
            // The spinner runs only for NETWORK_LOADING; every other state stops it.
            swipeRefreshView.setRefreshing(loadingState == LoadingState.NETWORK_LOADING);
            setNetworkErrorState(loadingState);
        });

        internalSharesViewModel.getStopShareConfirmationDialogEvent()
                .observe(getViewLifecycleOwner(), this::handleStopShareConfirmation);

        // Directories are opened in ResourceBrowserActivity by resource id and name.
        internalSharesViewModel.getOpenDirectoryResource().observe(getViewLifecycleOwner(), resource ->
                ResourceBrowserActivity.startActivity(getActivity(), resource.getResourceId(), resource.getName()));

        internalSharesViewModel.getOpenResourceLiveData().observe(getViewLifecycleOwner(), event -> {
            // Only non-null content from getContentIfNotHandled is passed to the opener, together
            // with the thumbnail dimension resolved to pixels.
            OpenResourceState content = event.getContentIfNotHandled();
            if (content != null) {
                resourceOpener.handle(content, requireActivity(),
                        requireContext().getResources().getDimensionPixelSize(getImageSize()),
                        MediaBrowserActivity.MediaLaunchSource.RESOURCES, getChildFragmentManager(), requireView());
            }
        });
    }

    private void setEmptyState(boolean showState) {
        // Title, subtitle and Lottie animation are set only when showing the state; hiding just
        // changes visibility.
        if (showState) {
            emptyStateViewManager.showState(R.string.cloud_empty_state_shares_title,
                    R.string.cloud_empty_state_shares_subtitle,
                    new EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_shares, false));
        }
        emptyStateViewManager.setVisible(showState);
        recyclerView.setVisibility(showState ? View.GONE : View.VISIBLE);
    }

    private void setNetworkErrorState(LoadingState loadingState) {
        // Other loading states leave visibility unchanged. On a network error, an empty adapter
        // shows the load-failure message, while a non-empty list stays visible with the items it
        // already has.
        if (loadingState == LoadingState.NETWORK_ERROR) {
            boolean isEmpty = adapter.isEmpty();
            if (isEmpty) {
                emptyStateViewManager.showState(R.string.cloud_content_load_failure);
            }
            emptyStateViewManager.setVisible(isEmpty);
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    private void refreshShares() {
        internalSharesViewModel.refreshShares();
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The list layout is not attached to the container here; the fragment manager adds it.
        View rootView = inflater.inflate(R.layout.cloud_fragment_shares_list, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefreshView = rootView.findViewById(R.id.pull_refresh_list);
        fragmentRoot = rootView.findViewById(R.id.container_layout);

        fabQuickShare = rootView.findViewById(R.id.fab_quick_share);
        fabQuickShare.setOnClickListener(v -> quickShare());

        // The refresh layout is given the list it wraps, and a pull calls refreshShares.
        swipeRefreshView.setView(recyclerView);
        swipeRefreshView.setOnRefreshListener(this::refreshShares);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Used by the edit-share action to check connectivity before opening share details.
        connectionChecker = new InternetConnectionChecker(fragmentRoot);
        return rootView;
    }

    /**
     * Logs the click and starts the picker for the single selected resource, with the request code
     * checked in onActivityResult. It then clears the selection, which hides the button and closes
     * the action mode.
     */
    private void quickShare() {
        analytics.logEvent(TrackerSection.CREATE_SHARE_CLICKED);
        SharingPickerActivity
                .start(this, selectionTracker.getSelectedResource(), FileOpenScreen.INTERNAL_SHARES,
                        REQUEST_CODE_SHARE_DIALOG);
        deselectSelectedItems();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and tracker have to exist before the saved selection and items below are
        // restored into them.
        initializeList();
        emptyStateViewManager = new EmptyStateViewManager(view);

        if (savedInstanceState != null) {
            // Restoring notifies the observer's onSelectionRestored, which reopens the action mode
            // for a restored selection.
            selectionTracker.onRestoreInstanceState(savedInstanceState);
            if (savedInstanceState.containsKey(EXTRA_ITEMS_LIST)) {
                // The saved items repopulate the list at once; if the key is absent, the gap is
                // only logged.
                adapter.setList(savedInstanceState.getParcelableArrayList(EXTRA_ITEMS_LIST));
            } else {
                Timber.e("savedInstanceState doens't contain expected elements");
            }
        }

        applyInsets();
    }

    private void applyInsets() {
        // The extra 16dp is added at the list's bottom on top of the system insets.
        int samplePadding = DeviceUtils.dpToPx(requireContext(), 16F);

        int fabMarginRight = getResources().getDimensionPixelSize(R.dimen.cloud_fab_margin_right);
        int fabMarginBottom = getResources().getDimensionPixelSize(R.dimen.cloud_fab_margin_bottom);
        // Display-cutout insets are combined with navigation-bar insets for both views below.
        int insetsTypes = WindowInsetsCompat.Type.displayCutout();

        // The button keeps its right and bottom margins from resources and adds the right and
        // bottom insets to them.
        ViewExtension.setMarginInsetUpdateListener(fabQuickShare,
                insetsTypes | WindowInsetsCompat.Type.navigationBars(),
                ViewExtension.insetsSidesRight() | ViewExtension.insetsSidesBottom(),
                AmxRect.create(0, 0, fabMarginRight, fabMarginBottom));

        // The list receives the horizontal and bottom insets as padding, plus the 16dp bottom
        // base.
        ViewExtension.setPaddingInsetUpdateListener(recyclerView, insetsTypes | WindowInsetsCompat.Type.navigationBars(),
                ViewExtension.insetsSidesHorizontal() | ViewExtension.insetsSidesBottom(),
                AmxRect.create(0, 0, 0, samplePadding));
    }

    private void initializeList() {
        ListGlideRequestBuilderProvider glideRequestProvider =
                new ListGlideRequestBuilderProvider(this, R.drawable.cloud_shape_list_gray_background, getImageSize(),
                        R.dimen.cloud_listitem_grid_radius, devicePerformanceIndicator.isHighPerformingDevice());
        // The adapter asks this checker about each item; only Resource entries can be selected, so
        // other item kinds always report unselected.
        adapter = new InternalShareListAdapter(glideRequestProvider, new ShareListItemViewHolderCreator(),
                new SelectionChecker<InternalShareListItem>() {
                    @Override
                    public boolean isSelected(InternalShareListItem item) {
                        if (item instanceof InternalShareListItem.Resource) {
                            return selectionTracker.isSelected(
                                    ((InternalShareListItem.Resource) item).getResource());
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public boolean isInSelectionMode() {
                        return selectionTracker.hasSelection();
                    }
                });
        // The adapter is attached before the tracker is built, and the tracker is built before the
        // refresh coordinator, since each step uses the one before it.
        recyclerView.setAdapter(adapter);
        setupSelectionTracker();
        setupSelectionSwipeRefreshCoordinator();
    }

    /**
     * Gives every created view holder the fragment's onItemClickListener, so taps and toggles come
     * back here.
     */
    private class ShareListItemViewHolderCreator implements ViewHolderCreator<AbstractResourceViewHolder> {

        @Override
        public AbstractResourceViewHolder create(ViewGroup parent,
                ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
            return InternalShareListViewHolder
                    .create(parent, glideRequestBuilderProvider, onItemClickListener);
        }
    }

    /**
     * Returns a dimension resource id, not pixels; callers resolve it with getDimensionPixelSize
     * or hand it to the Glide provider.
     */
    private int getImageSize() {
        return R.dimen.cloud_file_thumb_size;
    }

    /**
     * Null until onViewCreated calls setupSelectionTracker, which is why onSaveInstanceState
     * checks it.
     */
    private InternalShareListSelectionTracker selectionTracker;

    private void setupSelectionTracker() {
        // The fragment tag serves as the selection id, and keys are kept as strings through
        // createStringStorage so the selection can be saved in the instance-state bundle; the key
        // provider reads keys from the adapter.
        selectionTracker = new InternalShareListSelectionTracker(new SelectionTracker.Builder<>(getTag(), recyclerView,
                new InternalShareListItemKeyProvider(adapter),
                new SelectionItemDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage())
                .build(),
                adapter);

        setSelectionChangedListener();
    }

    private void setupSelectionSwipeRefreshCoordinator() {
        // Built from the tracker, the list and the refresh layout; coordinate() starts the
        // coupling.
        SelectionSwipeRefreshCoordinator<Resource> selectionSwipeRefreshCoordinator =
                new SelectionSwipeRefreshCoordinator<>(selectionTracker, recyclerView, swipeRefreshView);
        selectionSwipeRefreshCoordinator.coordinate();
    }

    private void setSelectionChangedListener() {
        // Both a live change and a restore from saved state recompute the action mode, button and
        // navigation state.
        selectionTracker.addObserver(new SelectionTracker.SelectionObserver() {
            @Override
            public void onSelectionChanged() {
                updateSelectionState();
            }

            @Override
            public void onSelectionRestored() {
                updateSelectionState();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky delivery also hands over the last account event posted before registration. The view
     * model is told whether the account was added (true) or changed in another way (false).
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GenericAccountEvent event) {
        internalSharesViewModel.onAccountChanged(event instanceof AccountAddedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shares are refreshed on every resume, and the selection UI is resynced with the tracker
        // in case it changed while the page was paused.
        refreshShares();
        updateSelectionState();
        emptyStateViewManager.animateIfVisible();
    }

    private void performAllItemsSelection() {
        // updateSelectionState is called directly after selectAll as well as through the observer,
        // so the UI reflects the new selection.
        selectionTracker.selectAll();
        updateSelectionState();
    }

    private void deselectSelectedItems() {
        selectionTracker.clearSelection();
        updateSelectionState();
    }

    @Override
    public void onOpenInfectedFile(Resource resource) {
        // Opens the flagged file anyway, passing the resources of all list entries and true, where
        // a normal tap passes false.
        internalSharesViewModel.open(resource, adapter.getResourcesFromShareListItems(), true);
    }

    @Override
    public void onRemoveInfectedFile(Resource resource) {
        internalSharesViewModel.moveToTrash(resource);
    }

    @Override
    public boolean isShownToUser() {
        return isShownToUser;
    }

    @Override
    public void setShownToUser(boolean isShownToUser) {
        this.isShownToUser = isShownToUser;
        setOptionsMenuVisibility();
        // Hiding the page closes any open action mode, so a contextual bar from a hidden page does
        // not stay on screen.
        if (!isShownToUser) {
            hideActionMode();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tracker is null if the view was never created.
        if (selectionTracker != null) {
            selectionTracker.onSaveInstanceState(outState);
        }
        // The items are copied into an ArrayList because putParcelableArrayList needs that type.
        outState.putParcelableArrayList(EXTRA_ITEMS_LIST, new ArrayList<>(adapter.getItems()));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Unregistering here matches the registration in onStart, so events posted while stopped
        // are not delivered.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Closes the action mode before the fragment loses its activity.
        hideActionMode();
        super.onDetach();
    }

    private void setListFullSize() {
        // Removes the bottom padding while the action mode hides the bottom navigation.
        if (fragmentRoot != null) {
            fragmentRoot.setPadding(0, 0, 0, 0);
        }
    }

    private void liftListView() {
        if (fragmentRoot != null) {
            // Restores the bottom padding that leaves room for the bottom navigation shown again
            // in hideSelectionCount.
            int bottomPadding = getBaseBottomPadding();
            fragmentRoot.setPadding(0, 0, 0, bottomPadding);
        }
    }

    private int getBaseBottomPadding() {
        return (int) requireContext().getResources().getDimension(R.dimen.cloud_bottom_padding);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmartDriveException exception) {
        if (isShownToUser()) {
            exceptionHelper.handleException(requireActivity(), fragmentRoot, exception, getChildFragmentManager());
        }
    }

    private void onStopSharingClicked() {
        // The selection stays active while the dialog is open. The plural strings follow the
        // count, so 1 selected share and 3 selected shares get different wording.
        int itemCount = selectionTracker.getSelectedResourcesCount();

        ConfirmationDialogFragment
                .newInstance(
                        getResources().getQuantityString(R.plurals.cloud_stop_sharing_confirmation_title, itemCount),
                        getResources().getQuantityString(R.plurals.cloud_stop_sharing_confirmation, itemCount),
                        getResources().getQuantityString(R.plurals.cloud_stop_sharing_positive, itemCount),
                        getResources().getString(R.string.cloud_stop_sharing_negative),
                        STOP_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG
                ).show(getChildFragmentManager());
    }

    private void handleStopShareConfirmation(ConfirmationDialogFragment.ConfirmationDialogEvent dialogEvent) {
        // Confirming deletes the selected resources and then clears the selection; cancelling also
        // clears it, and any other event value leaves the selection as it is.
        if (ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED == dialogEvent) {
            internalSharesViewModel.deleteShares(selectionTracker.getSelectedResources());
            deselectSelectedItems();
        } else if (ConfirmationDialogFragment.ConfirmationDialogEvent.CANCELED == dialogEvent) {
            deselectSelectedItems();
        }
    }

    /**
     * Toggle clicks change the selection. A plain tap opens the resource only when nothing is
     * selected, so tapping during selection mode does nothing here.
     */
    private final AbstractResourceViewHolder.OnItemClickListener onItemClickListener = (position, data, isToggle) -> {
        if (isToggle) {
            selectionTracker.toggleSelection(data);
        } else {
            if (!selectionTracker.hasSelection()) {
                internalSharesViewModel.open(data, adapter.getResourcesFromShareListItems(), false);
            }
        }
    };

    @Override
    public void onItemReselected() {
        // A reselection can arrive before the view is created or after it is gone.
        if (recyclerView == null) {
            return;
        }
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Callback for the contextual bar; its items are recomputed whenever showSelectionCount
     * invalidates the mode.
     */
    private class SharesActionMode implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            requireActivity().getMenuInflater().inflate(R.menu.cloud_menu_sharelist_actions, menu);
            // The title starts at 1 because the mode is started on the first selection;
            // showSelectionCount sets the real count right after.
            ActionModeTitleHandlerKt.selectedCount(mode, 1, getResources());
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            int selectedItemCount = selectionTracker.getSelectedResourcesCount();
            boolean singleItemSelected = selectedItemCount == 1;
            boolean atLeastOneItemSelected = selectedItemCount > 0;
            // Select-all is hidden once every item is already selected.
            boolean selectAllAllowed = !selectionTracker.areAllItemsSelected();

            menu.findItem(R.id.action_edit_share).setVisible(singleItemSelected);
            menu.findItem(R.id.menu_select_all).setVisible(selectAllAllowed);
            MenuItem stopSharingItem = menu.findItem(R.id.action_stop_sharing);
            stopSharingItem
                    .setTitle(getResources().getQuantityString(R.plurals.cloud_stop_sharing, selectedItemCount));
            stopSharingItem.setVisible(atLeastOneItemSelected);

            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (R.id.action_edit_share == itemId) {

                trackEditShareAction();

                // Share details open only when a connection is present, otherwise a snackbar is
                // shown; in both cases the selection is cleared.
                if (connectionChecker.performConnectionStateCheckAndShowSnackbar()) {
                    Resource selectedResource = selectionTracker.getSelectedResource();
                    ShareDetailActivity.startShareDetailActivity(getActivity(), selectedResource);
                }
                deselectSelectedItems();
            } else if (R.id.menu_select_all == itemId) {
                performAllItemsSelection();

                // no finish of action mode here
            } else if (R.id.action_stop_sharing == itemId) {
                onStopSharingClicked();

                // no finish of action mode here
            } else {
                return false;
            }
            return true;
        }

        private void trackEditShareAction() {
            analytics.logEvent(TrackerSection.SHARE_EDIT_SHARE_CLICKED);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Also runs when the user closes the bar directly: the selection is cleared so the
            // list leaves selection mode, and the field is nulled so the next selection starts a
            // new mode.
            deselectSelectedItems();
            currentActionMode = null;
        }
    }
}
