/*
 * Collects the event streams used by search into one injected object. Account changes come from an
 * event bus converted to a Flowable. Rename dialog results are looked up by tag. Network
 * connectivity and timeline changes are exposed as Observables.
 */
package com.meltarix.portal.android.onlinestorage.search

import android.content.Context

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result

import io.reactivex.Flowable
import io.reactivex.Observable

class SearchEvents(
    private val context: Context,
    private val renameDialogEventBus: RenameDialogEventBus,
    private val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    private val timelineAlteredEventBus: TimelineAlteredEventBus
) {
    fun accountChangesObservable(): Flowable<GenericAccountEvent> {
        return eventBusToRxJavaConverter.observeEventBus(GenericAccountEvent::class.java)
    }

    /**
     * Emits the results of the rename dialog registered under eventTag; each result is either a
     * Rename or a FilenameError.
     */
    fun resourceRenameObservable(eventTag: String)
        : Observable<Result<RenameDialogFragment.Rename, RenameDialogFragment.FilenameError>> {
            return renameDialogEventBus.getEvents(eventTag)
    }

    fun internetConnectivityObservable(): Observable<Connectivity> {
        // Each call returns a new ReactiveNetwork stream bound to the given context.
        return ReactiveNetwork.observeNetworkConnectivity(context)
    }

    fun timelineAlteredObservable(): Observable<Any> {
        return timelineAlteredEventBus.events
    }
}
