/*
 * Reads this app's own package info and version code through the package manager and package name
 * captured at construction. getVersionCode goes through getPackageInfo, and any result below 1,
 * including the -1 used when the lookup fails, is reported as a handled crash before it is
 * returned.
 */
package com.meltarix.portal.android.onlinestorage.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;

import timber.log.Timber;

public class PackageInformation {

    private static final int NOT_FOUND = -1;

    private final PackageManager packageManager;

    private final String packageName;

    public PackageInformation(Context context) {
        this.packageManager = context.getPackageManager();
        this.packageName = context.getPackageName();
    }

    public int getVersionCode() {
        int versionCode = NOT_FOUND;
        PackageInfo packageInfo = getPackageInfo();
        if (null != packageInfo) {
            versionCode = packageInfo.versionCode;
        }
        // Valid version codes are positive, so 0 or -1 points to a failed lookup or bad metadata;
        // the value is still returned, and callers must handle it.
        if (versionCode < 1) {
            final IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Version code is too low");
            final String crashInfo = "versionCode:" + versionCode;
            CrashInfo.submitHandledCrash(illegalArgumentException, crashInfo);
        }
        return versionCode;
    }

    @Nullable
    public PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks for the basic fields only; a missing package is logged and gives null.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "PackageInfo not found");
        }
        return packageInfo;
    }
}
