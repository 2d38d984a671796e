package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import io.reactivex.Observable
import javax.inject.Singleton

/**
 * Whether the photo backup runs (on and not paused), as a stream for the screens that show it.
 */
@Singleton
class AutoUploadUiState(
    private val autoUploadStore: AutoUploadStore,
    private val autoUploadManager: AutoUploadManager,
    @Suppress("unused") transferQueueHelper: TransferQueueHelper,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val containerEvents: ContainerEvents
) {

    /**
     * Emits the current state at once and then each change of it (backup account, account list,
     * pause).
     */
    fun enabledStateObservable(): Observable<Boolean> {
        val pauseChanges = Observable.create<Unit> { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> emitter.onNext(Unit) }
            autoUploadStore.listenForChanges(listener)
            emitter.setCancellable { autoUploadStore.stopListeningForChanges(listener) }
        }
        return Observable.merge(
            pauseChanges,
            onlineStorageAccountManager.observeAutobackupAccountChanges().toObservable().map { },
            containerEvents.accountChangesObservable().toObservable().map { }
        )
            .startWith(Unit)
            .map { isRunning() }
            .distinctUntilChanged()
    }

    private fun isRunning(): Boolean =
        autoUploadManager.isAutoUploadEnabled() && autoUploadManager.isAutoUploadResumed()
}
