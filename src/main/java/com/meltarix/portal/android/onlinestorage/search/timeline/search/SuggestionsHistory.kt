package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmAddress
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoLocationType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The searches an account made from the timeline search, oldest first, kept in [preferences]
 * (at most [MAX_ENTRIES]; adding a search already held moves it to the end).
 */
class SuggestionsHistory(private val preferences: SharedPreferences) {

    val all: List<Suggestion>
        @Synchronized get() = read()

    @Synchronized
    fun add(suggestion: Suggestion) {
        val entries = read().filterNot { it.isSameSearchAs(suggestion) }.toMutableList()
        entries.add(suggestion.copy(isFromHistory = true))
        write(entries.takeLast(MAX_ENTRIES))
    }

    @Synchronized
    fun remove(suggestion: Suggestion) {
        write(read().filterNot { it.isSameSearchAs(suggestion) })
    }

    private fun read(): List<Suggestion> {
        val json = preferences.getString(KEY_HISTORY, null) ?: return emptyList()
        return try {
            val array = JSONArray(json)
            (0 until array.length()).map { fromJson(array.getJSONObject(it)) }
        } catch (e: JSONException) {
            Timber.w(e, "Unreadable suggestions history dropped")
            emptyList()
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Unreadable suggestions history dropped")
            emptyList()
        }
    }

    private fun write(entries: List<Suggestion>) {
        val array = JSONArray()
        entries.forEach { array.put(toJson(it)) }
        preferences.edit().putString(KEY_HISTORY, array.toString()).apply()
    }

    private fun toJson(suggestion: Suggestion): JSONObject = JSONObject().apply {
        put(NAME, suggestion.displayName)
        put(TYPE, suggestion.type.name)
        put(COUNT, suggestion.count)
        suggestion.address?.let { address ->
            put(ADDRESS, JSONObject().apply {
                putOpt(STREET, address.street)
                putOpt(SUBURB, address.suburb)
                putOpt(CITY, address.city)
                putOpt(STATE, address.state)
                putOpt(COUNTRY, address.country)
            })
        }
        put(GEO_SEARCHES, JSONArray().apply {
            suggestion.geoSearches.forEach { geoSearch ->
                put(JSONObject().put(GEO_TYPE, geoSearch.type.name).put(GEO_ID, geoSearch.id))
            }
        })
    }

    private fun fromJson(json: JSONObject): Suggestion {
        val address = json.optJSONObject(ADDRESS)?.let {
            OsmAddress(
                street = it.optStringOrNull(STREET),
                suburb = it.optStringOrNull(SUBURB),
                city = it.optStringOrNull(CITY),
                state = it.optStringOrNull(STATE),
                country = it.optStringOrNull(COUNTRY),
            )
        }
        val geoSearchesJson = json.optJSONArray(GEO_SEARCHES) ?: JSONArray()
        val geoSearches = (0 until geoSearchesJson.length()).map {
            val geoSearch = geoSearchesJson.getJSONObject(it)
            GeoSearch(GeoLocationType.valueOf(geoSearch.getString(GEO_TYPE)), geoSearch.getString(GEO_ID))
        }
        return Suggestion(
            displayName = json.getString(NAME),
            type = SuggestionType.valueOf(json.getString(TYPE)),
            count = json.optInt(COUNT, 0),
            address = address,
            geoSearches = geoSearches,
            isFromHistory = true,
        )
    }

    private fun JSONObject.optStringOrNull(name: String): String? = if (has(name) && !isNull(name)) getString(name) else null

    companion object {
        const val MAX_ENTRIES = 10
        private const val KEY_HISTORY = "suggestions.history"
        private const val NAME = "displayName"
        private const val TYPE = "type"
        private const val COUNT = "count"
        private const val ADDRESS = "address"
        private const val STREET = "street"
        private const val SUBURB = "suburb"
        private const val CITY = "city"
        private const val STATE = "state"
        private const val COUNTRY = "country"
        private const val GEO_SEARCHES = "geoSearches"
        private const val GEO_TYPE = "type"
        private const val GEO_ID = "id"
    }
}
