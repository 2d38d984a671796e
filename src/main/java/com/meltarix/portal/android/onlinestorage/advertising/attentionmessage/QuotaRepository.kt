package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.utils.UserAccountInfoManager
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * The cloud storage quota of an account, as the attention messages need it: the last known one,
 * else downloaded with the user info, on the IO dispatcher.
 */
class QuotaRepository(
    context: Context,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext
) {

    private val appContext = context.applicationContext

    /**
     * @return the content-size quota of the account, or null when it is not known and can't be
     * downloaded now
     */
    suspend fun getCloudQuota(account: OnlineStorageAccount): QuotaDefinition? = withContext(ioDispatcher) {
        try {
            UserAccountInfoManager(appContext, account).getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE, false)
        } catch (e: Exception) {
            Timber.w(e, "Quota of the account could not be read")
            null
        }
    }
}
