/*
 * Gathers, in one place, the event streams that the search screens subscribe to. Global bus events
 * (account changes, account selection, finished copy or move operations) come through
 * EventBusToRxJavaConverter as Flowables. Dialog results come from the name and confirmation
 * dialog buses and are filtered by the caller's tag. Network connectivity comes from
 * ReactiveNetwork, and timeline edits come from their own bus. The class keeps no state of its own
 * and simply returns each stream from the source it was given.
 */
package com.meltarix.portal.android.onlinestorage.search

import android.content.Context
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CopyResourcesOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.MoveResourcesOperation
import io.reactivex.Flowable
import io.reactivex.Observable

class ContainerEvents(
    private val context: Context,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    private val timelineAlteredEventBus: TimelineAlteredEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
) {
    fun accountChangesObservable(): Flowable<GenericAccountEvent> {
        return eventBusToRxJavaConverter.observeEventBus(GenericAccountEvent::class.java)
    }

    fun accountSelectedObservable(): Flowable<AccountSelectedEvent> {
        return eventBusToRxJavaConverter.observeEventBus(AccountSelectedEvent::class.java)
    }

    /**
     * Every finished operation is published on the bus, but only copies and moves change folder
     * contents. All other operation types are filtered out here.
     */
    fun folderChangesObservable(): Flowable<OperationFinishedEvent> {
        return eventBusToRxJavaConverter
            .observeEventBus(OperationFinishedEvent::class.java)
            .filter { it.operation is CopyResourcesOperation || it.operation is MoveResourcesOperation }
    }

    /**
     * The tag picks out the results of one rename dialog, so different screens using the same bus
     * do not receive each other's results.
     */
    fun resourceRenameObservable(eventTag: String): Observable<ResourceNameDialogResult> {
        return resourceNameDialogEventBus.getEvents(eventTag)
    }

    fun internetConnectivityObservable(): Observable<Connectivity> {
        // This is built from the context given to the constructor, so what it emits comes from the
        // platform network state rather than from any app bus.
        return ReactiveNetwork.observeNetworkConnectivity(context)
    }

    /**
     * Items are typed as Any, so subscribers can only use the emission as a signal that the
     * timeline changed.
     */
    fun timelineAlteredObservable(): Observable<Any> {
        return timelineAlteredEventBus.events
    }

    /**
     * Empty-trash confirmations are read from the general confirmation dialog bus, filtered by the
     * tag of the dialog that asked for them.
     */
    fun emptyTrashObservable(eventTag: String): Observable<ConfirmationDialogFragment.ConfirmationDialogEvent> {
        return confirmationDialogEventBus.getEvents(eventTag)
    }
}
