/*
 * Models the three outcomes of SearchRepository.searchLatestByCreationDateResource, each carrying
 * the response eTag. TimelineResponse is built only when hitCount is positive and results are
 * non-empty.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

sealed class SearchResponseLatestCreationDate {
    abstract val eTag: String?

    class EmptyResponse(override val eTag: String?) : SearchResponseLatestCreationDate()

    class NotModifiedResponse(override val eTag: String?) : SearchResponseLatestCreationDate()

    class TimelineResponse(
        override val eTag: String?,
        val newestResource: Resource,
        val hitCount: Int
    ) : SearchResponseLatestCreationDate()
}
