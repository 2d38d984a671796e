package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

/**
 * Tells whoever opened the backup folder list (the login wizard) that the user left it.
 */
@Singleton
class BackupFolderListFinishedEventBus {

    private val bus: PublishSubject<Unit> = PublishSubject.create()

    val events: Observable<Unit>
        get() = bus

    fun post() {
        bus.onNext(Unit)
    }
}
