package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Joins location suggestions that name the same place: entries of the same name, type and address
 * become one (counts added, location ids joined); entries of the same name and address but of
 * different levels (a city and its state both called "Berlin") become one [SuggestionType.GEO_MIXED]
 * entry. Entries that differ in address stay apart. The order of first appearance is kept.
 */
class SuggestionsMerger {

    fun merge(suggestions: List<Suggestion>): List<Suggestion> {
        val merged = LinkedHashMap<Pair<String, String>, Suggestion>()
        for (suggestion in suggestions) {
            val key = suggestion.displayName to placeOf(suggestion)
            val existing = merged[key]
            merged[key] = if (existing == null) {
                suggestion
            } else {
                existing.copy(
                    type = if (existing.type == suggestion.type) existing.type else SuggestionType.GEO_MIXED,
                    count = existing.count + suggestion.count,
                    address = existing.address ?: suggestion.address,
                    geoSearches = (existing.geoSearches + suggestion.geoSearches).distinct(),
                )
            }
        }
        return merged.values.toList()
    }

    /**
     * The address parts other than the entry's own name: a city and a state both called "Berlin"
     * in Germany share them, two cities called "Springfield" in different states don't.
     */
    private fun placeOf(suggestion: Suggestion): String {
        val address = suggestion.address ?: return ""
        return listOf(address.street, address.suburb, address.city, address.state, address.country)
            .filterNotNull()
            .filter { it != suggestion.displayName }
            .joinToString("|")
    }
}
