package com.meltarix.portal.android.onlinestorage.search

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TimelineAlteredEventBus {
    /**
     * PublishSubject replays nothing: subscribers only receive posts made after they subscribe.
     */
    private val bus = PublishSubject.create<Any>()

    fun getEvents(): Observable<Any> = bus

    fun post() {
        bus.onNext(Any())
    }
}
