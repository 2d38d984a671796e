package com.meltarix.portal.android.onlinestorage.search.timeline.search

import java.util.Locale

/**
 * Orders suggestions for the typed [query]: names that start with it first, then the ones with
 * more hits, then by name.
 */
class SuggestionsComparator(query: String) : Comparator<Suggestion> {

    private val query = query.trim().lowercase(Locale.getDefault())

    override fun compare(first: Suggestion, second: Suggestion): Int {
        val firstStarts = startsWithQuery(first)
        val secondStarts = startsWithQuery(second)
        if (firstStarts != secondStarts) {
            return if (firstStarts) -1 else 1
        }
        if (first.count != second.count) {
            return second.count.compareTo(first.count)
        }
        return first.displayName.compareTo(second.displayName, ignoreCase = true)
    }

    private fun startsWithQuery(suggestion: Suggestion): Boolean =
        suggestion.displayName.lowercase(Locale.getDefault()).startsWith(query)
}
