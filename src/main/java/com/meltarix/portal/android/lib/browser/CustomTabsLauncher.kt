package com.meltarix.portal.android.lib.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsIntent.ActivityHeightResizeBehavior
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.util.DeviceUtils
import kotlin.jvm.JvmOverloads
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
class CustomTabsLauncher(
    @AttrRes private val colorAttr: Int,
    @StringRes private val errorMessage: Int
) {

    /**
     * Package found by the first successful lookup on this instance; later launches reuse it
     * whatever the uri. A null result is not kept, so the lookup repeats.
     */
    private var packageNameToUse: String? = null

    fun launch(url: String, activity: Activity) {
        val uri = Uri.parse(url)
        launch(uri, activity)
    }

    @Suppress("TooGenericExceptionCaught")
    fun launch(uri: Uri, activity: Activity) {
        val theme = activity.theme
        // Toolbar color comes from colorAttr resolved in the activity's theme.
        val customTabColorParams = theme.getCustomTabColorSchemeParams(colorAttr)

        val builder = CustomTabsIntent.Builder().apply {
            setDefaultColorSchemeParams(customTabColorParams)
        }.build()

        builder.intent.apply {
            // Without a Chrome package the intent stays unpinned and the system resolves the view
            // intent itself.
            val packageName: String? = getChromePackageName(activity, uri)
            if (packageName != null) {
                `package` = packageName
            }
        }

        // Only ActivityNotFoundException is handled, by showing errorMessage as a toast; other
        // exceptions propagate.
        try {
            builder.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "Could not launch chrome tab")
            Toast.makeText(activity, activity.resources.getText(errorMessage), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Launches a partial custom tab browser with the given Uri
     *
     * @param uri                             URL to open in browser
     * @param activity                        the [Activity] used for launching
     * @param height                          the height in dp (float value) of the partial custom tab browser window
     * @param activityHeightResizeBehavior    the height resize behaviour of the custom tab
     * @param resultCode                      the result code which is delivered in [Activity.onActivityResult]
     */
    @JvmOverloads
    fun launchPartialTab(
        uri: Uri,
        activity: Activity,
        height: Float = 400f,
        @ActivityHeightResizeBehavior activityHeightResizeBehavior: Int =
            CustomTabsIntent.ACTIVITY_HEIGHT_FIXED,
        resultCode: Int = CUSTOM_TAB_RESULT_CODE
    ): Boolean {
        // False when no Chrome variant with partial tab support is installed or the start fails.
        // On success the result arrives in onActivityResult under resultCode, 1999 by default.
        var result = false
        val heightPx = DeviceUtils.dpToPx(activity, height)
        val intent = activity.packageManager.getPartialCustomTabIntent(uri, heightPx, activityHeightResizeBehavior)
        if (intent != null) {
            try {
                activity.startActivityForResult(intent, resultCode)
                result = true
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "Could not launch partial custom tab")
            }
        }
        return result
    }

    /**
     * @deprecated Do not use this method as it is set to be removed
     */
    @Deprecated(
        message = "Do not use this method as it is set to be removed",
        replaceWith = ReplaceWith("launch(url, activity)")
    )
    @Suppress("TooGenericExceptionCaught")
    fun launchFromGenericContext(url: String, context: Context): Boolean {
        val uri = Uri.parse(url)
        return launchFromGenericContext(uri, context)
    }

    /**
     * @deprecated Do not use this method as it is set to be removed
     */
    @Deprecated(
        message = "Do not use this method as it is set to be removed",
        replaceWith = ReplaceWith("launch(uri, activity)")
    )
    @Suppress("TooGenericExceptionCaught")
    fun launchFromGenericContext(uri: Uri, context: Context): Boolean {
        var result = false
        val theme = context.theme
        val customTabColorParams = theme.getCustomTabColorSchemeParams(colorAttr)

        val builder = CustomTabsIntent.Builder().apply {
            setDefaultColorSchemeParams(customTabColorParams)
        }.build()

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it Android throws.
        if (context !is Activity) {
            builder.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        builder.intent.apply {
            val packageName: String? = getChromePackageName(context, uri)
            if (packageName != null) {
                `package` = packageName
            }
        }

        // True only when launchUrl returned; unlike launch, no toast is shown on failure.
        try {
            builder.launchUrl(context, uri)
            result = true
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "Could not launch chrome tab")
        }
        return result
    }

    /**
     * Retrieves the Chrome package name available on the device, with a preference for
     * stable -> beta -> dev -> OEM.
     *
     * @param context [Context] used to query the available browsers.
     * @param url [Uri] used to know which app can handle it.
     * @return The Chrome package name if available on the device, null otherwise.
     */
    private fun getChromePackageName(context: Context, url: Uri): String? {
        // An empty cached value is treated like null and triggers a new lookup.
        return packageNameToUse.takeIf {
            !it.isNullOrEmpty()
        } ?: run {
            // The ResolveInfoFlags overloads exist only from API 33, hence the split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getPackageNameToUseAfterTiramisu(context, url)
            } else {
                getPackageNameToUseBeforeTiramisu(context, url)
            }.also { packageName -> packageNameToUse = packageName }
        }
    }

    /**
     * Retrieves the package name available on the device if it supports Custom Tabs.
     *
     * @param context [Context] used to query the available browsers.
     * @param url     [Uri] used to know which app can handle it.
     * @return The first package name that holds the filtered attributes.
     */
    private fun getPackageNameToUseBeforeTiramisu(context: Context, url: Uri): String? {
        val packageManager = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, url)
        // Flag 0 keeps the platform's default filtering, while the API 33 path uses MATCH_ALL, so
        // the two paths can see different handler lists. An empty list yields null.
        val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = mutableListOf<String>()

        // Keeps only handlers that also expose the custom tabs connection service.
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        return mapPackageToUse(packagesSupportingCustomTabs)
    }

    /**
     * Retrieves the package name available on the device if it supports Custom Tabs.
     *
     * @param context [Context] used to query the available browsers.
     * @param url     [Uri] used to know which app can handle it.
     * @return The first package name that holds the filtered attributes.
     *
     * Replaces deprecated method [getPackageNameToUseBeforeTiramisu]
     * for Build.VERSION_CODES.TIRAMISU and above
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun getPackageNameToUseAfterTiramisu(context: Context, url: Uri): String? {
        val packageManager = context.packageManager
        val resolveInfoFlags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
        val activityIntent = Intent(Intent.ACTION_VIEW, url)
        val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, resolveInfoFlags)
        val packagesSupportingCustomTabs = mutableListOf<String>()

        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.setPackage(info.activityInfo.packageName)

            if (packageManager.resolveService(serviceIntent, resolveInfoFlags) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        return mapPackageToUse(packagesSupportingCustomTabs)
    }

    /**
     * Finds the best Chrome package to use out of a list of available packages.
     * The priority is:
     * - Chrome stable
     * - Chrome beta
     * - Chrome dev
     * - OEM Chrome version
     *
     * If none were found, returns null which indicates to use the default package.
     *
     * @param packagesSupportingCustomTabs list of available package names.
     * @return The most preferable Chrome package name to be used or null if not available.
     */
    private fun mapPackageToUse(packagesSupportingCustomTabs: List<String>): String? {
        // Order matches ChromeBrowserVariant's declaration order; null means no Chrome variant
        // supports custom tabs and the caller leaves the package unset.
        return when {
            packagesSupportingCustomTabs.contains(ChromeBrowserVariant.STABLE.packageName) -> {
                ChromeBrowserVariant.STABLE.packageName
            }
            packagesSupportingCustomTabs.contains(ChromeBrowserVariant.BETA.packageName) -> {
                ChromeBrowserVariant.BETA.packageName
            }
            packagesSupportingCustomTabs.contains(ChromeBrowserVariant.DEV.packageName) -> {
                ChromeBrowserVariant.DEV.packageName
            }
            packagesSupportingCustomTabs.contains(ChromeBrowserVariant.OEM.packageName) -> {
                ChromeBrowserVariant.OEM.packageName
            }
            else -> null
        }
    }

    companion object {
        private const val CUSTOM_TAB_RESULT_CODE = 1999
    }
}
