/*
 * Broadcasts a payload-less signal through a PublishSubject; subscribers receive only posts made
 * after subscribing.
 */
package com.meltarix.portal.android.onlinestorage.search

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TimelineAlteredEventBus {
    private val bus = PublishSubject.create<Any>()

    val events: Observable<Any>
        get() = bus

    fun post() {
        bus.onNext(Any())
    }
}
