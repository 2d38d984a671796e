/*
 * Turns the phrases typed into the timeline search field into location suggestions, and records
 * the queries the user picks or submits in a per-account history. searchSuggestions pushes each
 * phrase into searchPhraseProcessor, which is throttled and feeds requestSuggestions on the main
 * thread. requestSuggestions cancels any running request and does the lookup on an io thread. An
 * empty phrase reads the history; a longer one calls the geo search endpoint and converts, merges
 * and sorts the results. Results, the loading flag and errors reach the UI through LiveData.
 * initialize must run first, because it creates the history and the subscription that onCleared,
 * onQuerySelected and onRemoveFromHistory use.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmLocationAndCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsComparator
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistory
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TimelineSearchSuggestionsViewModel(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val suggestionsExtension: SuggestionsExtension,
    private val suggestionsHistoryProvider: SuggestionsHistoryProvider,
    private val spotlightManager: SpotlightManager,
    private val suggestionsListCleaner: SuggestionsListCleaner
) :
    ViewModel() {
    /**
     * Set once in initialize for the account selected at that moment; reading it before initialize
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var suggestionsHistory: SuggestionsHistory
    private lateinit var searchPhraseDisposable: Disposable
    /**
     * Holds the request in flight, so a newer phrase can cancel it before starting its own.
     */
    private var suggestionsRequest: Disposable? = null

    /**
     * Makes initialize run only once, so a second call creates no second subscription and does not
     * replace the history.
     */
    private var initialized = false

    private val suggestionsList: MutableLiveData<List<Suggestion>> = MutableLiveData()
    val suggestionsLiveData = suggestionsList as LiveData<List<Suggestion>>

    private val errorData = SingleLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = errorData

    private val showLoadingData = MutableLiveData<Boolean>()
    val showLoadingLiveData: LiveData<Boolean> = showLoadingData

    private val showSearchResultData = SingleLiveData<TimelineSearchParams>()
    val showSearchResultLiveData: LiveData<TimelineSearchParams> = showSearchResultData

    private val searchPhraseProcessor = PublishProcessor.create<String>()
    /**
     * Keeps the latest phrase from searchSuggestions or onQuerySubmitted, so onRemoveFromHistory
     * can run it again.
     */
    var searchPhrase = ""

    fun initialize() {
        if (initialized) {
            return
        }

        initialized = true

        // The `!!` throws NullPointerException when no account is selected.
        suggestionsHistory =
            suggestionsHistoryProvider.getSuggestionHistoryFor(onlineStorageAccountManager.selectedAccountId!!)

        listenSearchPhrase()
        spotlightManager.onSpotlightViewClicked(SpotlightManager.Spotlight.GEO_SEARCH)
    }

    private fun listenSearchPhrase() {
        // throttleLatest passes the first phrase at once and then at most the latest one per 700
        // ms window. For example, typing "b", "be" and "ber" within 300 ms requests "b" now and
        // "ber" when the window ends; "be" is dropped.
        searchPhraseDisposable = searchPhraseProcessor.throttleLatest(
            SEARCH_REQUEST_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::requestSuggestions, Timber::e)
    }

    private fun disposeIfActive(request: Disposable?) {
        request?.takeUnless {
            it.isDisposed
        }?.dispose()
    }

    private fun requestSuggestions(searchPhrase: String) {
        // Disposing the earlier request stops a slower, older response from overwriting the list
        // for a newer phrase.
        disposeIfActive(suggestionsRequest)
        // Every branch runs inside map on the io thread, and any exception becomes Result.Error,
        // so failures reach the success callback as a value.
        suggestionsRequest = Single.just(searchPhrase).map { query ->
            try {
                if (query.isEmpty()) {
                    // An empty phrase shows the history in the reverse of the order that all
                    // returns, without a network call.
                    Result.Success(suggestionsHistory.all.reversed())
                } else if (query.length < MIN_GEOSUGGESTIONS_QUERY_LENGTH) {
                    // A phrase shorter than MIN_GEOSUGGESTIONS_QUERY_LENGTH gives an empty list
                    // and no request.
                    Result.Success(listOf<Suggestion>())
                } else {
                    // postValue is needed because this runs off the main thread; only this branch
                    // sets loading to true, but every result branch resets it to false.
                    showLoadingData.postValue(true)
                    val account = onlineStorageAccountManager.selectedAccount!!
                    // A null response makes the `!!` throw NullPointerException, which is caught
                    // and then handled as a generic error with a crash report.
                    val response = account.restFsClient.getGeoSearchSuggestions(query)!!
                    Result.Success(createAdapterSuggestions(response, query))
                }
            } catch (e: Exception) {
                Result.Error<List<Suggestion>, Exception>(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    is Result.Success -> {
                        showLoadingData.value = false
                        // Default suggestions are appended both to the history list and to the geo
                        // results.
                        suggestionsList.value = suggestionsExtension.appendDefaultSuggestions(result.data)
                    }

                    is Result.Error -> {
                        // An InterruptedIOException only clears the spinner. A SmartDriveException
                        // is shown to the user without a crash report. Any other error is both
                        // shown and reported.
                        when (result.error) {
                            is InterruptedIOException -> showLoadingData.value = false
                            is SmartDriveException -> {
                                errorData.value = result.error
                                showLoadingData.value = false
                            }
                            else -> {
                                CrashInfo.submitHandledCrash(result.error)
                                errorData.value = result.error
                                showLoadingData.value = false
                            }
                        }
                    }
                }
            }, {
                // Reached only when something throws outside the caught map block, for example in
                // the result handler above.
                CrashInfo.submitHandledCrash(it)
            })
    }

    /**
     * searchPhrase is updated at once, even when the throttle later drops this phrase.
     */
    fun searchSuggestions(searchPhrase: String) {
        Timber.d("searchPhrase coming in: $searchPhrase")
        this.searchPhrase = searchPhrase
        searchPhraseProcessor.onNext(searchPhrase)
    }

    private fun createAdapterSuggestions(
        response: ResponseGeoSearchSuggestionsAggregation,
        query: String
    ): List<Suggestion> {
        val items = mutableListOf<Suggestion>()
        items.apply {
            // Groups are added as country, state, city, street, suburb. The comparator below
            // decides the final order, not this sequence.
            addAll(convertAggregationToSuggestions(response.countryQuery, "countryIdName"))
            addAll(convertAggregationToSuggestions(response.stateQuery, "stateIdName"))
            addAll(convertAggregationToSuggestions(response.cityQuery, "cityIdName"))
            addAll(convertAggregationToSuggestions(response.streetQuery, "streetIdName"))
            addAll(convertAggregationToSuggestions(response.suburbQuery, "suburbIdName"))
        }

        // Duplicates are merged before sorting, so the comparator ranks each merged entry once
        // against the query.
        val cleaned = suggestionsListCleaner.mergeAndRenameDuplicates(items)
        return cleaned.sortedWith(SuggestionsComparator(query))
    }

    override fun onCleared() {
        // Requires that initialize ran; otherwise the lateinit disposable throws here.
        searchPhraseDisposable.dispose()
        suggestionsRequest?.takeUnless {
            it.isDisposed
        }?.dispose()
    }

    private fun convertAggregationToSuggestions(
        osmLocationAndCounts: List<OsmLocationAndCount>,
        geoIdName: String
    ): Collection<Suggestion> {
        // Makes one Suggestion per aggregation entry, so an empty group contributes nothing.
        val suggestions = ArrayList<Suggestion>(osmLocationAndCounts.size)
        osmLocationAndCounts.forEach { osmLocationAndCount: OsmLocationAndCount ->
            val location = osmLocationAndCount.osmLocation
            val suggestionType = SuggestionType.fromGeoIdName(geoIdName)
            // getValue throws NoSuchElementException if the fragment's map has no location type
            // for this suggestion type.
            suggestions.add(
                Suggestion(
                    location.name,
                    suggestionType,
                    osmLocationAndCount.count,
                    location.address,
                    geoSearches = listOf(
                        GeoSearch(
                            TimelineSearchSuggestionsFragment.SUGGESTION_TYPE_TO_LOCATION_TYPE.getValue(suggestionType),
                            location.id
                        )
                    )
                )
            )
        }
        return suggestions
    }

    /**
     * Adds the given [suggestion] to the history if it should be kept there.
     * Adding is done on a background thread.
     */
    @SuppressLint("CheckResult")
    fun onQuerySelected(suggestion: Suggestion) {
        // Only suggestions whose keepInHistory is true are stored. The write is never disposed, so
        // it can finish after the ViewModel is cleared.
        if (suggestion.keepInHistory()) {
            Completable.fromAction { suggestionsHistory.add(suggestion) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { Timber.d("added suggestions") },
                    { CrashInfo.submitHandledCrash(it, "adding suggestions failed") })
        }
    }

    fun onQuerySubmitted(query: String) {
        searchPhrase = query

        // An empty query only updates searchPhrase. A non-empty one opens the results as a text
        // search and is offered to the history as TEXT_SEARCH with count 0.
        if (query.isNotEmpty()) {
            showSearchResultData.value = TimelineSearchParams(geoSearchByText = searchPhrase)
            onQuerySelected(Suggestion(query, SuggestionType.TEXT_SEARCH, 0))
        }
    }

    fun onRemoveFromHistory(suggestion: Suggestion) {
        // Removes on the calling thread, then re-runs the current phrase through the throttle so
        // the shown list drops the entry.
        suggestionsHistory.remove(suggestion)
        searchSuggestions(searchPhrase)
    }

    companion object {
        const val MIN_GEOSUGGESTIONS_QUERY_LENGTH = 1
        /**
         * Throttle window for searchPhraseProcessor; a lower value sends more requests while the
         * user types.
         */
        private const val SEARCH_REQUEST_DELAY_IN_MILLIS = 700L
    }

}
