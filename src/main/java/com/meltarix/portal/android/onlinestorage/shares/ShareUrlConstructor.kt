package com.meltarix.portal.android.onlinestorage.shares

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.network.SessionController

/**
 * Builds the public web address of a share from the `sharingUri` template of the selected
 * account's service map, whose placeholders `<osServiceId>` and `<token>` take the owner (as
 * `@<osServiceId>`) and the share token.
 *
 * The input is a share id or share URI of the account's own share (a token, `resourceAlias/<token>`
 * or `../share/<token>`, whose last segment is the token), or a share link whose path ends in
 * `<owner>/<token>` (the owner with or without its `@`); a link keeps its owner. An empty string means the address can't be built (no account, no
 * service map, or an own share while the account's service id is unknown).
 */
class ShareUrlConstructor(
    private val sessionController: SessionController,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
) {

    fun constructShareUrl(sharingLink: String): String {
        val account = onlineStorageAccountManager.selectedAccount ?: return ""
        val sharingUri = sessionController.getPacExposer(account.accountId.value)?.sharingUri
        if (sharingUri.isNullOrEmpty()) {
            return ""
        }
        val segments = Uri.parse(sharingLink).pathSegments.orEmpty().filter { it.isNotEmpty() }
        val token = segments.lastOrNull() ?: sharingLink
        val owner = segments.getOrNull(segments.size - 2)?.takeIf { it !in OWN_SHARE_SEGMENTS }?.let { OWNER_PREFIX + it.removePrefix(OWNER_PREFIX) }
            ?: ownServiceId(account)?.let { OWNER_PREFIX + it }
            ?: return ""
        return sharingUri.replace(OS_SERVICE_ID_PLACEHOLDER, owner).replace(SHARE_TOKEN_PLACEHOLDER, token)
    }

    private fun ownServiceId(account: OnlineStorageAccount): String? {
        val communicator = account.smartDriveCommunicator
        return (communicator.getLastUserInfo() ?: communicator.downloadUserInfosAndSystemFolders())?.account?.osServiceId
    }

    private companion object {
        const val OS_SERVICE_ID_PLACEHOLDER = "<osServiceId>"
        const val SHARE_TOKEN_PLACEHOLDER = "<token>"
        const val OWNER_PREFIX = "@"
        val OWN_SHARE_SEGMENTS = setOf("share", "resourceAlias")
    }
}
