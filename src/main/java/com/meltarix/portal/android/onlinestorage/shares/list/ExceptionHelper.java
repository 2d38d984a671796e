/*
 * Turns a failure into a message shown to the user. handleException maps the throwable to an error
 * string through ErrorHelper, then shows it in a ColoredSnackbar on the given view. A
 * SmartDriveException supplies its own ErrorType, and any other throwable is reported as
 * ErrorType.UNKNOWN.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import android.content.Context;
import android.view.View;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.utils.ErrorHelper;

import com.meltarix.portal.android.onlinestorage.looksmigration.ColoredSnackbar;

public class ExceptionHelper {

    private final Context context;

    public ExceptionHelper(Context context) {
        this.context = context;
    }

    public void handleException(View view, Throwable exception) {
        // A null throwable shows nothing, so a caller can pass a possibly absent error without
        // checking it first.
        if (exception != null) {
            ColoredSnackbar.make(view, getErrorMessageFromException(exception), 0, 5).show();
        }
    }

    private String getErrorMessageFromException(Throwable exception) {
        String errorMessage;
        if (exception instanceof SmartDriveException) {
            errorMessage = ErrorHelper.getErrorMessage(context, ((SmartDriveException) exception).getType());
        } else {
            errorMessage = ErrorHelper.getErrorMessage(context, ErrorType.UNKNOWN);
        }
        return errorMessage;
    }
}
