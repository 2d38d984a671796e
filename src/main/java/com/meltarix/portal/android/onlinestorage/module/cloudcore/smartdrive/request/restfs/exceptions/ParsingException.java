package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions;

/**
 * A RestFS answer could not be read into its model.
 */
public class ParsingException extends Exception {

    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
