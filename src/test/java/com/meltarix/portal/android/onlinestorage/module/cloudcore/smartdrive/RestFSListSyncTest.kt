package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSContentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.ListOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A folder listing (in the file store's answer form) lands in the local store, and the next
 * listing of the same folder applies the difference: new, changed and removed children.
 */
@RunWith(RobolectricTestRunner::class)
class RestFSListSyncTest {

    private val context = RuntimeEnvironment.getApplication()
    private val accountId = AccountId("account-1")
    private val mapper = ObjectMapper().registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    @Before
    fun setUp() {
        Contract.initBaseUris(context)
        Robolectric.setupContentProvider(RestFSContentProvider::class.java, Contract.getAuthority())
    }

    @After
    fun tearDown() {
        RestFSDatabaseHelper.getInstance(context, accountId).release()
        RestFSDatabaseHelper.deleteDatabase(context, accountId)
    }

    @Test
    fun listingStoresChildrenAndTheNextListingAppliesTheDifference() {
        sync(listing("m1000-1", child(1001, "Photos", container = true), child(1002, "notes.txt", etag = "c1")))

        val first = children()
        assertEquals(listOf("notes.txt", "Photos"), first.map { it.name })
        val notes = first.single { it.name == "notes.txt" }
        assertEquals(ResourceType.FILE, notes.resourceType)
        assertEquals("resourceAlias/ROOT", notes.parentResourceId)
        assertEquals("https://files.example/download/1002", notes.downloadUri)
        assertEquals("text/plain", notes.mimeType)
        assertTrue(first.single { it.name == "Photos" }.isContainer)

        sync(listing("m1000-2", child(1002, "notes.txt", etag = "c2"), child(1003, "b.jpg", etag = "c3")))

        val second = children()
        assertEquals(listOf("b.jpg", "notes.txt"), second.map { it.name })
        assertEquals("c2", second.single { it.name == "notes.txt" }.eTag)
        assertFalse(second.any { it.resourceId == "resource/1001" })
    }

    @Test
    fun nameConflictsAreFoundCaseInsensitivelyAmongTheChildren() {
        sync(listing("m1000-1", child(1002, "Report.PDF", etag = "c1")))

        assertTrue(ResourceHelper.hasNameConflicts(context.contentResolver, ROOT, "report.pdf", accountId))
        assertFalse(ResourceHelper.hasNameConflicts(context.contentResolver, ROOT, "other.pdf", accountId))
        assertFalse(
            ResourceHelper.hasNameConflictsExcludingSelf(context.contentResolver, ROOT, "resource/1002", "report.pdf", accountId)
        )
    }

    private fun sync(json: String) {
        val operation = ListOperation(ROOT, null, ETagResolution.ETAG_FROM_CALLER_ONLY, accountId, context.filesDir)
        val response = mapper.readValue(json, ResponseInfo::class.java)
        operation.convertURLsToInternalIds(response)
        operation.syncLocalDB(context, response, emptyMap())
    }

    private fun children(): List<Resource> {
        val cursor = ResourceHelper.queryContainerResourcesWithMetadata(
            context.contentResolver, ROOT, "UPPER(name) ASC", accountId
        )!!
        return cursor.use { generateSequence { if (it.moveToNext()) Resource(it) else null }.toList() }
    }

    private fun listing(metaETag: String, vararg children: String) = """
        {"info": {"resourceURI": "../resourceAlias/ROOT", "name": "", "resourceType": "ALIASCONTAINER",
                  "metaETag": "$metaETag", "children": [${children.joinToString(",")}], "parents": []}}
    """

    private fun child(id: Long, name: String, container: Boolean = false, etag: String? = null): String {
        val info = """{"resourceURI": "../resource/$id", "name": "$name",
            "resourceType": "${if (container) "CONTAINER" else "FILE"}", "metaETag": "m$id-1",
            ${if (etag != null) "\"contentETag\": \"$etag\"," else ""} "size": 10, "children": [], "parents": []}"""
        val meta = if (container) "" else
            """, "meta": {"downloadURI": "https://files.example/download/$id"},
               "metaResource": {"mimetype": "${if (name.endsWith(".txt")) "text/plain" else "image/jpeg"}"}"""
        return """{"info": $info$meta}"""
    }

    private companion object {
        const val ROOT = "resourceAlias/ROOT"
    }
}
