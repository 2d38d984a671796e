/*
 * Holds the state of the external shares screen and exposes it through LiveData fields. Loads run
 * against the repository on an IO thread and produce a stream of ExternalSharesState snapshots.
 * Each snapshot, and each delete-confirmation dialog event, passes through publishState, which
 * compares it with the last stored state and updates only the LiveData that changed. Account
 * changes and added or modified external shares start a reload. initialize must be called to start
 * the first load and the subscriptions, which are kept in one CompositeDisposable that is cleared
 * in onCleared.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState
import com.meltarix.portal.android.onlinestorage.shares.Unique

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ExternalSharesViewModel(
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val eventBus: EventBusToRxJavaConverter
) : ViewModel() {

    val sharesList = MutableLiveData<List<ExternalShareListItem>>()
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * Receives the throwable from failed loads and from failed deletes.
     */
    val errorState = SingleLiveData<Throwable>()
    val deleteShareDialogConfirmationLiveData = MutableLiveData<ConfirmationDialogFragment.ConfirmationDialogEvent>()
    /**
     * Last published snapshot; publishState compares every new snapshot against it, and an account
     * change resets it to a fresh default.
     */
    private var sharesState = ExternalSharesState()
    private val disposables = CompositeDisposable()

    /**
     * Each call adds a new load and a new set of bus subscriptions, so calling it twice would
     * handle every event twice.
     */
    fun initialize() {
        refreshShares()
        observeForAccountChanges()
        observeForExternalShareChanges()
        observeDeleteShareConfirmationDialog()
    }

    private fun observeForAccountChanges() {
        disposables.add(
            eventBus.observeEventBus(GenericAccountEvent::class.java)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe { event ->
                    if (event !is AccountRemovedEvent) {
                        // Every account event except a removal discards the cached state and
                        // reloads.
                        onAccountChanged()
                    }
                }
        )
    }

    private fun observeForExternalShareChanges() {
        // Only additions and modifications pass this filter; other event types do not trigger a
        // reload.
        disposables.add(
            externalShareAlteredEventBus.events
                .filter { (type) ->
                    type == ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_ADDED
                            || type == ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED
                }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    Timber.d("External share altered, refreshing the list!")
                    refreshShares()
                }
        )
    }

    private fun observeDeleteShareConfirmationDialog() {
        // Only confirmation events with this tag reach publishState, which forwards them to
        // deleteShareDialogConfirmationLiveData.
        disposables.add(confirmationDialogEventBus
            .getEvents("DELETE_EXTERNAL_SHARE_CONFIRMATION_TAG")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event -> publishState(sharesState.copy(deleteShareConfirmationDialogEvent = event)) },
                { e -> Timber.e(e) }
            )
        )
    }

    /**
     * Passes the current snapshot so the loading snapshot keeps the shares already shown; both the
     * loading snapshot and the result snapshot are published on the main thread.
     */
    fun refreshShares() {
        disposables.add(
            getSharesStateFromNetwork(sharesState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newSharesState -> publishState(newSharesState) },
                    { e -> Timber.w(e, "Error while getSharesModelFromServer()") }
                )
        )
    }

    @SuppressLint("CheckResult")
    fun deleteShare(resources: List<ExternalShareListItem.Resource>) {
        // Deletes the shares one by one on an IO thread. An exception stops the loop, so the
        // shares after the failing one are not deleted, and the error goes to errorState with no
        // refresh; on success the list is reloaded.
        val singleOperation = Single.fromCallable {
            for (resource in resources) {
                connectedSharesRepository.deleteShare(resource.resource.shareHash)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        singleOperation.subscribe(
            { refreshShares() },
            { e ->
                Timber.w(e, "Error while deleteShare()")
                errorState.setValue(e)
            })
    }

    private fun getSharesStateFromNetwork(state: ExternalSharesState): Flowable<ExternalSharesState> {
        // Emits two snapshots. The first is the given state marked NETWORK_LOADING. The second is
        // either the fetched shares with NETWORK_DONE, or, if the fetch throws, the given state
        // with NETWORK_ERROR and the exception wrapped in Unique, keeping the old shares, so fetch
        // failures reach the subscriber as a snapshot rather than as an error.
        return Flowable.fromCallable { connectedSharesRepository.getSharesWithSection() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { shares -> state.copy(shares = shares, state = LoadingState.NETWORK_DONE) }
            .startWith(state.copy(state = LoadingState.NETWORK_LOADING))
            .onErrorReturn { e ->
                Timber.w(e, "Error in getSharesModelFromServer()")
                state.copy(
                    state = LoadingState.NETWORK_ERROR,
                    exception = Unique(e)
                )
            }
    }

    private fun publishState(newSharesState: ExternalSharesState) {
        // Destructuring is by position, so these names follow ExternalSharesState's component
        // order; the shares component is skipped here and read from sharesState below.
        val (_, oldNetworkState, oldError, deleteShareDialogEvent) = sharesState

        if (oldError != newSharesState.exception) {
            // When the state changes from an error to no error, null is posted.
            errorState.value = (newSharesState.exception?.get())
        }

        if (oldNetworkState != newSharesState.state) {
            loadingState.value = (newSharesState.state)
        }

        // While loading, or when the list is unchanged, the displayed list is kept, except that a
        // non-null empty list is still posted. Example: NETWORK_LOADING carrying [a, b] posts
        // nothing, while NETWORK_DONE with [a] after [a, b] posts [a].
        if (newSharesState.state == LoadingState.DB_LOADING
            || newSharesState.state == LoadingState.NETWORK_LOADING
            || sharesState.shares == newSharesState.shares
        ) {
            if (newSharesState.shares != null && newSharesState.shares.isEmpty()) {
                sharesList.setValue(newSharesState.shares ?: emptyList())
            }
        } else {
            // A null list is shown as empty.
            sharesList.setValue(newSharesState.shares ?: emptyList())
        }

        // The dialog event is delivered once and then cleared again
        if (deleteShareDialogEvent != newSharesState.deleteShareConfirmationDialogEvent) {
            deleteShareDialogConfirmationLiveData.setValue(newSharesState.deleteShareConfirmationDialogEvent)
            // publishState runs on the main thread, where setValue notifies active observers at
            // once, so they see the event before it is replaced by null.
            deleteShareDialogConfirmationLiveData.setValue(null)
        }

        // Storing the event as null means the next snapshot is compared against null, so a new
        // dialog event is delivered even when it equals the previous one.
        sharesState = newSharesState.copy(deleteShareConfirmationDialogEvent = null)
    }

    private fun onAccountChanged() {
        // Discards the previous account's shares so the reload does not carry them into its
        // loading or error snapshots.
        sharesState = ExternalSharesState()
        refreshShares()
    }

    override fun onCleared() {
        // Disposes the load, bus and dialog subscriptions held in the composite.
        disposables.clear()
    }
}
