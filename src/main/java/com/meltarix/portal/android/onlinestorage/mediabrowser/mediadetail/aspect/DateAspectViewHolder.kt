package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltarix.portal.android.onlinestorage.mediaviewer.aspect.AspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * When the photo was taken: the date, and the weekday with the time. Hidden for an unknown time.
 */
class DateAspectViewHolder(inflater: LayoutInflater, parent: ViewGroup) : AspectViewHolder<Long>(inflater, parent) {

    override fun update(data: Long) {
        if (data <= 0) {
            setVisible(false)
            return
        }
        val date = Date(data)
        val dateText = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date)
        val subtitle = SimpleDateFormat("EEEE", Locale.getDefault()).format(date) + " " +
            DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date)
        setData(dateText, subtitle, R.drawable.cloud_ic_event)
        setVisible(true)
    }
}
