package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

/**
 * Hands out the search history of an account, kept in that account's suggestions preferences
 * (which are wiped with the account's data).
 */
class SuggestionsHistoryProvider(private val context: Context) {

    fun getSuggestionHistoryFor(accountId: AccountId): SuggestionsHistory =
        SuggestionsHistory(ModuleSharedPrefsRegistry.getSuggestionsHistoryPrefs(accountId, context))
}
