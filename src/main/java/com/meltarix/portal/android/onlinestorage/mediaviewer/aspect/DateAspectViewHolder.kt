/*
 * Shows a picture's timestamp, taken as epoch milliseconds, as a row with the long-style locale
 * date as title and the weekday name plus short time as subtitle.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.aspect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.module.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * View holder describing date information for a picture.
 */
internal class DateAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    AspectViewHolder<Long>(inflater, parent) {
    override fun update(data: Long) {
        // Zero or negative means no known date, so the row stays hidden.
        if (data > 0) {
            setVisible(true)
            val date = Date(data)
            // Formatters are built on every call from the device's current default locale, so the
            // output follows locale changes.
            val df = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            val dayOfWeekFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            val dateText = df.format(date)
            val subHeadText = dayOfWeekFormat.format(date) + " " + timeFormat.format(date)
            setData(dateText, subHeadText, R.drawable.cloud_ic_event)
        } else {
            setVisible(false)
        }
    }
}
