package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import java.util.Map;

/**
 * A request whose answer is a multi-status map: one part per request item, keyed by the item's
 * request id.
 *
 * @param <T> type of one part
 */
public abstract class AbstractMultipartOperation<T> extends AbstractRestFSOperation<Map<String, T>> {

    protected AbstractMultipartOperation(String path, Method method, @Nullable String eTag, AccountId accountId,
                                         String resourceId) {
        super(path, method, eTag, accountId, resourceId);
    }

    protected AbstractMultipartOperation(Parcel source) {
        super(source);
    }
}
