package com.meltarix.portal.android.onlinestorage.mediabackup

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Emits a single event once the storage permission is reported as revoked, then completes.
 */
class SingleEventStoragePermissionRevokedEventBus {

    private var bus: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * The BehaviorSubject replays the latest value to new subscribers. The first revocation
     * completes the bus, so any later post is ignored.
     */
    val events: Observable<Boolean>
        get() = bus
            .filter { it }
            .doOnNext { bus.onComplete() }

    fun post(isStoragePermissionGranted: Boolean) {
        // The flag is inverted so that true means revoked, which is the only value the filter
        // passes.
        bus.onNext(!isStoragePermissionGranted)
    }
}
