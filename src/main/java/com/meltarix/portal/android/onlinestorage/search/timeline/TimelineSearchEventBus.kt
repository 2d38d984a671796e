/*
 * Relays timeline search parameters from callers of post to subscribers of events.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Event bus that publishes timeline search parameters to its subscribers
 */
class TimelineSearchEventBus {

    /**
     * A PublishSubject keeps no value, so a subscriber sees only posts made after it subscribes.
     */
    private val bus: PublishSubject<TimelineSearchParams> = PublishSubject.create()

    val events: Observable<TimelineSearchParams>
        get() = bus

    fun post(timelineSearchParams: TimelineSearchParams) {
        bus.onNext(timelineSearchParams)
    }
}
