package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.room.Room
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.NetworkResponseInconsistencyDetector
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedList
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabase
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimelinePagingAndStoreTest {

    @Test
    fun pagedListAddressesPagesAndKeepsUnloadedPlacesEmpty() {
        val list = PagedList<String>(totalCount = 5, pageSize = 2)
        assertEquals(5, list.size)
        assertEquals(3, list.numberOfPages)
        assertEquals(2, list.getPageId(4))

        list.setPage(1, listOf("c", "d"), loadedFromNetwork = true)
        list.setPage(2, listOf("e"), loadedFromNetwork = false)

        assertNull(list[0])
        assertEquals("d", list[3])
        assertTrue(list.isPageSynced(1))
        assertFalse(list.isPageSynced(2))

        val copy = list.clone()
        list.clearLoadedFromNetworkFlag()
        assertFalse(list.isPageSynced(1))
        assertTrue(copy.isPageSynced(1))
        list.setPageLoadedFromNetworkWithoutChangingContent(2)
        assertTrue(list.isPageSynced(2))
        assertEquals("e", list[4])
    }

    @Test
    fun inconsistencyIsReportedOnlyAfterRepeatedInconsistentPages() {
        val detector = NetworkResponseInconsistencyDetector()
        assertFalse(detector.incrementCounterAndAreManyResponsesInconsistent())
        assertFalse(detector.incrementCounterAndAreManyResponsesInconsistent())
        assertTrue(detector.incrementCounterAndAreManyResponsesInconsistent())
        detector.resetCounter()
        assertFalse(detector.incrementCounterAndAreManyResponsesInconsistent())
    }

    @Test
    fun storedTimelineSurvivesReopeningAndIsReplacedAsAWhole() {
        val context = RuntimeEnvironment.getApplication()
        val name = "timeline_test.db"
        context.deleteDatabase(name)
        val day1 = 1_700_000_000_000L
        val day2 = 1_600_000_000_000L
        fun open() = Room.databaseBuilder(context, TimelineItemDatabase::class.java, name).allowMainThreadQueries().build()

        var database = open()
        database.timelineItemDao().replaceAll(
            listOf(
                TimelineStoreItem(0, TimelineStoreItem.TYPE_SECTION, day1, mediaCount = 1),
                TimelineStoreItem(1, TimelineStoreItem.TYPE_PLACEHOLDER, day1),
                TimelineStoreItem(2, TimelineStoreItem.TYPE_SECTION, day2, mediaCount = 1),
                TimelineStoreItem(3, TimelineStoreItem.TYPE_PLACEHOLDER, day2),
            )
        )
        database.timelineItemDao().insertAll(
            listOf(TimelineStoreItem(1, TimelineStoreItem.TYPE_RESOURCE, day1, resourceId = "r1", name = "a.jpg", isShared = true))
        )
        database.close()

        database = open()
        val dao = database.timelineItemDao()
        val page = dao.getRange(1, 3)
        assertEquals(listOf(1, 2), page.map { it.position })
        assertEquals("r1", page[0].resourceId)
        assertTrue(page[0].isShared)
        assertEquals(listOf(day1, day2), dao.getSectionTimestamps())

        dao.replaceAll(listOf(TimelineStoreItem(0, TimelineStoreItem.TYPE_SECTION, day2, mediaCount = 3)))
        assertEquals(1, dao.getAll().size)
        database.close()
        context.deleteDatabase(name)
    }
}
