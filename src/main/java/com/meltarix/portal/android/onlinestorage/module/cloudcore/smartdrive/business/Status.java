package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

/**
 * State of a queued transfer; the value is what the transfer queue stores.
 */
public enum Status {
    PENDING(0),
    IN_PROGRESS(1),
    FINISHED(2),
    FAILED(3),
    CANCELLED(4);

    private final int value;

    Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The state with that stored value; {@link #PENDING} for unknown values. */
    public static Status fromInteger(int value) {
        for (Status status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return PENDING;
    }
}
