package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.apps.android.core.analytics.Analytics
import javax.inject.Inject

/**
 * The filter panel above the timeline search results: the range of years (from, to) among the
 * years the timeline has, and photos only or videos only. Each change goes to the results through
 * the [TimelineSearchFilterViewModel]. The panel is shown at first only when asked for
 * ([KEY_SHOW_SEARCH_PARAMS_DIALOG]); the results screen's filter button toggles it.
 */
class TimelineSearchFilterFragment : Fragment() {

    @Inject
    lateinit var timelineSearchResultsViewModelFactory: TimelineSearchFilterViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private lateinit var viewModel: TimelineSearchFilterViewModel
    private lateinit var fromYear: Spinner
    private lateinit var toYear: Spinner
    private lateinit var photos: CompoundButton
    private lateinit var videos: CompoundButton
    private var years: List<Int> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        viewModel = ViewModelProvider(this, timelineSearchResultsViewModelFactory)[TimelineSearchFilterViewModel::class.java]
        val params = BundleCompat.getParcelable(requireArguments(), KEY_SEARCH_PARAMS, TimelineSearchParams::class.java)
        viewModel.initialize(savedInstanceState, params)
        if (savedInstanceState == null && !requireArguments().getBoolean(KEY_SHOW_SEARCH_PARAMS_DIALOG, false)) {
            parentFragmentManager.beginTransaction().hide(this).commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cloud_fragment_timeline_search_filter, container, false)
        fromYear = view.findViewById(R.id.filter_from_year)!!
        toYear = view.findViewById(R.id.filter_to_year)!!
        photos = view.findViewById(R.id.filter_photos)!!
        videos = view.findViewById(R.id.filter_videos)!!

        fromYear.onItemSelectedListener = yearListener { viewModel.fromYearSelected(it) }
        toYear.onItemSelectedListener = yearListener { viewModel.toYearSelected(it) }
        photos.setOnClickListener { viewModel.togglePhotos() }
        videos.setOnClickListener { viewModel.toggleVideos() }

        viewModel.yearRangeLiveData.observe(viewLifecycleOwner) { range ->
            years = range
            fromYear.adapter = yearAdapter(range)
            toYear.adapter = yearAdapter(range)
            viewModel.timelineSearchParamsLiveData.value?.let(::showParams)
        }
        viewModel.timelineSearchParamsLiveData.observe(viewLifecycleOwner, ::showParams)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    /**
     * Shows the panel if hidden, hides it if shown.
     */
    fun toggleVisibility() {
        val transaction = parentFragmentManager.beginTransaction()
        if (isHidden) transaction.show(this) else transaction.hide(this)
        transaction.commit()
    }

    private fun showParams(params: TimelineSearchParams) {
        params.fromYear?.let { year -> years.indexOf(year).takeIf { it >= 0 }?.let { fromYear.setSelection(it, false) } }
        params.toYear?.let { year -> years.indexOf(year).takeIf { it >= 0 }?.let { toYear.setSelection(it, false) } }
        photos.isChecked = params.mediaType == SearchMediaType.PHOTOS
        videos.isChecked = params.mediaType == SearchMediaType.VIDEOS
    }

    private fun yearAdapter(range: List<Int>) =
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, range).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

    private fun yearListener(onYear: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            years.getOrNull(position)?.let(onYear)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    companion object {
        private const val KEY_SEARCH_PARAMS = "KEY_SEARCH_PARAMS"
        private const val KEY_SHOW_SEARCH_PARAMS_DIALOG = "KEY_SHOW_SEARCH_PARAMS_DIALOG"

        @JvmStatic
        fun newInstance(params: TimelineSearchParams?, showSearchParamsDialog: Boolean): TimelineSearchFilterFragment =
            TimelineSearchFilterFragment().apply {
                arguments = bundleOf(
                    KEY_SEARCH_PARAMS to params,
                    KEY_SHOW_SEARCH_PARAMS_DIALOG to showSearchParamsDialog,
                )
            }
    }
}
