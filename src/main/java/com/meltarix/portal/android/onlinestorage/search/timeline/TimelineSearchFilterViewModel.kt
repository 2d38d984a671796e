/*
 * Holds the timeline search filter state, which is a list of years and a search params object
 * carrying a year range and a media type, and forwards each new params value to the event bus.
 * initialize must run before the selection methods. It either restores both values from a saved
 * Bundle or loads defaults from the Room store on the IO dispatcher. Each selection or toggle
 * copies the current params, changes one part, and posts the copy, which the observer then
 * forwards to the bus. onSaveInstanceState writes both values under the companion keys so that a
 * later initialize can restore them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.RoomTimelineStore
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TimelineSearchFilterViewModel(
    private val roomTimelineStore: RoomTimelineStore,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val analytics: Analytics,
    private val ioDispatcher: CoroutineContext
) : ViewModel() {

    /**
     * Guards initialize so the observer is registered and the params are loaded only on the first
     * call; any later call on the same instance does nothing.
     */
    private var initialized = false

    private val timelineSearchParams = MutableLiveData<TimelineSearchParams>()

    val timelineSearchParamsLiveData: LiveData<TimelineSearchParams> = timelineSearchParams

    private val yearRange = MutableLiveData<ArrayList<Int>>()

    val yearRangeLiveData: LiveData<ArrayList<Int>> = yearRange

    fun initialize(state: Bundle?, searchParams: TimelineSearchParams?) {
        if (!initialized) {
            initialized = true

            // observeForever has no lifecycle owner, so every value this LiveData dispatches,
            // including the restored or default one, reaches the bus for as long as the ViewModel
            // lives.
            timelineSearchParams.observeForever { value: TimelineSearchParams? ->
                timelineSearchEventBus.post(value!!)
            }

            // The saved year list marks a restored state; only then are both the years and the
            // params read from the Bundle, otherwise defaults are loaded asynchronously.
            if (state?.getIntegerArrayList(STATE_YEAR_RANGE) != null) {
                yearRange.value = state.getIntegerArrayList(STATE_YEAR_RANGE)
                timelineSearchParams.value = state.getParcelable(STATE_SEARCH_PARAMS)
            } else {
                initDefaultSearchParams(searchParams)
            }
        }
    }

    private fun initDefaultSearchParams(searchParams: TimelineSearchParams?): Job {
        return viewModelScope.launch {
            withContext(ioDispatcher) {
                roomTimelineStore.loadDefaultSearchParams(searchParams).let {
                    // postValue is used because this runs on the IO context; the cast requires
                    // uniqueYears to be an ArrayList at runtime.
                    yearRange.postValue(it.uniqueYears as ArrayList<Int>)
                    timelineSearchParams.postValue(it.searchParams)
                }
            }
        }
    }

    /**
     * Reselecting the current toYear does nothing, and the event is logged only when a toYear
     * already existed. Example: with params 2015–2020, toYearSelected(2020) returns, while
     * toYearSelected(2018) logs and posts 2015–2018. A current fromYear is required, or the !!
     * throws.
     */
    fun toYearSelected(toYear: Int) {
        if (timelineSearchParams.value?.toYear != null && toYear == timelineSearchParams.value?.toYear) return
        if (timelineSearchParams.value?.toYear != null) analytics.logEvent(TrackerSection.TIMELINE_FILTER_TO_CLICKED)
        onTimeRangeChanged(timelineSearchParams.value?.fromYear!!, toYear)
    }

    fun fromYearSelected(fromYear: Int) {
        if (timelineSearchParams.value?.fromYear != null && fromYear == timelineSearchParams.value?.fromYear) return
        if (timelineSearchParams.value?.fromYear != null) analytics.logEvent(TrackerSection.TIMELINE_FILTER_FROM_CLICKED)
        onTimeRangeChanged(fromYear, timelineSearchParams.value?.toYear!!)
    }

    /**
     * copy keeps the media type and every other field. Because postValue applies later on the main
     * thread, value still holds the old params right after this call.
     */
    private fun onTimeRangeChanged(from: Int, to: Int) {
        val result = timelineSearchParams.value?.copy(fromYear = from, toYear = to)
        timelineSearchParams.postValue(result)
    }

    fun toggleVideos() {
        toggleSearchMediaType(SearchMediaType.VIDEOS)
    }

    fun togglePhotos() {
        toggleSearchMediaType(SearchMediaType.PHOTOS)
    }

    /**
     * Clicking the type that is already selected resets to ALL, and any other click selects that
     * type. Example: PHOTOS then togglePhotos gives ALL, togglePhotos again gives PHOTOS, and
     * toggleVideos from there gives VIDEOS.
     */
    private fun toggleSearchMediaType(clickedType: SearchMediaType) {
        if (timelineSearchParams.value == null) return
        val updatedType = if (clickedType == timelineSearchParams.value?.mediaType) {
            SearchMediaType.ALL
        } else {
            clickedType
        }
        timelineSearchParams.postValue(timelineSearchParams.value?.copy(mediaType = updatedType))
    }

    /**
     * If the default load has not finished, yearRange is null and no list is saved, so the next
     * initialize loads defaults again.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putIntegerArrayList(STATE_YEAR_RANGE, yearRange.value)
        outState.putParcelable(STATE_SEARCH_PARAMS, timelineSearchParams.value)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    companion object {
        const val STATE_YEAR_RANGE = "STATE_YEAR_RANGE"
        const val STATE_SEARCH_PARAMS = "STATE_SEARCH_PARAMS"
    }
}
