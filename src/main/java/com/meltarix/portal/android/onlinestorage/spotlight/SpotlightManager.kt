/*
 * Picks at most one spotlight per call by walking priorities from a stored cursor, and lets each
 * spotlight pass only while its stored count is zero. The cursor, the per-spotlight counts and the
 * clicks all live in SpotlightStore; a hit records its count and advances the cursor.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository

import kotlin.math.pow

import kotlinx.coroutines.runBlocking

/**
 * Decides which spotlight to show.
 * Add spotlights here.
 */
class SpotlightManager(
    private val store: SpotlightStore,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository
) {

    /**
     * Returns null when no spotlight from the cursor onward is in spotlightList and meets its
     * conditions, and the cursor is then left unchanged.
     */
    fun getSpotlightToShow(spotlightList: Set<Spotlight>): Spotlight? {
        // Checks the spotlights from the stored cursor up to the last one, without wrapping around
        for (cursor in store.cursor until Spotlight.values().size) {
            // The cursor is zero-based while priorities start at 1, so cursor 0 looks up FAB and
            // cursor 1 looks up GEO_SEARCH.
            val spotlight = Spotlight.fromValue(cursor + 1)
            if (spotlight != null && spotlightList.contains(spotlight) && meetsAllRequiredConditions(spotlight)) {
                store.addSpotlightCount(spotlight)
                moveCursorToNext(cursor)
                return spotlight
            }
        }
        return null
    }

    private fun moveCursorToNext(cursor: Int) {
        // Wraps to 0 after the last spotlight: with two values, showing GEO_SEARCH from cursor 1
        // stores (1 + 1) % 2 = 0.
        val next = (cursor + 1) % Spotlight.values().size
        store.cursor = next
    }

    private fun meetsAllRequiredConditions(spotlight: Spotlight): Boolean {
        // The count check comes first, so a spotlight that was already counted fails here without
        // its other conditions being checked.
        return store.getSpotlightCount(spotlight) < 1 && when (spotlight) {
            Spotlight.FAB -> {
                true
            }
            Spotlight.GEO_SEARCH -> {
                // runBlocking holds the calling thread until the repository checks return; the
                // storage check runs only once geo data is extracted.
                runBlocking {
                    if (!userInfoRepository.isGeoDataExtracted(onlineStorageAccountManager.selectedAccountId)) {
                        false
                    } else {
                        userInfoRepository.isStorageUsageThresholdReached(
                            onlineStorageAccountManager.selectedAccountId,
                            HUNDRED_MEGABYTES_IN_BYTES
                        )
                    }
                }
            }
        }
    }

    fun onSpotlightViewClicked(spotlight: Spotlight) {
        store.setSpotlightClicked(spotlight)
    }

    /**
     * The enum values define the priority of the spotlights.
     * The order is from high to low.
     */
    enum class Spotlight(val priority: Int) {
        FAB(1),
        GEO_SEARCH(2);

        companion object {
            /**
             * Keys each spotlight by its priority, so fromValue returns null for any number that
             * no spotlight has.
             */
            private val mapping = values().associateBy(Spotlight::priority)
            fun fromValue(value: Int) = mapping[value]
        }
    }

    companion object {
        /**
         * 2^20 bytes times 100, which is 104,857,600 bytes.
         */
        private val HUNDRED_MEGABYTES_IN_BYTES: Long = (2f.pow(20) * 100).toLong()
    }
}
