package com.meltarix.portal.android.onlinestorage.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Carries the answers of the confirmation dialogs to the screens that opened them: each dialog
 * posts under the tag it was opened with, and each screen listens to its own tag.
 */
class ConfirmationDialogEventBus {

    private val events =
        PublishSubject.create<Pair<String, ConfirmationDialogFragment.ConfirmationDialogEvent>>().toSerialized()

    fun post(eventTag: String, event: ConfirmationDialogFragment.ConfirmationDialogEvent) {
        events.onNext(eventTag to event)
    }

    fun getEvents(eventTag: String): Observable<ConfirmationDialogFragment.ConfirmationDialogEvent> =
        events.filter { it.first == eventTag }.map { it.second }
}
