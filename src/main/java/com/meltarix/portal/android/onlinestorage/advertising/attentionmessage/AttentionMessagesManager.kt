package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Decides which attention message of the cloud module the host shows for an account. A message
 * is offered while the config service enables it and until the host has displayed its indicator
 * once.
 */
class AttentionMessagesManager(
    private val store: AttentionMessageStore,
    private val hostApi: HostApi,
    @Suppress("UNUSED_PARAMETER") currentTime: CurrentTime,
    private val quotaRepository: QuotaRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    /**
     * @return the first enabled message not displayed yet whose condition holds for the account,
     * or null when there is none (the host then hides its infobox)
     */
    suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? {
        // The module's messages are part of the host's navigation, which only a host that joins
        // several modules has; the standalone app has its own onboarding before the login.
        if (!hostApi.isAllInOne() || !hostAccount.capabilities.contains(Capability.CLOUD)) {
            return null
        }
        val account = onlineStorageAccountManager.getAccount(AccountId(hostAccount.uuid)) ?: return null
        val enabledIds = store.enabledAttentionMessageIds

        return AttentionMessages.values().firstOrNull { message ->
            val id = message.attentionMessage.id
            id in enabledIds && !store.isAttentionIndicatorDisplayed(id) && isDue(message, account)
        }?.attentionMessage
    }

    fun onAttentionIndicatorDisplayed(attentionMessageId: Int) {
        store.setAttentionIndicatorDisplayed(attentionMessageId)
    }

    /**
     * The config service's list replaces the enabled messages; an empty list disables them all.
     */
    fun applyRemoteConfiguration(enabledMessageIds: List<Int>) {
        store.enabledAttentionMessageIds = enabledMessageIds.toSet()
    }

    private suspend fun isDue(message: AttentionMessages, account: OnlineStorageAccount): Boolean =
        when (message) {
            // The onboarding is for accounts that don't use their cloud yet.
            AttentionMessages.ONBOARDING_DOT -> quotaRepository.getCloudQuota(account)?.current == 0L
        }
}
