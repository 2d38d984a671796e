/*
 * Decides whether the timeline search spotlight may be shown, and records when it is shown or made
 * unnecessary. Display needs extracted geo data, a storage usage threshold, views left and a gap
 * of more than seven days since the last display, with both counters kept in the store.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.runBlocking

class TimelineSearchSpotlight(
    private val store: TimelineSearchSpotlightStore,
    private val currentTime: CurrentTime,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository
) {

    companion object {
        private val SEVEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(7)
        /**
         * 2^20 * 100 = 104,857,600 bytes, passed as the usage threshold.
         */
        private val HUNDRED_MEGABYTES_IN_BYTES = (2.0f.pow(20) * 100).toLong()
    }

    @Throws(InterruptedException::class)
    fun shouldDisplayTimelineSearchSpotlight(): Boolean = runBlocking {
        if (!userInfoRepository.isGeoDataExtracted(onlineStorageAccountManager.selectedAccountId)) {
            false
        } else {
            userInfoRepository.isStorageUsageThresholdReached(
                onlineStorageAccountManager.selectedAccountId,
                HUNDRED_MEGABYTES_IN_BYTES
            )
        }
    } && store.remainingViewsCount > 0 &&
            store.lastTimeSpotlightDisplayed + SEVEN_DAYS_MILLIS < currentTime.getMillis()

    fun onTimelineSearchSpotlightDisplayed() {
        // Each display uses one view and restarts the seven-day wait.
        store.remainingViewsCount = store.remainingViewsCount - 1
        store.lastTimeSpotlightDisplayed = currentTime.getMillis()
    }

    fun onTimelineSearchOpened() {
        // Opening search zeroes the count, so the spotlight is not offered again.
        store.remainingViewsCount = 0
    }
}
