package com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Build

private const val KEY_DEEPLINK_ROUTE = "KEY_DEEPLINK_ROUTE"
private const val ACTION_DEEPLINK = "ACTION_DEEPLINK"

/**
 * Adds the route parsed from a deeplink uri to the intent
 */
fun Intent.addCloudDeeplink(deeplink: Uri) =
    this.apply {
        action = ACTION_DEEPLINK
        // A uri without a known route stores a null extra under the key.
        putExtra(KEY_DEEPLINK_ROUTE, DeeplinkRoute.fromUri(deeplink))
    }

/**
 * Adds the route parsed from a "domain/area" action and query parameters to the intent
 */
fun Intent.addCloudDeeplink(
    domainAndAreaAction: String,
    queryParameters: Map<String, String>,
) = this.apply {
    action = ACTION_DEEPLINK
    putExtra(
        KEY_DEEPLINK_ROUTE,
        DeeplinkRoute.fromDomainAndAction(
            domainAndAreaAction = domainAndAreaAction,
            queryParameters = queryParameters,
        ),
    )
}

/**
 * Checks if the intent contains a deeplink
 */
fun Intent.hasCloudDeeplink() = this.action == ACTION_DEEPLINK && this.hasExtra(KEY_DEEPLINK_ROUTE)

/**
 * Consumes the deeplink by clearing the intent's action
 */
fun Intent.consumeCloudDeeplink() {
    // Only the action is cleared and the route extra stays, but hasCloudDeeplink returns false
    // from now on, so the intent is not handled twice.
    action = null
}

/**
 * Get information about a cloud deeplink from an intent.
 */
fun Intent.extractCloudDeeplinkRoute(): DeeplinkRoute? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload is used from API 33 (TIRAMISU); older versions fall back to the
        // deprecated untyped call.
        getParcelableExtra(KEY_DEEPLINK_ROUTE, DeeplinkRoute::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(KEY_DEEPLINK_ROUTE)
    }
