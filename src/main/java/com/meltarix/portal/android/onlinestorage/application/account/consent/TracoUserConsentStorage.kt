/*
 * Stores an account's consent flags as booleans in a per-account SharedPreferences file obtained
 * from AppSharedPrefsRegistry. persistTracoUserConsent replaces the stored set and clean wipes it.
 * getFlagsOptedOutInt answers, through isAnyFlagOptedOut, whether any requested TracoFlag is opted
 * out, as OPT_OUT or NO_OPT_OUT.
 */
package com.meltarix.portal.android.onlinestorage.application.account.consent

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.application.data.AppSharedPrefsRegistry
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import timber.log.Timber

class TracoUserConsentStorage(private val context: Context) {

    companion object {
        const val NO_OPT_OUT = 0
        const val OPT_OUT = 1

        fun getPreferenceFileName(accountId: AccountId) = "traco.consent.user.preferences.$accountId"

        val brainFlags = arrayOf(TracoFlag.BRAIN_TRACKING)
    }


    /**
     * Puts every entry of consent in a first edit, then a second edit removes keys that were
     * stored before but are absent from the map, so the file ends with exactly the given keys.
     * Example: stored {a, b}, consent {b, c} removes a.
     */
    fun persistTracoUserConsent(accountId: AccountId, consent: Map<String, Boolean>) {
        val preferences =
            AppSharedPrefsRegistry.getTracoConsentUserPreferences(accountId, context)
        val existingFlags = HashSet(preferences.all.entries.map { it.key })
        val newFlags = HashSet<String>()
        preferences.edit().apply {
            for ((k, v) in consent) {
                putBoolean(k, v)
                newFlags.add(k)
            }
            apply()
        }

        val onlyOldFlags = existingFlags.subtract(newFlags)
        preferences.edit().apply {
            for (k in onlyOldFlags) {
                remove(k)
            }
            apply()
        }
    }


    /**
     * An empty file counts as opted out. If none of the requested flags is stored, the result is
     * not opted out. Otherwise it is true as soon as one stored requested flag holds false.
     */
    private fun isAnyFlagOptedOut(accountId: AccountId, vararg flags: TracoFlag): Boolean {
        val preferences = AppSharedPrefsRegistry.getTracoConsentUserPreferences(accountId, context)
        var all: Map<String, *>
        try {
            all = preferences.all
        } catch (e: NullPointerException) {
            Timber.w(e, "While retrieving Traco constent values from preferences")
            all = HashMap<String, Any?>()
        }

        if (all.isEmpty()) return true
        val keyFlags = flags.map { it.value }
        val keyValues = all.filterKeys { it in keyFlags }
        if (keyValues.isEmpty()) return false

        for (preference in keyValues) {
            if (preference.value == false) return true
        }
        return false
    }

    fun clean(accountId: AccountId) {
        with(AppSharedPrefsRegistry.getTracoConsentUserPreferences(accountId, context)) {
            edit().apply { clear(); apply() }
        }
    }

    /**
     * Opted out gives 1 (OPT_OUT) and anything else gives 0 (NO_OPT_OUT).
     */
    fun getFlagsOptedOutInt(accountId: AccountId, vararg flags: TracoFlag) =
        if (isAnyFlagOptedOut(accountId, *flags)) OPT_OUT else NO_OPT_OUT
}
