package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Cleans the location suggestions of one answer: entries that are the same place are merged,
 * then entries still sharing a name get distinct names.
 */
class SuggestionsListCleaner(
    private val suggestionsMerger: SuggestionsMerger,
    private val suggestionsNameUniquifier: SuggestionsNameUniquifier,
) {
    fun mergeAndRenameDuplicates(suggestions: List<Suggestion>): List<Suggestion> =
        suggestionsNameUniquifier.uniquify(suggestionsMerger.merge(suggestions))
}
