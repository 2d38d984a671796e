package com.meltarix.portal.android.onlinestorage.application

import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.Gender
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiStore
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.UserDataResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user data that MobsiDataDownloader receives is stored by MobsiStore.storeDemographicData.
 */
@RunWith(RobolectricTestRunner::class)
class MobsiStoreTest {

    @Test
    fun aContactWithoutGenderStoresUnknownAndTheFirstName() {
        val response = ObjectMapper().readValue("""{"contact":{"firstName":"Ann"}}""", UserDataResponse::class.java)
        val store = MobsiStore(ApplicationProvider.getApplicationContext(), "uuid-1")

        store.storeDemographicData(response)

        assertEquals(Gender.UNKNOWN, store.gender)
        assertEquals("Ann", store.firstName)
    }
}
