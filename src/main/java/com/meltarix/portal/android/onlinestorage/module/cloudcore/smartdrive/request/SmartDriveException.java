package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request;

import androidx.annotation.Nullable;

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

    /** The error type; null only when the thrower gave none. */
    public ErrorType getType() {
        return type;
    }
}
