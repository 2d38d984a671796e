package com.meltarix.portal.android.onlinestorage.search.timeline

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation
import com.meltarix.portal.android.onlinestorage.search.DailyAggregationResponseConverter
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.DailyAggregationConverter
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem.Placeholder
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem.Section
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import java.text.ParseException
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The timeline's layout comes from the file store's daily counts ("createdate" → "yyyy-MM-dd" →
 * count): a section per day, newest first, with a place per photo, and a year legend for fast
 * scrolling. Days are GMT days whatever the device's time zone (here one far from GMT).
 */
class TimelineDailyAggregationTest {

    private val mapper = ObjectMapper().registerModule(KotlinModule.Builder().build())
    private val deviceZone = TimeZone.getDefault()

    @Before
    fun farFromGmt() = TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Auckland"))

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun dailyCountsBecomeDaySectionsNewestFirstWithAPlacePerPhotoAndAYearLegend() {
        val days = DailyAggregationResponseConverter().convertResponseToDailyAggregation(
            daily(""""createdate": {"2023-12-30": {"count": 1}, "2024-01-02": {"count": 2}, "2024-01-01": {"count": 0}}""")
        )
        val jan2 = gmt("2024-01-02")
        val dec30 = gmt("2023-12-30")
        assertEquals(listOf(jan2, gmt("2024-01-01"), dec30), days.keys.map { it.time })

        val converter = DailyAggregationConverter()
        val skeleton = converter.toSkeleton(days)
        assertEquals(listOf(Section(jan2, 2), Placeholder(jan2), Placeholder(jan2), Section(dec30, 1), Placeholder(dec30)), skeleton)
        assertEquals(3, converter.mediaCount(skeleton))
        assertEquals(2, converter.mediaOffsetAt(skeleton, 4))
        assertEquals(
            LegendState(listOf(LegendState.Entry(0f, "2024"), LegendState.Entry(3f / 5, "2023"))),
            converter.toLegendState(skeleton)
        )

        val other = DailyAggregationResponseConverter().convertResponseToDailyAggregation(daily(""""other": {"2024-01-02": {"count": 2}}"""))
        assertTrue(converter.toSkeleton(other).isEmpty())
    }

    @Test(expected = ParseException::class)
    fun aMalformedDayFailsTheWholeAggregation() {
        DailyAggregationResponseConverter().convertResponseToDailyAggregation(daily(""""createdate": {"yesterday": {"count": 1}}"""))
    }

    private fun daily(namespaces: String) =
        mapper.readValue("""{"namespacesToProperties": {$namespaces}}""", ResponseDailyAggregation::class.java)

    private fun gmt(day: String) = LocalDate.parse(day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
}
