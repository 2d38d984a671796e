/*
 * Shows search suggestions for the photo timeline and opens the matching results screen. Text
 * typed into the action bar search view goes to the view model, whose LiveData streams drive the
 * suggestion list, the loading spinner, error handling and result launches. Tapping a suggestion
 * turns it into TimelineSearchParams and starts TimelineSearchResultsActivity, while deleting one
 * is passed to the view model. Injection has to run in onCreate before onCreateView builds the
 * view model, and the current search phrase is carried across recreation through the saved-state
 * Bundle.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoLocationType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.search.ActionbarSearchViewSetup
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsAdapter
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import javax.inject.Inject
import timber.log.Timber

/**
 * Registers itself as the search view's query listener through ActionbarSearchViewSetup, so every
 * keystroke and submit lands in onQueryTextChange and onQueryTextSubmit.
 */
class TimelineSearchSuggestionsFragment : Fragment(), SearchView.OnQueryTextListener {

    @Inject
    internal lateinit var suggestionsViewModelFactory: TimelineSearchSuggestionsViewModelFactory

    @Inject
    internal lateinit var exceptionHelper: ExceptionHelper

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var analyticsHelper: TimelineAnalyticsHelper

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var viewModel: TimelineSearchSuggestionsViewModel

    /**
     * Created once per fragment instance, so it outlives the view and is attached again to the new
     * RecyclerView each time initList runs.
     */
    private val adapter = SuggestionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateView, which reads the lateinit factory; reading it before
        // injection throws UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.cloud_fragment_timeline_search,
            container,
            false
        )
        recyclerView = view.findViewById(R.id.rv)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // Pull-to-refresh is turned off, so the layout only serves as a spinner, set by
        // showLoadingLiveData and cleared on error.
        swipeRefreshLayout.isEnabled = false

        // Scoped to this fragment, so the same view model and its search phrase survive
        // configuration changes while the view is rebuilt.
        viewModel = ViewModelProvider(this, suggestionsViewModelFactory)
            .get(TimelineSearchSuggestionsViewModel::class.java)
        viewModel.initialize()
        // Runs after the view model exists because it writes viewModel.searchPhrase.
        restoreState(savedInstanceState)
        initList()
        initializeLiveData()
        initSearchView()
        applyInsets()

        return view
    }

    private fun applyInsets() {
        // Padding also tracks the keyboard (ime), so the last suggestions stay visible above it as
        // well as above the navigation bar and cutout.
        val typeMask = WindowInsetsCompat.Type.navigationBars() or
            WindowInsetsCompat.Type.displayCutout()
        recyclerView.setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.ime() or typeMask
        )
    }

    private fun initSearchView() {
        ActionbarSearchViewSetup.setupSearchView(
            requireActivity(),
            this,
            resources.getString(R.string.cloud_timeline_location_search_hint)
        )
    }

    private fun initializeLiveData() {
        with(viewModel) {
            // Each emitted list replaces the adapter contents.
            suggestionsLiveData.observe(viewLifecycleOwner, adapter::submitList)

            errorLiveData.observe(viewLifecycleOwner) {
                // Stops the spinner first so a failed load does not leave it running.
                swipeRefreshLayout.isRefreshing = false
                exceptionHelper.handleException(
                    requireActivity(),
                    requireView(),
                    it,
                    childFragmentManager,
                    false
                )
            }

            showLoadingLiveData.observe(viewLifecycleOwner) {
                swipeRefreshLayout.isRefreshing = it
            }

            // Submitted queries open results here; the title is the text phrase, so params without
            // geoSearchByText throw NullPointerException.
            showSearchResultLiveData.observe(viewLifecycleOwner) { params ->
                TimelineSearchResultsActivity.startActivity(
                    requireContext(),
                    params,
                    title = params.geoSearchByText!!
                )
            }
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.onQuerySubmitted(query)
        // Returning false leaves the search view free to run its default submit handling.
        return false
    }

    override fun onQueryTextChange(searchText: String): Boolean {
        viewModel.searchSuggestions(searchText)
        // Each keystroke asks the view model for new suggestions; false lets the search view keep
        // its default behaviour.
        return false
    }

    private fun initList() {
        adapter.setAdapterListener(object : SuggestionsAdapter.AdapterListener {
            override fun onSelected(suggestion: Suggestion) {
                analytics.logEvent(TrackerSection.TIMELINE_SEARCH_HITS_CLICKED)
                viewModel.onQuerySelected(suggestion)
                // A tapped suggestion opens results directly, unlike a typed submit, which goes
                // through showSearchResultLiveData.
                TimelineSearchResultsActivity.startActivity(
                    requireContext(),
                    suggestion.toTimelineSearchParams(),
                    suggestion.shouldShowSearchParams(),
                    suggestion.displayName
                )
            }

            override fun onDelete(suggestion: Suggestion) {
                Timber.d("Going to delete: ${suggestion.displayName}")
                viewModel.onRemoveFromHistory(suggestion)
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /**
     * Branches are checked in order and the first match wins: ALL_PHOTOS, ALL_VIDEOS and ALL set
     * only the media type, TEXT_SEARCH sends displayName as a text query, and GEO_MIXED or any
     * type in SUGGESTION_TYPE_TO_LOCATION_TYPE sends the suggestion's geoSearchByIds, so a
     * CITY_NAME suggestion becomes an id search. Any other type is reported as a handled crash and
     * falls back to all media.
     */
    fun Suggestion.toTimelineSearchParams(): TimelineSearchParams {
        return when {
            type == SuggestionType.ALL_PHOTOS ->
                TimelineSearchParams(
                    mediaType = SearchMediaType.PHOTOS
                )
            type == SuggestionType.ALL_VIDEOS ->
                TimelineSearchParams(
                    mediaType = SearchMediaType.VIDEOS
                )
            type == SuggestionType.ALL ->
                TimelineSearchParams(
                    mediaType = SearchMediaType.ALL
                )
            type == SuggestionType.TEXT_SEARCH ->
                TimelineSearchParams(
                    geoSearchByText = displayName
                )
            type == SuggestionType.GEO_MIXED || SUGGESTION_TYPE_TO_LOCATION_TYPE.containsKey(type) ->
                TimelineSearchParams(
                    geoSearchByIds = geoSearchByIds
                )
            else -> {
                CrashInfo.submitHandledCrash(RuntimeException("Unknown type for conversion: $type"))
                TimelineSearchParams(
                    mediaType = SearchMediaType.ALL
                )
            }
        }
    }

    /**
     * Only the ALL type passes true, so that results screen is the one told to show its search
     * parameters.
     */
    private fun Suggestion.shouldShowSearchParams(): Boolean {
        return when (this.type) {
            SuggestionType.ALL -> true
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the search with the stored phrase so the list is refreshed whenever the fragment
        // comes back to the foreground.
        viewModel.searchSuggestions(viewModel.searchPhrase)
        analyticsHelper.logSearchScreenViewEvent()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Without the key the view model keeps its current phrase; a stored null comes back as an
        // empty string.
        if (savedInstanceState != null && savedInstanceState.containsKey(SEARCH_PHRASE_KEY)) {
            viewModel.searchPhrase = savedInstanceState.getString(SEARCH_PHRASE_KEY, "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the phrase restored by restoreState when the view is recreated.
        outState.putString(SEARCH_PHRASE_KEY, viewModel.searchPhrase)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val TAG = "TimelineSearchSuggestionsFragment"
        private const val SEARCH_PHRASE_KEY = "SEARCH_PHRASE_KEY"

        fun newInstance(): TimelineSearchSuggestionsFragment {
            return TimelineSearchSuggestionsFragment().apply {
                // The arguments bundle is left empty.
                arguments = Bundle()
            }
        }

        /**
         * Its keys also serve as the test in toTimelineSearchParams for which suggestion types are
         * location searches by id.
         */
        val SUGGESTION_TYPE_TO_LOCATION_TYPE = mapOf(
            SuggestionType.COUNTRY_NAME to GeoLocationType.COUNTRY,
            SuggestionType.CITY_NAME to GeoLocationType.CITY,
            SuggestionType.SUBURB_NAME to GeoLocationType.SUBURB,
            SuggestionType.STREET_NAME to GeoLocationType.STREET,
            SuggestionType.STATE_NAME to GeoLocationType.STATE
        )
    }
}
