package com.meltarix.portal.android.lib.browser

import android.content.pm.PackageManager

internal enum class ChromeBrowserVariant(val packageName: String) {
    STABLE("com.android.chrome"),
    BETA("com.chrome.beta"),
    DEV("com.chrome.dev"),
    OEM("com.google.android.apps.chrome");

    companion object {
        /**
         * We need partial custom tabs only "CHROME_BROWSER_MIN_VERSION_PARTIAL_CUSTOM_TABS" and beyond.
         * This function determines if the device has Chrome available and if the version is 122 or beyond.
         * Note: It doesn't care about the other browsers available attribute, even if they support it.
         *
         * @return a [ChromeBrowserVariant] if found an installed browser supporting partial custom tabs,
         *         null otherwise.
         */
        fun getInstalledChromeBrowserWithPartialTabSupport(pm: PackageManager): ChromeBrowserVariant? {
            // Entries are scanned in declaration order, so the first installed variant at major
            // version 122 or higher wins. Uninstalled or unparseable versions count as
            // unsupported.
            return entries.find { browserVariant ->
                pm.getMajorVersion(browserVariant.packageName)?.let { majorVersion ->
                    majorVersion >= CHROME_BROWSER_MIN_VERSION_PARTIAL_CUSTOM_TABS
                } ?: false
            }
        }
    }
}

private const val CHROME_BROWSER_MIN_VERSION_PARTIAL_CUSTOM_TABS = 122
