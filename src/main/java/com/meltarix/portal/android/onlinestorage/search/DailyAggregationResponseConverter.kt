/*
 * Turns a daily aggregation response into a map from day to count. Only the "createdate" namespace
 * is read; its day strings are parsed as GMT dates into a map sorted newest first. A null response
 * or a missing namespace gives an empty map.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DailyAggregationResponseConverter {

    @Throws(ParseException::class)
    fun convertResponseToDailyAggregation(responseDailyAggregation: ResponseDailyAggregation?): Map<Date, Int> {
        // Reverse order keeps the map sorted newest first. The empty map is returned as is for
        // null or missing input.
        val counts = sortedMapOf<Date, Int>(Collections.reverseOrder())
        if (responseDailyAggregation == null) return counts
        if (createdDates(responseDailyAggregation).isEmpty()) return counts
        val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Parsing in GMT keeps each day string at midnight GMT, whatever the device's time zone.
        // Otherwise the same key would map to a different instant on each device.
        formatDate.timeZone = TimeZone.getTimeZone("GMT")
        for ((key, value) in createdDates(responseDailyAggregation)) {
            // A key that does not match yyyy-MM-dd makes parse throw ParseException, which is
            // declared above. Two keys that parse to the same date keep the later count.
            counts[formatDate.parse(key)!!] = value.count
        }
        return counts
    }

    private fun createdDates(
        responseDailyAggregation: ResponseDailyAggregation,
    ): Map<String, ResponseCount> =
        if (responseDailyAggregation.namespacesToProperties.containsKey("createdate"))
            responseDailyAggregation.namespacesToProperties.getValue("createdate")
        else emptyMap()
}
