package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request;

import androidx.annotation.Nullable;

/**
 * Classification of RestFS and transfer failures. The ordinal is handed to the host (token
 * expiry) and the name is stored for failed queue items, so constants are only ever appended.
 */
public enum ErrorType {
    UNKNOWN,
    HTTP_CONFLICT,
    FILE_NAME_CONFLICT,
    HTTP_INSUFFICIENT_STORAGE,
    QUOTA_EXCEEDED_CONTENT_SIZE,
    QUOTA_EXCEEDED_FOLDER_COUNT,
    NAME_NOT_VALID,
    HTTP_UNAUTHORIZED,
    GENERAL_DATA_INCONSISTENT,
    GENERAL_DUPLICATE_FOLDER,
    GENERAL_EXPIRED_UPLOAD_URL,
    GENERAL_FILENAME_TOO_LONG,
    GENERAL_FILE_NAME_CONFLICT,
    GENERAL_ILLEGAL_TRANSFER_URL,
    GENERAL_MULTIPART_PARTIAL_ERROR,
    GENERAL_NAME_NOT_VALID,
    GENERAL_NETWORK_CONNECTION_ERROR,
    NETWORK_RESPONSE_CONFLICT,
    NETWORK_RESPONSE_NOT_FOUND,
    NETWORK_RESPONSE_UNKNOWN_ERROR,
    TRANSFER_CANCELED_BY_USER,
    TRANSFER_PAUSED_BY_USER;

    /** The constant of that name; {@link #UNKNOWN} for null or unknown names. */
    public static ErrorType fromString(@Nullable String name) {
        if (name != null) {
            for (ErrorType type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }

    /** True for failures of the connection or the server rather than of the request. */
    public boolean isNetworkException() {
        return this == GENERAL_NETWORK_CONNECTION_ERROR || this == NETWORK_RESPONSE_UNKNOWN_ERROR;
    }

    /** Type for an HTTP status code of a RestFS answer. */
    public static ErrorType fromHttpStatus(int code) {
        switch (code) {
            case 401:
            case 403:
                return HTTP_UNAUTHORIZED;
            case 404:
                return NETWORK_RESPONSE_NOT_FOUND;
            case 409:
                return NETWORK_RESPONSE_CONFLICT;
            case 507:
                return HTTP_INSUFFICIENT_STORAGE;
            default:
                return code >= 500 ? NETWORK_RESPONSE_UNKNOWN_ERROR : UNKNOWN;
        }
    }
}
