package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Grants this package read/write access to URIs of the local RestFS provider, so that code
 * running under another package context (the slim client) can use them.
 */
object UriPermissionsGranter {

    private const val FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

    @JvmStatic
    fun grantPermission(context: Context, uri: Uri) {
        context.grantUriPermission(context.packageName, uri, FLAGS)
    }

    @JvmStatic
    fun grantPermissions(context: Context, uris: List<Uri>) {
        uris.distinct().forEach { grantPermission(context, it) }
    }
}
