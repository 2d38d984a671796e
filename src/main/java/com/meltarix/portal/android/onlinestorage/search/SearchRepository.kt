/*
 * Runs searches and photo-timeline queries against the selected account's REST file-system client
 * and converts the network models into Resource lists, paged results, per-day counts or a sealed
 * latest-item result. Every method looks up the selected account when it is called. With no
 * account, the first three methods return empty results, while the latest-by-creation-date search
 * throws InterruptedIOException. The timeline and aggregation calls treat a null client response
 * as an interruption. They also rethrow a SmartDriveException whose root cause is an
 * InterruptedIOException as a bare InterruptedIOException, so callers see cancellation as one
 * exception type.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.google.common.base.Throwables
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams

import java.io.InterruptedIOException
import java.text.ParseException
import java.util.Date
import java.util.TreeMap

/**
 * Keeps no state of its own, so switching the selected account in the manager takes effect on the
 * next call.
 */
class SearchRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val dailyAggregationResponseConverter: DailyAggregationResponseConverter
) {
    /**
     * Search in network synchronously
     */
    @Throws(SmartDriveException::class)
    fun searchInNetwork(searchPhrase: String, folderResourceId: String): List<Resource> {
        val account = onlineStorageAccountManager.selectedAccount

        // A missing account is not an error here: the caller gets an empty list and no request is
        // made.
        return if (account == null) {
            emptyList()
        } else {
            ToResourceConverter.convert(
                account.restFsClient.performFileSearch(
                    searchPhrase,
                    folderResourceId
                )
            )
        }
    }

    /**
     * A new default TimelineSearchParams is created for each call that omits the argument; offset,
     * pageSize and the time bound are passed to the client unchanged.
     */
    @Throws(SmartDriveException::class, InterruptedIOException::class)
    fun getPhotoTimeline(
        offset: Int,
        pageSize: Int,
        serverCreationTimeRangeTo: Long,
        timelineSearchParams: TimelineSearchParams = TimelineSearchParams()
    ): PagedResources {
        val account = onlineStorageAccountManager.selectedAccount
        if (account == null) {
            return PagedResources(0, emptyList())
        } else {
            try {
                val response = account.restFsClient.performGetPhotoTimeline(
                    offset,
                    pageSize,
                    serverCreationTimeRangeTo,
                    timelineSearchParams
                )

                // A null response is reported as an interruption, not as an empty page.
                if (response == null) {
                    throw InterruptedIOException()
                } else {
                    return when (response) {
                        is ResponsePagedSearch.Result -> {
                            // hitCount comes straight from the response, while resources holds the
                            // converted results of this response only.
                            PagedResources(
                                hitCount = response.hitCount,
                                resources = ToResourceConverter.convert(response.results.toMutableList())
                            )
                        }

                        is ResponsePagedSearch.Empty -> {
                            PagedResources(
                                hitCount = 0,
                                resources = emptyList()
                            )
                        }

                        is ResponsePagedSearch.NotModified -> {
                            // This request sends no eTag, so NotModified is not an expected
                            // answer. The IllegalStateException is not caught by the
                            // SmartDriveException handler below and reaches the caller unchecked.
                            throw IllegalStateException("Unexpected NotModified response")
                        }
                    }
                }
            } catch (e: SmartDriveException) {
                // Throwables.getRootCause follows the cause chain to its deepest throwable. For
                // example, SmartDriveException caused by IOException caused by
                // InterruptedIOException is rethrown as a new InterruptedIOException without
                // message or cause. Any other SmartDriveException is rethrown unchanged.
                if (Throwables.getRootCause(e) is InterruptedIOException) {
                    throw InterruptedIOException()
                }
                throw e
            }
        }
    }

    /**
     * ParseException is declared but not caught here, so any that arises while converting the
     * response reaches the caller.
     */
    @Throws(SmartDriveException::class, InterruptedIOException::class, ParseException::class)
    fun getPhotoTimelineDailyAggregation(
        serverCreationTimeRangeTo: Long,
        timelineSearchParams: TimelineSearchParams = TimelineSearchParams()
    ): Map<Date, Int> {
        val account = onlineStorageAccountManager.selectedAccount
        if (account == null) {
            // A TreeMap is returned, matching the Map<Date, Int> contract with no entries.
            return TreeMap()
        } else {
            try {
                val dailyAggregationResponse =
                    account.restFsClient.performGetDailyAggregationPhotoTimeline(
                        serverCreationTimeRangeTo,
                        timelineSearchParams
                    )

                // As in getPhotoTimeline, a null response is turned into an interruption.
                if (dailyAggregationResponse == null) {
                    throw InterruptedIOException()
                } else {
                    return dailyAggregationResponseConverter.convertResponseToDailyAggregation(
                        dailyAggregationResponse
                    )
                }
            } catch (e: SmartDriveException) {
                if (Throwables.getRootCause(e) is InterruptedIOException) {
                    throw InterruptedIOException()
                }
                throw e
            }
        }
    }

    /**
     * Unlike the other methods, a missing account throws InterruptedIOException. A
     * SmartDriveException from the client is not unwrapped here and propagates as is. The eTag may
     * be null and is passed to the client unchanged.
     */
    @Throws(SmartDriveException::class, InterruptedIOException::class)
    fun searchLatestByCreationDateResource(eTag: String?): SearchResponseLatestCreationDate {
        val account = onlineStorageAccountManager.selectedAccount
        if (account == null) {
            throw InterruptedIOException()
        } else {
            val result = account.restFsClient.performSearchLatestByCreationDateResource(eTag)
            return when (result) {
                is ResponsePagedSearch.Result -> {
                    // Both checks must pass. hitCount 3 with an empty results list, or a non-empty
                    // list with hitCount 0, yields EmptyResponse. Only the first converted
                    // resource is kept as newestResource.
                    if (result.hitCount > 0 && result.results.any()) {
                        SearchResponseLatestCreationDate.TimelineResponse(
                            eTag = result.eTag,
                            newestResource = ToResourceConverter.convert(result.results.toMutableList())[0],
                            hitCount = result.hitCount
                        )
                    } else {
                        SearchResponseLatestCreationDate.EmptyResponse(eTag = result.eTag)
                    }
                }

                is ResponsePagedSearch.NotModified -> {
                    // The eTag of the NotModified response is carried through so the caller keeps
                    // a current value.
                    SearchResponseLatestCreationDate.NotModifiedResponse(eTag = result.eTag)
                }

                is ResponsePagedSearch.Empty -> {
                    SearchResponseLatestCreationDate.EmptyResponse(eTag = result.eTag)
                }
            }
        }
    }
}
