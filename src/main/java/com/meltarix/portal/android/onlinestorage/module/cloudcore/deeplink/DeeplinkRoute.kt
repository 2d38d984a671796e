/*
 * Models the in-app destinations a cloud deeplink can open as parcelable singletons, each tied to
 * a fixed route string. The companion turns either a deeplink Uri or a "cloud/<area>" action
 * string into one of these routes, collecting query parameters on the way. It returns null when
 * the area is unknown or the input does not match the expected shape. Being Parcelable lets a
 * route travel as an intent extra.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.deeplink

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Stores information about the deeplink route and additional query parameters
 */
sealed class DeeplinkRoute private constructor(
    val route: String,
    val queryParameters: Map<String, String> = emptyMap(),
) : Parcelable {

    @Parcelize
    data object PhotoTimeline : DeeplinkRoute(PHOTO_TIMELINE_ROUTE)

    @Parcelize
    data object PhotoBackup : DeeplinkRoute(PHOTO_PHOTOBACKUP_ROUTE)

    @Parcelize
    data object PhotoBackupFolderSelection : DeeplinkRoute(PHOTO_PHOTOBACKUP_FOLDER_SELECTION_ROUTE)

    internal companion object {
        private const val PHOTO_TIMELINE_ROUTE = "showPhotoReminder"

        private const val PHOTO_PHOTOBACKUP_ROUTE = "showPhotoBackup"

        private const val PHOTO_PHOTOBACKUP_FOLDER_SELECTION_ROUTE =
            "showPhotoBackupFolderSelection"

        /**
         * The area is matched exactly and case-sensitively against the route constants, and any
         * other value gives null.
         */
        private fun parseRoute(
            destination: String?,
            queryParameters: Map<String, String>,
        ): DeeplinkRoute? =
            when (destination) {
                PHOTO_TIMELINE_ROUTE -> PhotoTimeline
                PHOTO_PHOTOBACKUP_ROUTE -> PhotoBackup
                PHOTO_PHOTOBACKUP_FOLDER_SELECTION_ROUTE -> PhotoBackupFolderSelection
                else -> null
            }

        internal fun fromUri(uri: Uri): DeeplinkRoute? {
            /**
             * 1. The second path segment names the area to forward to
             * 2. All query parameters with a value are collected and handed to the route parser
             */
            val urlAction = uri.pathSegments.getOrNull(1) ?: return null
            // Parameters whose value is null are dropped, and for a repeated name
            // getQueryParameter yields only the first value.
            val queryParameters =
                uri.queryParameterNames.mapNotNull { queryName ->
                    uri.getQueryParameter(queryName)?.let { queryName to it }
                }.toMap()
            return parseRoute(destination = urlAction, queryParameters = queryParameters)
        }

        internal fun fromDomainAndAction(
            domainAndAreaAction: String,
            queryParameters: Map<String, String>,
        ): DeeplinkRoute? {
            // Expects exactly "cloud/<area>"
            val pathFragments = domainAndAreaAction.split("/")
            // For example, "cloud/showPhotoBackup" splits into two fragments and gives
            // PhotoBackup, while "cloud/showPhotoBackup/x" has three fragments and gives null.
            return if (pathFragments.size == 2 && pathFragments.first() == "cloud") {
                parseRoute(
                    destination = pathFragments[1],
                    queryParameters = queryParameters,
                )
            } else {
                null
            }
        }
    }
}
