package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

/**
 * Counts page responses that did not match the list they belong to, in a row. Once
 * [INCONSISTENT_RESPONSES_THRESHOLD] of them came in without a consistent one between, the
 * server's answers are taken as inconsistent.
 */
class NetworkResponseInconsistencyDetector {

    private var inconsistentResponsesCounter = 0

    @Synchronized
    fun incrementCounterAndAreManyResponsesInconsistent(): Boolean {
        inconsistentResponsesCounter++
        return inconsistentResponsesCounter >= INCONSISTENT_RESPONSES_THRESHOLD
    }

    @Synchronized
    fun resetCounter() {
        inconsistentResponsesCounter = 0
    }

    companion object {
        private const val INCONSISTENT_RESPONSES_THRESHOLD = 3
    }
}
