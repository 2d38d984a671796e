package com.meltarix.portal.android.lib.rest

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Builds the headers that identify the app to the servers.
 */
class HeaderProvider(private val context: Context) {

    /**
     * The "X-UI-APP" header: package name and version of the app, Android version and device, e.g.
     * "com.example.app/7.26.0 (Android 14; Google Pixel 8)".
     */
    val xuiAppHeader: String
        get() = "${context.packageName}/${versionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"

    private fun versionName(): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
