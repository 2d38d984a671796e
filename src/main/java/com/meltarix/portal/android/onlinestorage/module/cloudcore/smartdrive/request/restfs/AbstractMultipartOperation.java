package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource;

import java.util.Map;

import android.util.Pair;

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

    /**
     * The status code and reason (the server's error code, "" when none) of the first part that
     * failed, i.e. whose status is outside 2xx; (0, "") when no part failed.
     */
    public Pair<Integer, String> getMultipartError(@Nullable Map<String, T> result) {
        if (result != null) {
            for (T part : result.values()) {
                if (part instanceof ResponsePartialMultiResource) {
                    Integer status = ((ResponsePartialMultiResource) part).getStatusCode();
                    if (status != null && (status < 200 || status >= 300)) {
                        String reason = ((ResponsePartialMultiResource) part).getReason();
                        return new Pair<>(status, reason == null ? "" : reason);
                    }
                }
            }
        }
        return new Pair<>(0, "");
    }
}
