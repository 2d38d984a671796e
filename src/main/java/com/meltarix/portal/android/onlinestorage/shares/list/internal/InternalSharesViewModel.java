/*
 * Keeps the state of the internal shares list and exposes it to the screen as LiveData. Database
 * update events are throttled and turned into a fresh shares list on an io thread. A manual
 * refresh runs a network sync that reports loading, done or error. Every new state goes through
 * publishState on the main thread, which compares it with the stored state and pushes only the
 * changed parts. Nothing is observed until initialize runs, and onAccountChanged restarts the
 * database stream.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meltarix.portal.android.lib.architecture.SingleLiveData;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState;
import com.meltarix.portal.android.onlinestorage.utils.FileMode;
import com.meltarix.portal.android.onlinestorage.shares.Unique;
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event;
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class InternalSharesViewModel extends ViewModel {

    private final MutableLiveData<List<InternalShareListItem>> sharesList = new MutableLiveData<>();
    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    private final SingleLiveData<Throwable> errorState = new SingleLiveData<>();
    /**
     * Last published state. publishState compares each new state against it, and the stream
     * lambdas copy it as the base for the next state.
     */
    private InternalSharesState sharesState = new InternalSharesState();
    private final MutableLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent> stopConfirmationDialogLiveData = new MutableLiveData<>();
    private final SingleLiveData<Resource> openDirectoryResource = new SingleLiveData<>();

    private final SharesRepository sharesRepository;
    private final ConfirmationDialogEventBus confirmationDialogEventBus;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LiveData<Event<OpenResourceState>> openResourceLiveData;
    private final ResourceOpenerDecider resourceOpenerDecider;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    /**
     * Kept apart from disposables so that observeDatabaseChanges can drop only the old database
     * subscription before starting a new one.
     */
    private Disposable dbUpdatesDisposable = null;


    InternalSharesViewModel(SharesRepository sharesRepository,
                            ConfirmationDialogEventBus confirmationDialogEventBus,
                            ResourceOpenerDecider resourceOpenerDecider,
                            OnlineStorageAccountManager onlineStorageAccountManager) {

        this.sharesRepository = sharesRepository;
        this.confirmationDialogEventBus = confirmationDialogEventBus;
        this.openResourceLiveData = resourceOpenerDecider.getOpenState();
        this.resourceOpenerDecider = resourceOpenerDecider;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    /**
     * Calling this twice replaces the database subscription but adds a second confirmation-dialog
     * subscription.
     */
    void initialize() {
        observeDatabaseChanges();
        observeStopSharesConfirmationDialog();
    }

    private void observeStopSharesConfirmationDialog() {
        // Only events tagged STOP_SHARE_CONFIRMATION_TAG are taken, and each is copied into a new
        // state that publishState forwards to the dialog LiveData.
        disposables.add(confirmationDialogEventBus.getEvents("STOP_SHARE_CONFIRMATION_TAG")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> publishState(new InternalSharesState.Builder(sharesState)
                                .setDeleteShareConfirmationEvent(event)
                                .build()
                        )
                        , Timber::e));
    }

    private void observeDatabaseChanges() {
        // Disposes the previous subscription first, so an account change never leaves two database
        // streams publishing.
        dispose(dbUpdatesDisposable);
        // throttleLatest with emitLast true lets the first update through at once and then at most
        // one per 100 ms, keeping the newest. For example, five updates within 30 ms give one
        // immediate reread and one more when the window closes.
        dbUpdatesDisposable = sharesRepository.observeDatabaseUpdates()
                .throttleLatest(100L, TimeUnit.MILLISECONDS, true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(event -> sharesRepository.getSharesWithSectionFromDb())
                .map(list -> {
                    // Copies the stored state and replaces only the list and the loading state, so
                    // the stored exception carries over.
                    InternalSharesState state = new InternalSharesState.Builder(sharesState)
                            .setShares(list)
                            .setState(LoadingState.DB_DONE)
                            .build();
                    Timber.d("getSharesFromDb: %s", state);
                    return state;
                })
                .onErrorReturn(e -> {
                    // Turns a database failure into a DB_ERROR state. The stream then completes,
                    // so no further database updates arrive until observeDatabaseChanges runs
                    // again.
                    Timber.e(e, "Error in observeDatabaseChanges()");
                    CrashInfo.submitHandledCrash(e, "Error while observeDatabaseChanges()");
                    return new InternalSharesState.Builder(sharesState)
                            .setState(LoadingState.DB_ERROR)
                            .setException(new Unique<>(e))
                            .build();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> Timber.e("doOnComplete"))
                .subscribe(this::publishState, e -> {
                    // Reached only by failures after onErrorReturn, such as one thrown while
                    // publishing, because upstream errors are already turned into states.
                    Timber.w(e, "Error while observeDatabaseChanges(). It shouldn't happen");
                    CrashInfo.submitHandledCrash(e, "Error while observeDatabaseChanges()");
                });
    }


    /**
     * Each call adds a new subscription without cancelling an earlier one, so two quick refreshes
     * run two syncs.
     */
    public void refreshShares() {
        disposables.add(getSharesStateFromNetwork(sharesState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::publishState, e -> Timber.w(e, "Error while getSharesModelFromServer()")));
    }

    /**
     * Emits NETWORK_LOADING first. It then emits NETWORK_DONE with the list reread from the
     * database after the sync, or NETWORK_ERROR if the sync fails.
     */
    private Flowable<InternalSharesState> getSharesStateFromNetwork(InternalSharesState state) {
        return sharesRepository.performSyncShares()
                .toFlowable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(event -> (new InternalSharesState.Builder(state)
                        .setShares(sharesRepository.getSharesWithSectionFromDb())
                        .setState(LoadingState.NETWORK_DONE)
                        .build()))
                .startWith(new InternalSharesState.Builder(sharesState)
                        .setState(LoadingState.NETWORK_LOADING)
                        .build())
                .onErrorReturn(e -> {
                    Timber.w(e, "Error in getSharesModelFromServer()");
                    return new InternalSharesState.Builder(sharesState)
                            .setState(LoadingState.NETWORK_ERROR)
                            .setException(new Unique<>(e))
                            .build();
                });
    }

    /**
     * Keeps every resource id in order but only the distinct parent ids. For example, three shares
     * in two folders send three ids and two parents.
     */
    public void deleteShares(Collection<Resource> resources) {
        List<String> list = new ArrayList<>(resources.size());
        Set<String> set = new HashSet<>();
        for (Resource resource : resources) {
            list.add(resource.getResourceId());
            set.add(resource.getParentResourceId());
        }
        sharesRepository.requestDeleteShares(list, set);

    }

    /**
     * Must run on the main thread because it uses setValue, and every caller switches to the main
     * thread before calling it.
     */
    private void publishState(InternalSharesState newSharesState) {

        InternalSharesState sharesState = this.sharesState;
        // Reports an error only when the exception differs from the stored one and is not null, so
        // republishing a state does not repeat the error.
        if (!Objects.equals(sharesState.getException(), newSharesState.getException())
                && newSharesState.getException() != null) {
            errorState.setValue(newSharesState.getException().get());
        }

        if (!Objects.equals(sharesState.getState(), newSharesState.getState())) {
            loadingState.setValue(newSharesState.getState());
        }
        // The list is left alone while a loading state is shown. Otherwise it is sent when it
        // changed, or when it is a non-null empty list even if unchanged, so an empty result is
        // reported after every reload.
        if (newSharesState.getState() != LoadingState.DB_LOADING && newSharesState.getState() != LoadingState.NETWORK_LOADING) {
            if (!Objects.equals(sharesState.getShares(), newSharesState.getShares()) ||
                    newSharesState.getShares() != null && newSharesState.getShares().isEmpty()) {
                sharesList.setValue(newSharesState.getShares());
            }
        }

        // The event is set and then replaced by null, so a later subscriber sees null. Because the
        // stored state drops the event, the same event arriving again is shown again.
        if (!Objects.equals(sharesState.getDeleteShareConformationEvent(),
                newSharesState.getDeleteShareConformationEvent())) {
            stopConfirmationDialogLiveData.setValue(newSharesState.getDeleteShareConformationEvent());
            stopConfirmationDialogLiveData.setValue(null);
        }
        // The confirmation event is not kept in the stored state
        this.sharesState = new InternalSharesState(
                newSharesState.getShares(), newSharesState.getState(), newSharesState.getException(), null);
    }

    /**
     * Folders go to openDirectoryResource. Files go to the decider in view mode with their
     * siblings, the selected account and the parent id.
     */
    public void open(Resource resource, List<Resource> items, Boolean bypassMalwareDialog) {
        if (resource.isContainer()) {
            openDirectoryResource.setValue(resource);
        } else {
            resourceOpenerDecider.handleResource(resource,
                    items,
                    onlineStorageAccountManager.getSelectedAccountId(),
                    resource.getParentResourceId(),
                    FileMode.MODE_VIEW,
                    bypassMalwareDialog,
                    null,
                    FileOpenScreen.INTERNAL_SHARES);
        }
    }

    public void moveToTrash(Resource resource) {
        sharesRepository.requestMoveToTrash(resource);

    }

    /**
     * Only an added account triggers a network refresh, but the database stream is restarted in
     * every case.
     */
    void onAccountChanged(boolean isAccountAdded) {
        if (isAccountAdded) {
            refreshShares();
        }
        observeDatabaseChanges();
    }

    /**
     * dbUpdatesDisposable is not held in disposables, so it must be disposed separately.
     */
    @Override
    protected void onCleared() {
        disposables.clear();
        dispose(dbUpdatesDisposable);
    }

    /**
     * Accepts null, so it works before the first database subscription exists.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public LiveData<List<InternalShareListItem>> getSharesList() {
        return sharesList;
    }

    public LiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    public LiveData<Throwable> getErrorState() {
        return errorState;
    }

    public LiveData<Event<OpenResourceState>> getOpenResourceLiveData() {
        return openResourceLiveData;
    }

    public LiveData<ConfirmationDialogFragment.ConfirmationDialogEvent> getStopShareConfirmationDialogEvent() {
        return stopConfirmationDialogLiveData;
    }

    public SingleLiveData<Resource> getOpenDirectoryResource() {
        return openDirectoryResource;
    }
}
