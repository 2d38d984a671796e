/*
 * Sends one share-creation request for a single resource and copies the server's answer into the
 * local content provider. The request body holds one entry keyed by a fixed guest marker, a share
 * name, a permission set and an expiration of one year from construction. The response map is read
 * back under that same marker. convertURLsToInternalIds rewrites the returned URIs to internal
 * ids. syncLocalDB then queues an insert of the resource row and one of the share row and executes
 * them together. Name and expiration survive parceling because they are written and read in the
 * same order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCreateShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ArrayBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateSharesRequestBody;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * An operation used for creating shares.
 */
public class CreateShareOperation extends AbstractMultipartOperation<ResponseCreateShare> {

    public static final String PATH = "__RESID__/share";
    /**
     * Used both as the first value of the request body and as the key looked up in the result map,
     * so the two must stay identical.
     */
    public static final String GUEST_EMAIL_DUMMY = "!ano";

    public static final Parcelable.Creator<CreateShareOperation> CREATOR = new Parcelable.Creator<CreateShareOperation>() {
        @Override
        public CreateShareOperation createFromParcel(final Parcel source) {
            return new CreateShareOperation(source);
        }

        @Override
        public CreateShareOperation[] newArray(final int size) {
            return new CreateShareOperation[size];
        }
    };

    private final String shareName;
    /**
     * Boxed, but both constructors assign a value, so the unboxing in writeToParcel does not meet
     * null.
     */
    private final Long shareExpirationMillis;

    public CreateShareOperation(final AccountId accountId, final String resId, final String shareName) {
        super(PATH, AbstractRestFSOperation.Method.POST, null, accountId, resId);
        this.shareName = shareName;
        // Fixed once at construction rather than when the request is sent: now plus 365 ×
        // 86,400,000 = 31,536,000,000 ms.
        shareExpirationMillis = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365);
    }

    @Override
    public JavaType getResponseType(final TypeFactory typeFactory) {
        // The server reply is deserialized as a map from request key to ResponseCreateShare, which
        // is why syncLocalDB looks up by key.
        return typeFactory.constructMapType(Map.class, String.class, ResponseCreateShare.class);
    }

    @Override
    public void convertURLsToInternalIds(final Map<String, ResponseCreateShare> result) {
        for (ResponseCreateShare response : result.values()) {
            ResponseShareDetail responseShareDetail = response.getEntity();
            // Entries without an entity are left untouched; only present URIs are rewritten to
            // resource ids.
            if (responseShareDetail != null) {
                responseShareDetail.setShareURI(convertToResourceId(responseShareDetail.getShareURI()));
                responseShareDetail.setResourceURI(convertToResourceId(responseShareDetail.getResourceURI()));
            }
        }
    }

    @Override
    public AbstractBodyBuilder builder() {
        // Each call builds a new body, but every body carries the same stored name and expiration.
        return new ArrayBodyBuilder(new CreateSharesRequestBody(
                CreateShareOperation.GUEST_EMAIL_DUMMY,
                shareName,
                new SharePermission(true, false, false, true),
                null,
                Boolean.TRUE,
                shareExpirationMillis));
    }

    @Override
    public void syncLocalDB(final Context context, final Map<String, ResponseCreateShare> result, final Map<String, String> originalRequests) throws LocalDataSyncFailedException {

        ContentResolver cr = context.getContentResolver();
        List<ContentProviderOperationWrapper> cpoWrappers = new LinkedList<>();
        // A missing entry or missing entity is only logged, leaving the list empty.
        ResponseCreateShare response = result.get(GUEST_EMAIL_DUMMY);
        if (response == null || response.getEntity() == null) {
            Timber.e("Failed to create share. Response: %s", response);
        } else {
            ResponseShareDetail responseShareDetail = response.getEntity();
            // The resource row is queued ahead of the share row, so execute receives them in that
            // order.
            cpoWrappers.add(buildInsertResourceOperation(responseShareDetail));
            cpoWrappers.add(SharesHelper.buildInsertShareOperation(getAccountId(), getResourceId(), responseShareDetail));
        }

        // Runs even when nothing was queued after a failed response.
        execute(cr, cpoWrappers);
    }

    private ContentProviderOperationWrapper buildInsertResourceOperation(ResponseShareDetail responseShareDetail) {
        // The label text identifies this wrapper. The type column comes from mapping the server's
        // type string through ResourceType.getEnum.
        return new ContentProviderOperationWrapper("INSERT resource " + getResourceId(),
                ContentProviderOperation.newInsert(
                        Contract.getResourceUpsertUri(getAccountId()))
                        .withValue("resourceURI", getResourceId())
                        .withValue("resourceType",
                                ResourceType.getEnum(responseShareDetail.getResponseInfo().getInfo().getResourceType()).getValue())
                        .build());
    }

    /**
     * Must read the superclass state first and then the fields in the order writeToParcel writes
     * them.
     */
    private CreateShareOperation(final Parcel source) {
        super(source);
        this.shareName = source.readString();
        this.shareExpirationMillis = source.readLong();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The superclass writes first, matching super(source) in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(shareName);
        dest.writeLong(shareExpirationMillis);
    }
}
