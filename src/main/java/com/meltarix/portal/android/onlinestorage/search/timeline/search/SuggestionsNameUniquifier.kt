package com.meltarix.portal.android.onlinestorage.search.timeline.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmAddress

/**
 * Gives entries that share a display name distinct names: each gets ", <part>" appended, taken
 * from the first address level (from the most local up to the country) at which the entries
 * differ. Entries with no such level keep their name.
 */
class SuggestionsNameUniquifier {

    fun uniquify(suggestions: List<Suggestion>): List<Suggestion> {
        val byName = suggestions.groupBy { it.displayName }
        return suggestions.map { suggestion ->
            val sameName = byName.getValue(suggestion.displayName)
            if (sameName.size < 2) {
                suggestion
            } else {
                val level = ADDRESS_LEVELS.firstOrNull { level ->
                    sameName.map { otherPart(it, level) }.distinct().size > 1
                }
                val part = level?.let { otherPart(suggestion, it) }
                if (part == null) suggestion else suggestion.copy(displayName = "${suggestion.displayName}, $part")
            }
        }
    }

    private fun otherPart(suggestion: Suggestion, level: (OsmAddress) -> String?): String? =
        suggestion.address?.let(level)?.takeIf { it != suggestion.displayName }

    companion object {
        private val ADDRESS_LEVELS: List<(OsmAddress) -> String?> = listOf(
            { it.suburb },
            { it.city },
            { it.state },
            { it.country },
        )
    }
}
