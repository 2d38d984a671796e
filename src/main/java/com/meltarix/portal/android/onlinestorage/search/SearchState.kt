package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.Unique

/**
 * What the search screen shows: the results found, the state of the search and the error that
 * ended the last one (each error once: a new [Unique] per failure). Changed through [Builder].
 */
class SearchState(
    val resources: List<Resource> = emptyList(),
    val state: LoadingState = LoadingState.EMPTY,
    val exception: Unique<Throwable>? = null,
) {
    class Builder(previous: SearchState) {
        private var resources = previous.resources
        private var state = previous.state
        private var exception = previous.exception

        fun setResources(resources: List<Resource>) = apply { this.resources = resources }

        fun setState(state: LoadingState) = apply { this.state = state }

        fun setException(exception: Unique<Throwable>?) = apply { this.exception = exception }

        fun build() = SearchState(resources, state, exception)
    }

    override fun toString(): String =
        "SearchState(resources=${resources.size}, state=$state, exception=${exception?.get()})"
}
