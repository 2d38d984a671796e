/*
 * Adds an AccountSettingsData entry to the payload. It holds the account's one-inbox activation
 * and whether the account has an image, both read from the module adapter.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.model.AccountSettingsData
import com.meltarix.portal.android.mail.tracking2.model.OneInboxActivation

class AccountSettingsEnricher(
    private val moduleAdapter: Tracking2ModuleAdapter
) : PayloadEnricher {

    override suspend fun enrich(accountUuid: String?, event: TrackingEvent, payloadBuilder: PayloadBuilder) {
        // With a null accountUuid the adapter is not called: one-inbox falls back to
        // OneInboxActivation.UNKNOWN and the image flag falls back to false.
        val isOneInboxActivated = accountUuid?.let { moduleAdapter.isOneInbox(it) } ?: OneInboxActivation.UNKNOWN
        val accountHasImage = accountUuid?.let { moduleAdapter.hasAccountImage(it) } ?: false

        payloadBuilder.set(
            AccountSettingsData(
                oneInbox = isOneInboxActivated,
                hasAccountImage = accountHasImage
            )
        )
    }
}
