/*
 * Turns share data from three sources (a share-detail response, a stored ShareDetail and one entry
 * of a share-list response) into a single insert operation against the account's share upsert URI.
 * Each public overload pulls out the same five values and hands them to one private builder, which
 * fills ContentValues and leaves out the share URI and expiration when they are null. The result
 * is wrapped with a readable label so callers such as SharesOperation can add it to a batch they
 * run themselves.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

import kotlin.jvm.JvmStatic

/**
 * Helper used to create a Content Provider operation in which shares are being synced to the local data-store.
 */
object SharesHelper {

    /**
     * Reads the permission flags and hasPin with !!, so a response missing permission or hasPin
     * throws NullPointerException before any operation is built; expirationMillis may stay null
     * and is then omitted.
     */
    @JvmStatic
    fun buildInsertShareOperation(
        accountId: AccountId,
        resourceId: String,
        responseEntity: ResponseShareDetail
    ): ContentProviderOperationWrapper {
        val shareId = responseEntity.shareURI
        val isWritable = responseEntity.permission!!.writable
        val notificationsEnabled = responseEntity.permission!!.notificationsEnabled
        val hasPin = responseEntity.hasPin!!
        val expirationDate = responseEntity.expirationMillis

        return buildInsertShareOperation(
            accountId = accountId,
            resourceId = resourceId,
            shareId = shareId,
            isWritable = isWritable,
            notificationsEnabled = notificationsEnabled,
            hasPin = hasPin,
            expirationDate = expirationDate
        )
    }

    /**
     * Passes the ShareDetail values through unchanged, including a shareId that may be null.
     */
    @JvmStatic
    fun buildInsertShareOperation(
        accountId: AccountId,
        resourceId: String,
        shareDetail: ShareDetail
    ): ContentProviderOperationWrapper {
        return buildInsertShareOperation(
            accountId = accountId,
            resourceId = resourceId,
            shareId = shareDetail.shareId,
            isWritable = shareDetail.writable,
            notificationsEnabled = shareDetail.notificationsEnabled,
            hasPin = shareDetail.hasPin,
            expirationDate = shareDetail.expirationDate
        )
    }

    /**
     * Always passes shareId as null, so rows built from a share-list entry never get a shareUri
     * value. A null resourcePermission turns into null through ?. and then fails at !!, as does a
     * missing hasPin.
     */
    @JvmStatic
    fun buildInsertShareOperation(
        accountId: AccountId,
        resourceId: String,
        share: ResponseShare.Share
    ): ContentProviderOperationWrapper {
        val isWritable = share.resourcePermission?.writable!!
        val notificationsEnabled = share.resourcePermission?.notificationsEnabled!!
        val hasPin = share.hasPin!!
        val expirationDate = share.expirationMillis
        return buildInsertShareOperation(
            accountId = accountId,
            resourceId = resourceId,
            shareId = null,
            isWritable = isWritable,
            notificationsEnabled = notificationsEnabled,
            hasPin = hasPin,
            expirationDate = expirationDate
        )
    }

    /**
     * Shared by all three overloads; column names here must match what the provider behind
     * Contract.getResourceShareUpsertUri expects.
     */
    @JvmStatic
    private fun buildInsertShareOperation(
        accountId: AccountId,
        resourceId: String,
        shareId: String?,
        isWritable: Boolean,
        notificationsEnabled: Boolean,
        hasPin: Boolean,
        expirationDate: Long?
    ): ContentProviderOperationWrapper {
        val values = ContentValues()
        values.put("resource_id", resourceId)

        // The column is left out of the values rather than written as null.
        if (shareId != null) {
            values.put("shareUri", shareId)
        }

        values.put("writable", isWritable)
        values.put("notificationsEnabled", notificationsEnabled)
        values.put("hasPin", hasPin)

        // For example, a share with no expiration produces values holding only resource_id, the
        // optional shareUri, writable, notificationsEnabled and hasPin.
        if (expirationDate != null) {
            values.put("expirationMillis", expirationDate)
        }
        // The first argument is only a label that includes the shareId, which prints as "null" for
        // share-list entries; the insert itself targets the account's share upsert URI.
        return ContentProviderOperationWrapper(
            "INSERT SHARE for resourceId: $resourceId, with shareId: $shareId", ContentProviderOperation.newInsert(
                Contract.getResourceShareUpsertUri(accountId)
            )
                .withValues(values)
                .build()
        )
    }
}
