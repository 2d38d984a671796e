/*
 * Holds shares data for the ACTIVE and EXPIRED share types and publishes it as LiveData. For each
 * type it keeps a SharesState snapshot and three LiveData objects: list, loading state and error.
 * Every change goes through publishState(), which compares the new snapshot with the stored one
 * and pushes only the parts that differ. Snapshots come from a long-lived database subscription,
 * started by initialize() or onAccountChanged(), and from one-shot network refreshes started by
 * refreshShares(). Both sources deliver on the main thread, and the network fetch is subscribed on
 * the io scheduler.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.meltarix.portal.android.lib.architecture.SingleLiveData;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.shares.Unique;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class SharesViewModel extends ViewModel {

    /**
     * All per-type maps are keyed by SharesType. The constructor fills entries only for ACTIVE and
     * EXPIRED, so lookups for any other key return null.
     */
    private final Map<SharesType, MutableLiveData<List<Resource>>> sharesList = new HashMap<>();
    private final Map<SharesType, MutableLiveData<LoadingState>> loadingState = new HashMap<>();
    private final Map<SharesType, SingleLiveData<Throwable>> errorState = new HashMap<>();
    /**
     * Last published snapshot per type. publishState() compares against it and then replaces it.
     */
    private final Map<SharesType, SharesState> sharesState = new HashMap<>();

    /**
     * Holds the network refresh subscriptions, which are cleared in onCleared().
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final SharesRepository sharesRepository;

    /**
     * One database subscription per type, kept apart from the network refresh subscriptions.
     * onAccountChanged() can therefore replace it without cancelling running network refreshes.
     */
    private final Map<SharesType, Disposable> dbUpdatesDisposable = new HashMap<>();

    SharesViewModel(SharesRepository sharesRepository) {
        this.sharesRepository = sharesRepository;

        sharesList.put(SharesType.ACTIVE, new MutableLiveData<>());
        loadingState.put(SharesType.ACTIVE, new MutableLiveData<>());
        errorState.put(SharesType.ACTIVE, new SingleLiveData<>());

        sharesList.put(SharesType.EXPIRED, new MutableLiveData<>());
        loadingState.put(SharesType.EXPIRED, new MutableLiveData<>());
        errorState.put(SharesType.EXPIRED, new SingleLiveData<>());

        // Starting snapshots are newly built SharesState objects. The first publishState() for a
        // type compares against these.
        sharesState.put(SharesType.ACTIVE, new SharesState());
        sharesState.put(SharesType.EXPIRED, new SharesState());
    }

    void initialize(SharesType type) {
        Timber.d("initialize type: %s", type);

        // Starts the database subscription once per type. Later calls are ignored while an entry
        // exists, even a disposed one.
        if (dbUpdatesDisposable.get(type) == null) {
            observeDatabaseChanges(type);
        }
    }

    private void observeDatabaseChanges(final SharesType type) {
        Timber.d("observeDatabaseChanges type: %s", type);

        // Each database emission copies the current snapshot, replaces its shares and sets
        // DB_DONE. A failure becomes one DB_ERROR snapshot that keeps the previous shares and
        // wraps the throwable, after which the stream ends instead of reaching the subscriber's
        // error handler.
        dbUpdatesDisposable.put(type, sharesRepository.observeDatabaseUpdates(type)
            .map(sharedResources -> {
                SharesState sharesState = new SharesState.Builder(this.sharesState.get(type))
                        .setShares(sharedResources)
                        .setState(LoadingState.DB_DONE)
                        .build();

                Timber.d("getSharesFromDb: %s", sharesState);
                return sharesState;
            })
            .onErrorReturn(throwable -> {
                Timber.e(throwable, "Error in observeDatabaseChanges()");
                CrashInfo.submitHandledCrash(throwable, "Error while observeDatabaseChanges()");

                return new SharesState.Builder(sharesState.get(type))
                        .setState(LoadingState.DB_ERROR)
                        .setException(new Unique<>(throwable))
                        .build();
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(() -> Timber.e("doOnComplete"))
            .subscribe(sharesState -> publishState(type, sharesState),
                        throwable -> {
                            // Upstream errors are already replaced by onErrorReturn, so this
                            // handler sees failures from later steps, such as an exception thrown
                            // inside publishState().
                            Timber.w(throwable, "Error while observeDatabaseChanges(). " +
                                    "It shouldn't happen");
                            CrashInfo.submitHandledCrash(throwable, "Error while observeDatabaseChanges()");
                        }));

    }

    public void refreshShares(final SharesType type) {
        // Each call adds a new subscription to disposables. Earlier refreshes are not cancelled by
        // it.
        disposables.add(getSharesStateFromNetwork(type, sharesState.get(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sharesState
                                -> publishState(type, sharesState),
                        throwable -> Timber.w(throwable, "Error while getSharesModelFromServer()")));
    }

    private Flowable<SharesState> getSharesStateFromNetwork(final SharesType type, final SharesState sharesState) {
        // Emits a NETWORK_LOADING snapshot first, then one NETWORK_DONE snapshot with the fetched
        // shares. If the fetch fails, the second snapshot is instead a NETWORK_ERROR snapshot
        // carrying the throwable and the stored shares. For example, a successful fetch leads to
        // two publishState() calls: loading, then done.
        return sharesRepository.getSharesSingleFromNetwork(type)
                .toFlowable()
                .subscribeOn(Schedulers.io())
                .map(sharedResources ->
                                new SharesState.Builder(sharesState).setShares(sharedResources)
                                        .setState(LoadingState.NETWORK_DONE)
                                        .build()
                )
                .startWith(new SharesState.Builder(this.sharesState.get(type))
                        .setState(LoadingState.NETWORK_LOADING)
                        .build())
                .onErrorReturn(throwable -> {
                    Timber.w(throwable, "Error in getSharesModelFromServer()");

                    return new SharesState.Builder(this.sharesState.get(type))
                            .setState(LoadingState.NETWORK_ERROR)
                            .setException(new Unique<>(throwable))
                            .build();
                });
    }

    public void deleteShares(Collection<Resource> resources) {
        // Collects IDs in the collection's iteration order and passes them to the repository.
        // Nothing is published here, so the LiveData changes only when a subscription delivers a
        // new snapshot.
        List<String> resourceIds = new ArrayList<>(resources.size());
        for (Resource resource : resources) {
            resourceIds.add(resource.getResourceId());
        }
        sharesRepository.requestDeleteShares(resourceIds);
    }

    private void publishState(final SharesType type, final SharesState sharesState) {
        Timber.d("publishState(): %s", sharesState);

        // Relies on the constructor having stored a snapshot for this type. Fields are compared
        // with Objects.equals, so an equal shares list does not notify observers again. For
        // example, going from NETWORK_LOADING to NETWORK_DONE with new shares updates loadingState
        // and sharesList but leaves errorState alone when the exception is unchanged.
        final SharesState previousSharesModel = this.sharesState.get(type);

        if (!Objects.equals(previousSharesModel.getException(), sharesState.getException())) {
            this.errorState.get(type).setValue(sharesState.getException().get());
        }

        if (!Objects.equals(previousSharesModel.getState(), sharesState.getState())) {
            this.loadingState.get(type).setValue(sharesState.getState());
        }

        if (!Objects.equals(previousSharesModel.getShares(), sharesState.getShares())) {
            this.sharesList.get(type).setValue(sharesState.getShares());
        }

        // The stored snapshot is replaced only after all three comparisons used the previous one.
        this.sharesState.put(type, sharesState);
    }

    void onAccountChanged(final SharesType type, boolean refreshSharesFromNetwork) {
        // Disposes the old database subscription before starting a new one, so two database
        // streams for one type never publish together. The optional network refresh starts before
        // the new database stream.
        dispose(this.dbUpdatesDisposable.get(type));
        if (refreshSharesFromNetwork) {
            refreshShares(type);
        }
        observeDatabaseChanges(type);
    }

    @Override
    protected void onCleared() {
        // Cancels pending network refreshes and both database subscriptions when the ViewModel is
        // discarded.
        this.disposables.clear();
        dispose(this.dbUpdatesDisposable.get(SharesType.ACTIVE));
        dispose(this.dbUpdatesDisposable.get(SharesType.EXPIRED));
    }

    /**
     * Accepts null, for a type whose database subscription was never started, and subscriptions
     * that are already disposed.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The getters return the LiveData created in the constructor, the same object on every call,
     * so observers stay attached across refreshes and account changes.
     */
    public LiveData<List<Resource>> getSharesList(final SharesType type) {
        return this.sharesList.get(type);
    }

    public LiveData<LoadingState> getLoadingState(final SharesType type) {
        return this.loadingState.get(type);
    }

    public LiveData<Throwable> getErrorState(final SharesType type) {
        return this.errorState.get(type);
    }
}
