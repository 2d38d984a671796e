/*
 * Keeps avatar Uris keyed by email address; saveUri takes a nullable Uri, and hasSavedUri checks
 * whether an entry exists.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module

import android.net.Uri

interface AccountAvatarRepository {
    fun saveUri(uri: Uri?, email: String)
    fun getUri(email: String): Uri?
    fun hasSavedUri(email: String): Boolean

    companion object {
        const val PREFS_NAME = "avatar_prefs"
    }
}
