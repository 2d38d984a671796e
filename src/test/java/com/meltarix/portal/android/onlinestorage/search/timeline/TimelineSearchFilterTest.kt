package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Looper
import androidx.room.Room
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.RoomTimelineStore
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabase
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreItem
import com.meltarix.portal.android.onlinestorage.start.NoAnalytics
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class TimelineSearchFilterTest {

    @Test
    fun togglingPhotosBeforeDefaultsLoadedKeepsTheLoadedDefaults() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TimelineItemDatabase::class.java)
            .allowMainThreadQueries().build()
        database.timelineItemDao().replaceAll(listOf(TimelineStoreItem(0, TimelineStoreItem.TYPE_SECTION, 1_700_000_000_000L, mediaCount = 1)))
        // The IO work (the defaults load) waits here until the test runs it.
        val heldIo = ArrayList<Runnable>()
        val bus = TimelineSearchEventBus()
        val posted = ArrayList<TimelineSearchParams>()
        bus.events.subscribe { posted += it }
        val viewModel = TimelineSearchFilterViewModel(RoomTimelineStore(database.timelineItemDao()), bus, NoAnalytics, Executor { heldIo += it }.asCoroutineDispatcher())

        viewModel.initialize(null, null)
        viewModel.togglePhotos()
        shadowOf(Looper.getMainLooper()).idle()

        heldIo.toList().forEach { it.run() }
        shadowOf(Looper.getMainLooper()).idle()

        val defaults = TimelineSearchParams(fromYear = 2023, toYear = 2023)
        assertEquals(defaults, viewModel.timelineSearchParamsLiveData.value)
        assertEquals(listOf(defaults), posted)
        database.close()
    }
}
