/*
 * Reads installed package versions and builds an intent that opens a URI in a partial custom tab.
 * The intent is pinned to the first Chrome variant, in enum order, whose major version is at least
 * 122; if there is no such variant, the intent is null.
 */
@file:JvmName("PackageManagerExtensionsKt")

package com.meltarix.portal.android.lib.browser

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsIntent.ActivityHeightResizeBehavior
import kotlin.jvm.JvmOverloads
import timber.log.Timber

internal fun PackageManager.getVersionName(packageName: String): String? {
    return try {
        getPackageInfo(packageName, 0).versionName
    } catch (exception: NameNotFoundException) {
        null
    }
}

internal fun PackageManager.getMajorVersion(packageName: String): Int? {
    return try {
        val versionName = getVersionName(packageName)
        // Takes the text before the first dot: "122.0.6261.64" gives 122, while a null or
        // non-numeric name gives null.
        versionName?.substringBefore('.')?.toIntOrNull()
    } catch (e: NameNotFoundException) {
        null
    }
}

/**
 * create an intent to handle partial custom tab
 * @param uri external URI to open
 * @param heightPx initial height in px for the new partial tab page
 * @param activityHeightResizeBehavior resizing behaviour for partial custom tabs
 */
@JvmOverloads
internal fun PackageManager.getPartialCustomTabIntent(
    uri: Uri,
    heightPx: Int,
    @ActivityHeightResizeBehavior activityHeightResizeBehavior: Int = CustomTabsIntent.ACTIVITY_HEIGHT_FIXED
): Intent? {
    val selectedBrowser = ChromeBrowserVariant.getInstalledChromeBrowserWithPartialTabSupport(this)
    if (selectedBrowser != null) {
        Timber.v(
            "Partial custom tab will be launched " +
                "with ${selectedBrowser.name} Chrome version: ${getVersionName(selectedBrowser.packageName)}"
        )
        // The builder has no session; only the initial height and resize behaviour are configured.
        val partialCustomTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder(null)
            .setInitialActivityHeightPx(heightPx, activityHeightResizeBehavior)
            .build()
        partialCustomTabsIntent.intent.apply {
            data = uri
            // Setting the package makes the chosen Chrome handle the URI rather than whichever
            // browser is the default.
            setPackage(selectedBrowser.packageName)
        }
        // Only the raw Intent is returned, so callers start it themselves, for example with
        // startActivityForResult.
        return partialCustomTabsIntent.intent
    }
    return null
}
