/*
 * Keeps the server's list of connected shares in step with external shares the user opens, and
 * groups that list for display. Each lookup fetches the full list again through the account's
 * restFsClient and matches entries by share hash plus owner id; nothing is cached between calls.
 * An event goes out on ExternalShareAlteredEventBus only when a create or update request is
 * actually sent, so listeners are not woken for unchanged shares. Listing and deleting use the
 * currently selected account, while create and update resolve the account from the given id.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

class ConnectedSharesRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val userInfoRepository: UserInfoRepository
) {

    /**
     * Builds a ConnectedShare from the server response. It creates the share if no entry with the
     * same hash and owner exists, or updates it if the stored entry differs in any field. An
     * identical entry leads to no call and no event.
     */
    @Throws(SmartDriveException::class)
    fun createOrUpdateConnectedShare(accountId: AccountId, externalShareContext: ExternalShareContext, shareResponse: ResponseInfo) {

        val onlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)!!
        val currentUserAccount = userInfoRepository.getAccount(accountId)
        // The owner id with every "@" removed is compared to the current user's service id, so
        // owner "@abc" matches service id "abc" and throws. If no user account is found, the left
        // side is null, the comparison is false and the share is connected.
        if (currentUserAccount?.osServiceId == getOsServiceIdOfExternalShare(externalShareContext)) {
            throw RuntimeException("User opened share with his own account don't connect!")
        }

        // Details come from the first entry of the response's share list. An empty list or any
        // missing field throws here, before the server is contacted.
        val share = ConnectedShare(
            externalShareContext.ownerId, externalShareContext.shareHash,
            shareResponse.info.resourceType!!, shareResponse.info.name!!,
            shareResponse.share!!.share[0].hasPin!!,
            shareResponse.share!!.share[0].expirationMillis!!, shareResponse.info.creationMillis,
            shareResponse.share!!.share[0].resourcePermission!!.writable!!,
            shareResponse.share!!.share[0].resourcePermission!!.readable!!,
            shareResponse.share!!.share[0].resourcePermission!!.deletable!!
        )

        // Both hash and owner must agree, so the same hash under another owner counts as a new
        // share.
        val connectedShare = getConnectedShares().find { it.shareHash == externalShareContext.shareHash && it.ownerName == externalShareContext.ownerId }
        if (connectedShare == null) {
            onlineStorageAccount.restFsClient.performCreateConnectedShare(share)
            externalShareAlteredEventBus.post(
                    ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_ADDED)
            )
        } else if (isConnectedShareModified(connectedShare, share)){
            onlineStorageAccount.restFsClient.performUpdateConnectedShare(share)
            externalShareAlteredEventBus.post(
                    ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED)
            )
        }
    }

    /**
     * Patches only the pin flag and the expiration of an already connected share; a null argument
     * leaves that field as stored. Nothing happens if the share isn't connected or if the patched
     * copy equals the stored one, for example when both arguments are null.
     */
    @Throws(SmartDriveException::class)
    fun updateConnectedShareOnError(accountId: AccountId, externalShareContext: ExternalShareContext, hasPin: Boolean? = null, shareExpirationMillis: Long? = null) {

        val connectedShare = findConnectedShare(externalShareContext)
        if (connectedShare != null) {

            var connectedShareToModify = connectedShare.copy()
            if (hasPin != null) {
                connectedShareToModify = connectedShareToModify.copy(hasPin = hasPin)
            }

            if (shareExpirationMillis != null) {
                connectedShareToModify = connectedShareToModify.copy(shareExpirationMillis = shareExpirationMillis)
            }

            if(isConnectedShareModified(connectedShare, connectedShareToModify)) {

                // The account is resolved only once a change is known, so an unchanged share never
                // uses accountId.
                val onlineStorageAccount = onlineStorageAccountManager.getAccount(accountId)!!
                onlineStorageAccount.restFsClient.performUpdateConnectedShare(connectedShareToModify)
                externalShareAlteredEventBus.post(
                        ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED)
                )
            }
        }
    }

    @Throws(SmartDriveException::class)
    fun isShareConnected(externalShareContext: ExternalShareContext): Boolean {
        return findConnectedShare(externalShareContext) != null
    }

    /**
     * returns the share from the [getConnectedShares] collection. If not found, returns null
     */
    @Throws(SmartDriveException::class)
    private fun findConnectedShare(externalShareContext: ExternalShareContext): ConnectedShare? {
        return getConnectedShares().find { it.shareHash == externalShareContext.shareHash && it.ownerName == externalShareContext.ownerId }
    }

    /**
     * returns true if the two connected shares are not equal
     */
    private fun isConnectedShareModified(connectedShare: ConnectedShare, newConnectedShare: ConnectedShare): Boolean {

        return connectedShare != newConnectedShare
    }

    private fun getOsServiceIdOfExternalShare(externalShareContext: ExternalShareContext): String {
        return externalShareContext.ownerId.replace("@", "", ignoreCase = false)
    }

    /**
     * Maps each server entry into a fresh ConnectedShare with its permission flags flattened.
     * Throws if no account is selected.
     */
    @Throws(SmartDriveException::class)
    private fun getConnectedShares(): List<ConnectedShare> {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount!!

        return onlineStorageAccount.restFsClient.performGetConnectedShares()
                .map { share ->
                    ConnectedShare(share.ownerName, share.shareHash, share.resourceType, share.name, share.hasPin,
                            share.shareExpirationMillis, share.shareCreationMillis,
                            share.permission.writable, share.permission.readable, share.permission.deletable
                    )
                }
    }

    /**
     * @return a list with all connected shares, grouped into sections and ordered
     */
    @Throws(SmartDriveException::class)
    fun getSharesWithSection(): List<ExternalShareListItem> {
        // Sorts ascending by creation time, with hash and then owner breaking ties, so the order
        // is stable across refreshes. For example, shares created at 5 and 3 are listed 3 then 5.
        val sortResourceComparator = compareBy<ConnectedShare> { it.shareCreationMillis }.
                thenBy { it.shareHash }.
                thenBy { it.ownerName }

        val items = mutableListOf<ExternalShareListItem>()

        val shares = getConnectedShares()
        // Each share lands in exactly one of the two lists, because both filters apply the same
        // isExpired test to the same value.
        val activeShares = shares
                .filter { !shareExpirityDecider.isExpired(it.shareExpirationMillis) }
                .toList()

        val expiredShares = shares
                .filter { shareExpirityDecider.isExpired(it.shareExpirationMillis) }
                .toList()

        // A section header is added only when its group is non-empty, and active shares always
        // come before expired ones. With no shares, the result is an empty list.
        if (activeShares.isNotEmpty()) {
            items.add(ExternalShareListItem.Section(SharesType.ACTIVE))
            items.addAll(activeShares.sortedWith(sortResourceComparator).map { ExternalShareListItem.Resource(it) })
        }
        if (expiredShares.isNotEmpty()) {
            items.add(ExternalShareListItem.Section(SharesType.EXPIRED))
            items.addAll(expiredShares.sortedWith(sortResourceComparator).map { ExternalShareListItem.Resource(it) })
        }

        return items
    }

    /**
     * Deletes by hash alone, against the selected account.
     */
    @Throws(SmartDriveException::class)
    fun deleteShare(shareHash: String) {
        val onlineStorageAccount = onlineStorageAccountManager.selectedAccount!!
        onlineStorageAccount.restFsClient.performDeleteConnectedShares(shareHash)
    }
}
