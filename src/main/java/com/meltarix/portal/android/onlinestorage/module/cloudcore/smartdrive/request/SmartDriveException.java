package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A failed RestFS operation, typed by {@link ErrorType}.
 */
public class SmartDriveException extends Exception {

    @Nullable
    private final ErrorType type;

    public SmartDriveException(@Nullable ErrorType type) {
        super(type == null ? null : type.name());
        this.type = type;
    }

    public SmartDriveException(@Nullable ErrorType type, String message) {
        super(message);
        this.type = type;
    }

    public SmartDriveException(@Nullable ErrorType type, Throwable cause) {
        super(type == null ? null : type.name(), cause);
        this.type = type;
    }

    /**
     * From a failed RestFS answer read with OkHttp: its status code and the error code that its JSON
     * body carries under "code" (if any). The body is read here; the caller still closes it.
     */
    public static SmartDriveException createFromOkHttpResponse(Response response) {
        String errorCode = null;
        ResponseBody body = response.body();
        if (body != null) {
            try {
                JsonNode json = new ObjectMapper().readTree(body.string());
                if (json != null && json.hasNonNull("code")) {
                    errorCode = json.get("code").asText();
                }
            } catch (IOException | RuntimeException e) {
                // not a JSON error answer: the status code alone decides
            }
        }
        return createFromMultiPartResponseWhenHeadersUnknown(response.code(), "HTTP " + response.code(), errorCode);
    }

    /**
     * From the status code and reason (the server's error code) of one part of a multi-status answer,
     * where no headers of that part are known.
     */
    public static SmartDriveException createFromMultiPartResponseWhenHeadersUnknown(int statusCode, String message,
                                                                                   @Nullable String reason) {
        return new SmartDriveException(typeOf(statusCode, reason), reason == null || reason.isEmpty() ? message : message + " " + reason);
    }

    private static ErrorType typeOf(int statusCode, @Nullable String reason) {
        if (statusCode == 507 && "QUOTA_EXCEEDED".equals(reason)) {
            return ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE;
        }
        if (statusCode == 507 && "QUOTA_EXCEEDED_FOLDER_COUNT".equals(reason)) {
            return ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT;
        }
        if (statusCode == 400 && "INVALID_NAME".equals(reason)) {
            return ErrorType.NAME_NOT_VALID;
        }
        if (statusCode == 409) {
            return ErrorType.FILE_NAME_CONFLICT;
        }
        return ErrorType.fromHttpStatus(statusCode);
    }

    /** The error type; null only when the thrower gave none. */
    public ErrorType getType() {
        return type;
    }
}
