/*
 * Broadcasts share-change events to every current subscriber, and a subscriber receives only the
 * events posted after it subscribes.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ExternalShareAlteredEventBus {

    /**
     * Exposed only as an Observable, so events enter solely through post.
     */
    private val bus = PublishSubject.create<Event>()

    val events: Observable<Event>
        get() = bus

    fun post(event: Event) {
        bus.onNext(event)
    }

    enum class EventType {
        FILE_UPLOADED,
        CONNECTED_SHARE_ADDED,
        CONNECTED_SHARE_MODIFIED
    }

    data class Event(
        val eventType: EventType,
        val payload: Any? = null
    )
}
