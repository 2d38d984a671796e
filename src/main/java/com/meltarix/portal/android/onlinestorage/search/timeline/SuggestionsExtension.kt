/*
 * Appends a localized "all" suggestion of type ALL to a given suggestion list, returning a new
 * list and leaving the input unchanged.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType

class SuggestionsExtension(private val context: Context) {

    fun appendDefaultSuggestions(suggestions: List<Suggestion>): List<Suggestion> {
        return suggestions.toMutableList().apply {
            val all = Suggestion(
                context.resources.getString(R.string.cloud_timeline_search_suggestion_all),
                SuggestionType.ALL,
                0
            )
            // The default entry goes after the given suggestions; an empty input yields a list
            // holding only this entry.
            val defaultSuggestions = listOf(all)
            addAll(defaultSuggestions)
        }
    }
}
