package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.ContentObserverToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import io.reactivex.Flowable

/**
 * What the shares repository needs of the selected account: the account itself (its RestFS client
 * and communicator) and the changes of its local resource store.
 */
class RepositoryHelper(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
) {

    /** The selected account; without one, RestFS work can't run and this throws. */
    @Throws(SmartDriveException::class)
    fun selectedAccount(): OnlineStorageAccount =
        onlineStorageAccountManager.selectedAccount
            ?: throw SmartDriveException(ErrorType.HTTP_UNAUTHORIZED, "No account selected")

    /**
     * Emits once at once and again whenever the selected account's local resource store changes;
     * the account is the one selected when this is subscribed.
     */
    fun observeLocalStore(): Flowable<Any> {
        val accountId = onlineStorageAccountManager.selectedAccountId ?: return Flowable.just(Unit)
        Contract.initBaseUris(context)
        return ContentObserverToRxJavaConverter(context).observeChanges(Contract.getURI(accountId)).map { it }
    }
}
