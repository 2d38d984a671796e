/*
 * Checked exception that wraps another throwable as its cause and adds nothing else.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

class HandledException extends Exception {
    HandledException(Throwable exception) {
        super(exception);
    }
}
