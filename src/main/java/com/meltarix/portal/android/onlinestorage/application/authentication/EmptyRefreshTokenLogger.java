/*
 * Submits a handled crash for a null or empty refresh token at most once per process, using a
 * static flag; later empty tokens are silently ignored.
 */
package com.meltarix.portal.android.onlinestorage.application.authentication;

import android.text.TextUtils;

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;

public class EmptyRefreshTokenLogger {

    private static boolean emptyTokenCaseReported = false;

    private EmptyRefreshTokenLogger() {}

    public static void maybeSubmitHandledException(String refreshToken, String brand) {
        if (TextUtils.isEmpty(refreshToken) && !emptyTokenCaseReported) {
            CrashInfo.submitHandledCrash(new IllegalArgumentException("Empty refreshToken"), brand);
            emptyTokenCaseReported = true;
        }
    }
}
