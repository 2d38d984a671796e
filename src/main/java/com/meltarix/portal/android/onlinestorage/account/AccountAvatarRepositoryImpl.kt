/*
 * Stores one avatar image URI per email address in a private SharedPreferences file, with the
 * email as the key and the URI text as the value. Reads parse the text back with toUri.
 */
package com.meltarix.portal.android.onlinestorage.account

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.net.toUri
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository

class AccountAvatarRepositoryImpl(private val context: Context) : AccountAvatarRepository {

    /**
     * A null uri removes the email's entry, so hasSavedUri then returns false. Changes are written
     * asynchronously with apply.
     */
    override fun saveUri(uri: Uri?, email: String) {
        sharedPreferences.edit().apply {
            uri?.let {
                putString(email, it.toString())
            } ?: remove(email)
            apply()
        }
    }

    override fun getUri(email: String): Uri? {
        return sharedPreferences.getString(email, null)?.toUri()
    }

    override fun hasSavedUri(email: String): Boolean {
        return sharedPreferences.contains(email)
    }

    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
}

private const val PREFERENCES_NAME = "avatar_prefs"
