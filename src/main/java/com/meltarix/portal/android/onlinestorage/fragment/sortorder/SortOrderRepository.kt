/*
 * Decides where the sort order is kept: with a resource id, reads and writes go through the
 * selected account's RestFSClient; without one, it lives in the mutable field seeded from the
 * constructor, falling back to SortOrder.DEFAULT_SORT_ORDER when that is null.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder

class SortOrderRepository internal constructor(
        private val accountManager: OnlineStorageAccountManager,
        private val resourceId: String?,
        private var sortOrder: SortOrder?) {

    /**
     * Looked up on every access; throws a NullPointerException when no account is selected.
     */
    private val restFsClient: RestFSClient
        get() = accountManager.selectedAccount!!.restFsClient

    fun getCurrentSortOrder(): SortOrder =
            if (resourceId != null) {
                // The client's result is asserted non-null, so a missing stored order throws
                // instead of using the default.
                restFsClient.getCurrentSortOrder(resourceId)!!
            } else sortOrder ?: SortOrder.DEFAULT_SORT_ORDER

    fun storeCurrentSortOrder(sortOrder: SortOrder) {
        if (resourceId != null) {
            restFsClient.storeSortOrder(resourceId, sortOrder)
        } else {
            this.sortOrder = sortOrder
        }
    }
}
