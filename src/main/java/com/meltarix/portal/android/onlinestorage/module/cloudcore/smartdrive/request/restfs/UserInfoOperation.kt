package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

/**
 * Reads the account's user info (account, system folder aliases, limits, quotas, settings) and
 * stores it in the user info tables; every system folder gets its resource row.
 */
class UserInfoOperation : AbstractRestFSOperation<Userinfo> {

    constructor(accountId: AccountId, isAutomaticOperation: Boolean) :
        super(PATH, Method.GET, null, accountId, "") {
        setIsAutomaticOperation(isAutomaticOperation)
    }

    constructor(parcel: Parcel) : super(parcel)

    override fun getResponseType(typeFactory: TypeFactory): JavaType = typeFactory.constructType(Userinfo::class.java)

    override fun convertURLsToInternalIds(responseWithRelativePaths: Userinfo?) {
        val aliases = responseWithRelativePaths?.aliasMap ?: return
        responseWithRelativePaths.aliasMap = HashMap(aliases.mapValues { convertToResourceId(it.value) ?: it.value })
    }

    override fun builder() = EmptyBodyBuilder()

    override fun syncLocalDB(context: Context, response: Userinfo?, headers: Map<String, String>) {
        response ?: return
        val base = Contract.getURI(accountId)
        val operations = ArrayList<ContentProviderOperationWrapper>()
        response.account?.let { account ->
            operations.add(upsert(base, "account", requireNotNull(orm.toContentValues(account))))
        }
        response.settings?.uiGeo?.let { uiGeo ->
            val values = ContentValues()
            values.put("reverseGeocodingFullyIndexed", uiGeo.reverseGeocodingFullyIndexed)
            operations.add(upsert(base, "settings", values))
        }
        response.limits?.let { limits ->
            operations.add(upsert(base, "limits", requireNotNull(orm.toContentValues(limits))))
        }
        response.quotas?.let { quotas ->
            Contract.QUOTA_TYPES.values().forEach { type ->
                quotas[type]?.let { operations.add(upsertQuota(base, type, it)) }
            }
        }
        response.aliasMap?.let { aliases ->
            val aliasUri = base.buildUpon().appendEncodedPath("userinfo/aliases").build()
            operations.add(
                ContentProviderOperationWrapper(
                    "DELETE aliases", ContentProviderOperation.newDelete(aliasUri).build(), 0, Int.MAX_VALUE
                )
            )
            response.getAliases().definedSysFolders.forEach { (alias, resourceId) ->
                operations.add(
                    ContentProviderOperationWrapper(
                        "INSERT alias $alias",
                        ContentProviderOperation.newInsert(aliasUri)
                            .withValue("alias", alias)
                            .withValue("resource_id", resourceId)
                            .build()
                    )
                )
                operations.add(
                    ContentProviderOperationWrapper(
                        "INSERT system folder $resourceId",
                        ContentProviderOperation.newInsert(Contract.getResourceTryInsertUri(accountId))
                            .withValue("resourceURI", resourceId)
                            .withValue("name", alias)
                            .withValue("resourceType", ResourceType.ALIASCONTAINER.value)
                            .build()
                    )
                )
            }
        }
        execute(context.contentResolver, operations)
    }

    private fun upsert(base: android.net.Uri, table: String, values: ContentValues) = ContentProviderOperationWrapper(
        "UPSERT userinfo $table",
        ContentProviderOperation.newInsert(base.buildUpon().appendEncodedPath("userinfo/$table").build())
            .withValues(values)
            .build()
    )

    private fun upsertQuota(base: android.net.Uri, type: Contract.QUOTA_TYPES, quota: QuotaDefinition) =
        ContentProviderOperationWrapper(
            "UPSERT quota ${type.value}",
            ContentProviderOperation.newInsert(base.buildUpon().appendEncodedPath("userinfo/quotas").build())
                .withValue("quota", type.value)
                .withValue("current", quota.current)
                .withValue("max", quota.max)
                .build()
        )

    companion object {
        const val PATH = "userinfo"

        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoOperation> = object : Parcelable.Creator<UserInfoOperation> {
            override fun createFromParcel(source: Parcel) = UserInfoOperation(source)

            override fun newArray(size: Int): Array<UserInfoOperation?> = arrayOfNulls(size)
        }
    }
}
