package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.SearchRepository
import java.util.Date

/**
 * Reads the timeline from the server for the timeline data sources.
 *
 * The list is laid out from the number of media per day ([readSkeleton]); a range of list
 * positions is then filled with the media read by offset ([readRange]). Both read the timeline as
 * it was at [syncPoint] (media created later are left out), so offsets stay put while the list is
 * paged. A page whose server answer no longer fits the layout (another total of media) throws
 * [TimelineHasChangedException], unless told to ignore that.
 */
class TimelinePageReader(
    private val searchRepository: SearchRepository,
    private val dailyAggregationConverter: DailyAggregationConverter,
) {
    fun readDailyCounts(syncPoint: Long, searchParams: TimelineSearchParams): Map<Date, Int> =
        searchRepository.getPhotoTimelineDailyAggregation(syncPoint, searchParams)

    fun readSkeleton(syncPoint: Long, searchParams: TimelineSearchParams): List<TimelineItem> =
        dailyAggregationConverter.toSkeleton(readDailyCounts(syncPoint, searchParams))

    fun readRange(
        skeleton: List<TimelineItem>,
        startPosition: Int,
        loadSize: Int,
        syncPoint: Long,
        searchParams: TimelineSearchParams,
        ignoreListsSizeInconsistency: Boolean,
    ): List<TimelineItem> {
        val endPosition = (startPosition + loadSize).coerceAtMost(skeleton.size)
        if (startPosition >= endPosition) {
            return emptyList()
        }
        val range = skeleton.subList(startPosition, endPosition)
        val mediaInRange = range.count { it !is TimelineItem.Section }
        if (mediaInRange == 0) {
            return ArrayList(range)
        }
        val mediaOffset = dailyAggregationConverter.mediaOffsetAt(skeleton, startPosition)
        val page = searchRepository.getPhotoTimeline(mediaOffset, mediaInRange, syncPoint, searchParams)
        val totalMedia = dailyAggregationConverter.mediaCount(skeleton)
        if (!ignoreListsSizeInconsistency &&
            (page.hitCount != totalMedia || page.resources.size < mediaInRange)
        ) {
            throw TimelineHasChangedException(
                "Timeline changed: $totalMedia media expected, the server has ${page.hitCount}; " +
                    "${page.resources.size} of $mediaInRange read from offset $mediaOffset"
            )
        }
        val resources = page.resources.iterator()
        return range.map { item ->
            if (item is TimelineItem.Section || !resources.hasNext()) {
                item
            } else {
                TimelineItem.Resource(ResourceLight.fromResource(resources.next()))
            }
        }
    }
}
