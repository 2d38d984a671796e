/*
 * Reads the app's name, version and package, plus the Android release, from the Context at call
 * time. Each package-based property asks the PackageManager again for the app's own package info.
 * When a lookup fails it is logged, and the caller gets "", 0 or "unknown" instead.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import timber.log.Timber

class ApplicationInformationProvider(private val context: Context) {

    /**
     * Returns null only when the package is not found, after logging; other exceptions are not
     * caught here.
     */
    private fun getPackageInfo(): PackageInfo? {
        var packageInfo: PackageInfo? = null

        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Error getting package info.")
        }

        return packageInfo
    }

    val applicationName: String
        get() {
            // Prefers the localized label resource, then falls back to the non-localized label. It
            // keeps "unknown" when neither is set or when reading throws.
            var applicationName = "unknown"

            try {
                val applicationInfo = context.applicationInfo
                val labelId = applicationInfo.labelRes
                if (labelId != 0) {
                    applicationName = context.getString(labelId)
                } else {
                    val nonLocalizedLabel = applicationInfo.nonLocalizedLabel
                    if (nonLocalizedLabel != null) {
                        applicationName = nonLocalizedLabel.toString()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting application name.")
            }

            return applicationName
        }

    val versionName: String
        get() {
            var versionName = ""
            val packageInfo = getPackageInfo()

            if (packageInfo != null && packageInfo.versionName != null) {
                versionName = packageInfo.versionName ?: versionName
            }

            return versionName
        }

    val versionCode: Int
        get() {
            // 0 stands for an unknown version code when package info cannot be read.
            var versionCode = 0
            val packageInfo = getPackageInfo()

            if (packageInfo != null) {
                versionCode = packageInfo.versionCode
            }

            return versionCode
        }

    val packageName: String
        get() {
            // This is "" when package info cannot be read, and the Sentry helper then passes "" on
            // as the app identifier.
            var packageName = ""
            val packageInfo = getPackageInfo()

            if (packageInfo != null && packageInfo.packageName != null) {
                packageName = packageInfo.packageName
            }

            return packageName
        }

    val buildVersionRelease: String
        get() = Build.VERSION.RELEASE
}
