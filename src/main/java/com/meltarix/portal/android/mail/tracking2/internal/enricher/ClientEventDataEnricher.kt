/*
 * Builds one ClientEventData record per tracking event and sets it on the payload builder. It
 * combines app-wide values from the module adapter and the time provider with account-scoped
 * values, which are looked up only when an account UUID is given. It also copies optional info
 * blocks from the event when that event is a ScreenViewEvent, ExposeEvent or UserEvent. For an
 * event of any other type, those blocks are null and the message info list is empty.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.ExposeEvent
import com.meltarix.portal.android.mail.tracking2.event.ScreenViewEvent
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.event.UserEvent
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientSideMasterData
import com.meltarix.portal.android.mail.tracking2.model.UserHttpRequest
import com.meltarix.portal.android.mail.tracking2.model.UserLevel

internal class ClientEventDataEnricher(
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider,
) : PayloadEnricher {

    override suspend fun enrich(accountUuid: String?, event: TrackingEvent, payloadBuilder: PayloadBuilder) {
        // Each safe cast yields null when the event is not of that type, so the elvis chains below
        // fall through to null for event types outside these three.
        val screenViewEvent = event as? ScreenViewEvent
        val exposedEvent = event as? ExposeEvent
        val userEvent = event as? UserEvent

        // The request record always carries a null referrer.
        val userHttpRequest = UserHttpRequest(referrer = null)
        // The timestamp is taken when enrichment runs, not when the event was created.
        val clientProcessedTimeStamp = timeProvider.currentTimeMillis
        val applicationId = moduleAdapter.applicationId
        val softwareVersion = moduleAdapter.softwareVersion
        val appEnvironment = APPENVIRONMENT_ANDROIDAPP
        val brand = moduleAdapter.appBrand
        val clientInfo = moduleAdapter.clientInfo
        // With a null accountUuid, neither adapter lookup runs and both the consent string and the
        // hashed account id stay null.
        val tcf = accountUuid?.let { moduleAdapter.getTcString(it) }
        val hashedAccountId = accountUuid?.let { moduleAdapter.getHashedAccountId(it) }
        val userAgentId = moduleAdapter.uaId

        // A null account gives no master data at all; otherwise PAYMAIL when the adapter reports a
        // pay mailer, else FREE.
        val clientSideMasterData = if (accountUuid == null) null else {
            val userLevel = if (moduleAdapter.isPayMailer(accountUuid)) UserLevel.PAYMAIL else UserLevel.FREE
            ClientSideMasterData(userLevel = userLevel)
        }
        // Each info is taken from the first event type that provides it
        val mailMessageInfoList = userEvent?.mailMessagesInfoList ?: exposedEvent?.mailMessagesInfoList ?: emptyList()
        // The precedence differs per field: cloud list info prefers the screen view, but mail list
        // info prefers the user event.
        val cloudListInfo = screenViewEvent?.cloudListInfo ?: exposedEvent?.cloudListInfo ?: userEvent?.cloudListInfo
        val mailListInfo = userEvent?.mailListInfo ?: exposedEvent?.mailListInfo ?: screenViewEvent?.mailListInfo
        val alertInfo = userEvent?.alertInfo ?: exposedEvent?.alertInfo
        val productSalesInfo = userEvent?.productSalesInfo ?: exposedEvent?.productSalesInfo
        // On a ScreenViewEvent the value comes from its premium property, not from a property
        // named premiumEvents.
        val premiumEvents = screenViewEvent?.premium
            ?: userEvent?.premiumEvents
            ?: exposedEvent?.premiumEvents
        // Only screen view events supply partner info; every other event type leaves it null.
        val thirdPartyPartnerInfo = screenViewEvent?.thirdPartyPartnerInfo
        val smartInboxComponentInfo =
            userEvent?.smartInboxComponentInfo ?: exposedEvent?.smartInboxComponentInfo

        payloadBuilder.set(
            ClientEventData(
                userHttpRequest = userHttpRequest,
                clientTimestamp = clientProcessedTimeStamp,
                softwareName = applicationId,
                softwareVersion = softwareVersion,
                appEnvironment = appEnvironment,
                brand = brand,
                euConsentV2 = tcf,
                hashedAccountId = hashedAccountId,
                uaId = userAgentId,
                clientInfo = clientInfo,
                clientSideMasterData = clientSideMasterData,
                mailMessagesInfoList = mailMessageInfoList,
                cloudListInfo = cloudListInfo,
                mailListInfo = mailListInfo,
                alertInfo = alertInfo,
                productSalesInfo = productSalesInfo,
                premiumEvents = premiumEvents,
                smartInboxComponentInfo = smartInboxComponentInfo,
                thirdPartyPartnerInfo = thirdPartyPartnerInfo,
            )
        )
    }

    companion object {

        /**
         * Sent unchanged as the app environment of every event.
         */
        const val APPENVIRONMENT_ANDROIDAPP = "androidapp"
    }
}
