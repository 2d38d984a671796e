package com.meltarix.android.pcl

import android.net.Uri
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.meltarix.android.pcl.controller.CocosPCLContent
import com.meltarix.android.pcl.controller.CocosPCLDownloader
import com.meltarix.android.pcl.controller.CocosPCLMessage
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PclLocation
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/**
 * Which promotional message a place of the cloud tab gets: location and display count of the
 * display filter, the user's close/click, postponement, and the rules of the download.
 */
@RunWith(RobolectricTestRunner::class)
class PclSelectionTest {

    private val context = RuntimeEnvironment.getApplication()

    private class RecordingExecutor : PCLActionExecutor {
        val actions = mutableListOf<Uri?>()
        override fun executeAction(actionUri: Uri?): Boolean = actions.add(actionUri)
        override fun pclClosed(productCommunicationMessage: PCLMessage) = Unit
        override fun actionClicked(productCommunicationMessage: PCLMessage) = Unit
        override fun pclShown(productCommunicationMessage: PCLMessage) = Unit
    }

    private fun idProvider(id: String) = object : LocalPclIdProvider {
        override fun getLocalPclId(): String = id
    }

    private fun localMessage(id: String, filter: PCLDisplayFilter): PCLMessage =
        LocalPCLMessageBuilder(context, idProvider(id))
            .setTitle("title")
            .setMessage("text")
            .setFirstAction("intent://some.Activity")
            .setFirstActionString("Go")
            .setSecondAction("close://")
            .setSecondActionString("Close")
            .setDisplayFilterProvider(GenericDisplayFilterProvider(filter))
            .build()

    @Test
    fun onboardingPclIsOfferedOnTheTimelineOnlyUntilClosed() = runBlocking {
        LocalPclEnqueuer(context).enqueueAutoBackupAfterOnboardingPcl()
        val provider = PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context, "OnlineStoragePcl.db"))

        // the app's start may have queued its own messages for the resource list; this one is not among them
        val inList = provider.getMessageToDisplay(PCLDisplayFilterValidator(PclLocation.RESOURCE_LIST))
        assertNotEquals(LocalPclEnqueuer.AUTOBACKUP_AFTER_ONBOARDING_ID, inList?.id?.removePrefix(LocalPCLMessageBuilder.LOCAL_ID_PREFIX))
        val message = provider.getMessageToDisplay(PCLDisplayFilterValidator(PclLocation.TIMELINE))
        assertNotNull(message)
        assertEquals(LocalPclEnqueuer.AUTOBACKUP_AFTER_ONBOARDING_ID, message!!.id.removePrefix(LocalPCLMessageBuilder.LOCAL_ID_PREFIX))

        val executor = RecordingExecutor()
        PCLActionDelegate(provider, executor).executeClose(message)

        assertNull(provider.getMessageToDisplay(PCLDisplayFilterValidator(PclLocation.TIMELINE)))
        // close:// is the closing itself, not an action to run
        assertEquals(0, executor.actions.size)
    }

    @Test
    fun maxDisplayCountAndPostponementHideAMessage() = runBlocking {
        val dbName = "pcl-${UUID.randomUUID()}.db"
        val manager = LocalPCLManager(context, dbName)
        val provider = PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context, dbName))
        val message = localMessage("counted", PCLDisplayFilter(location = "resourceList, timeline", maxDisplayCount = 2))
        manager.saveLocalPclMessage(message)
        val validator = PCLDisplayFilterValidator(PclLocation.RESOURCE_LIST)

        provider.setShown(message)
        assertNotNull(provider.getMessageToDisplay(validator))
        provider.setShown(message)
        assertNull(provider.getMessageToDisplay(validator))

        val other = localMessage("postponed", PCLDisplayFilter())
        manager.saveLocalPclMessage(other)
        assertEquals(other.id, provider.getMessageToDisplay(validator)?.id)
        manager.modifyValidFromDate(other, System.currentTimeMillis() / 1000 + 7 * 24 * 3600)
        assertNull(provider.getMessageToDisplay(validator))
    }

    @Test
    fun actionButtonRunsTheFirstActionAndRetiresTheMessage() = runBlocking {
        val dbName = "pcl-${UUID.randomUUID()}.db"
        val provider = PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context, dbName))
        val message = localMessage("action", PCLDisplayFilter())
        LocalPCLManager(context, dbName).saveLocalPclMessage(message)
        val executor = RecordingExecutor()

        PCLActionDelegate(provider, executor).executeAction(message)

        assertEquals(listOf(Uri.parse("intent://some.Activity")), executor.actions)
        assertNull(provider.getMessageToDisplay(PCLDisplayFilterValidator(PclLocation.RESOURCE_LIST)))
    }

    @Test
    fun downloadKeepsOnlyMessagesForTheTargetAndLeavesLocalOnes() = runBlocking {
        val now = 1_700_000_000L
        val target = CocosPCLValidationTarget(isDraft = false, language = "en", currentTimeSeconds = now)
        val english = CocosPCLContent(language = "en", headline = "Hello", actionText = "Go")
        val filter = JsonNodeFactory.instance.objectNode().put("location", "timeline")

        val valid = CocosPCLMessage(id = "a", validUntil = now + 10, displayFilter = filter, content = listOf(english))
        assertEquals("Hello", CocosPCLDownloader.toMessage(valid, target)?.headline)
        assertEquals("{\"location\":\"timeline\"}", CocosPCLDownloader.toMessage(valid, target)?.displayFilter)
        assertNull(CocosPCLDownloader.toMessage(valid.copy(validUntil = now - 1), target))
        assertNull(CocosPCLDownloader.toMessage(valid.copy(draft = true), target))
        assertNotNull(CocosPCLDownloader.toMessage(valid.copy(draft = true), target.copy(isDraft = true)))
        assertNull(CocosPCLDownloader.toMessage(valid, target.copy(language = "de")))

        val dbName = "pcl-${UUID.randomUUID()}.db"
        val database = PclDatabaseProvider.getInstance().getPclDatabase(context, dbName)
        LocalPCLManager(context, dbName).saveLocalPclMessage(localMessage("local", PCLDisplayFilter()))
        database.replaceCloudMessages(listOf(CocosPCLDownloader.toMessage(valid, target.copy(currentTimeSeconds = 0))!!))
        database.replaceCloudMessages(emptyList())

        assertEquals(listOf("local_local"), database.getMessages().map { it.message.id })
    }
}
