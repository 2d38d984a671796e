/*
 * Base for the detail rows of the media viewer: each subclass inflates the same row layout (title,
 * subtitle, tinted icon, optional button), attaches it to the given parent and fills it from its
 * own data type in update. Construction inflates and adds the row hidden; a subclass's update then
 * calls setData and setVisible to show or hide it.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.aspect

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Base model for different meta data detail types.
 */
abstract class AspectViewHolder<T : Any?>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickListener: View.OnClickListener? = null

) {
    /**
     * Declared before the init block, so it is already set when inflateView uses it for the icon
     * tint.
     */
    val resources: Resources = parent.resources
    val view: View
    /**
     * Assigned inside inflateView during construction; reading them earlier would throw.
     */
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var icIcon: ImageView
    lateinit var tvButton: TextView

    private fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.cloud_media_detail_aspect, parent, false)
        this.tvTitle = view.requireViewById(R.id.title)
        this.tvSubtitle = view.requireViewById(R.id.subtitle)
        this.icIcon = view.requireViewById(R.id.icon)
        icIcon.setColorFilter(resources.getColor(R.color.cloud_media_details_icon_color))
        this.tvButton = view.requireViewById(R.id.button)
        // Without a listener the button is inert even when shown.
        clickListener?.let { tvButton.setOnClickListener(it) }
        return view
    }

    protected fun setData(title: String, subtitle: String? = null, icon: Int, buttonText: String? = null) {
        tvTitle.text = title
        tvSubtitle.text = subtitle
        icIcon.setImageResource(icon)
        // A null buttonText hides the button; any string, even an empty one, shows it.
        if (buttonText == null) {
            tvButton.visibility = View.GONE
        } else {
            tvButton.text = buttonText
            tvButton.visibility = View.VISIBLE
        }
    }

    protected fun setVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden row takes no space in the parent.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    abstract fun update(data: T)

    /**
     * inflate is called with attachToRoot false, so the row is added here explicitly; view must be
     * assigned before setVisible touches it.
     */
    init {
        view = inflateView(inflater, parent)
        parent.addView(view)
        setVisible(false)
    }
}
