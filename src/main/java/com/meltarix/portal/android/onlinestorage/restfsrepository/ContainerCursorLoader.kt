package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import android.database.Cursor
import androidx.loader.content.CursorLoader
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import timber.log.Timber

/**
 * Loads the children of a container from the local store. The first load lists the container on
 * the server first (sending the stored ETag, so an unchanged folder costs no transfer); later
 * loads follow changes of the store.
 */
internal class ContainerCursorLoader(
    context: Context,
    accountId: AccountId,
    private val resourceId: String,
    orderBy: String,
    private val refresh: (String) -> Unit
) : CursorLoader(
    context,
    Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath(resourceId).build(),
    null,
    null,
    null,
    orderBy
) {
    @Volatile
    private var refreshed = false

    override fun loadInBackground(): Cursor? {
        if (!refreshed) {
            refreshed = true
            try {
                refresh(resourceId)
            } catch (e: SmartDriveException) {
                Timber.w(e, "Listing %s failed, showing stored content", resourceId)
            }
        }
        return super.loadInBackground()
    }
}
