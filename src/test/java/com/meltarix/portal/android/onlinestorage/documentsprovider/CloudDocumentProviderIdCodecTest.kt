package com.meltarix.portal.android.onlinestorage.documentsprovider

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudDocumentProviderIdCodecTest {

    @Test
    fun documentIdGivesBackAccountResourceAndTypeEvenWithSeparatorsInThem() {
        val id = CloudDocumentProviderIdCodec.createDocumentId("acc:1", "resourceAlias/ROOT:x", "vnd.android.document/directory")

        assertEquals("acc:1", CloudDocumentProviderIdCodec.extractAccountId(id))
        assertEquals("resourceAlias/ROOT:x", CloudDocumentProviderIdCodec.extractResourceId(id))
        assertEquals("vnd.android.document/directory", CloudDocumentProviderIdCodec.extractMimeType(id))
    }
}
