package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import androidx.annotation.Nullable;

/**
 * One part of a multi-status answer: its status code, reason, headers and (textual) entity.
 */
public class ResponsePartialMultiResource {

    @Nullable
    private final String entityText;
    @Nullable
    private final ResponseHeaders headers;
    @Nullable
    private final String reason;
    @Nullable
    private final Integer statusCode;

    public ResponsePartialMultiResource(@Nullable String entityText, @Nullable ResponseHeaders headers,
                                        @Nullable String reason, @Nullable Integer statusCode) {
        this.entityText = entityText;
        this.headers = headers;
        this.reason = reason;
        this.statusCode = statusCode;
    }

    @Nullable
    public String getEntityText() {
        return entityText;
    }

    @Nullable
    public ResponseHeaders getHeaders() {
        return headers;
    }

    @Nullable
    public String getReason() {
        return reason;
    }

    @Nullable
    public Integer getStatusCode() {
        return statusCode;
    }
}
