package com.meltarix.portal.android.onlinestorage.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Carries the results of the name dialogs to the screens that opened them: each dialog posts
 * under the tag it was opened with, and each screen listens to its own tag.
 */
class ResourceNameDialogEventBus {

    private val events = PublishSubject.create<Pair<String, ResourceNameDialogResult>>().toSerialized()

    fun post(eventTag: String, result: ResourceNameDialogResult) {
        events.onNext(eventTag to result)
    }

    fun getEvents(eventTag: String): Observable<ResourceNameDialogResult> =
        events.filter { it.first == eventTag }.map { it.second }
}
