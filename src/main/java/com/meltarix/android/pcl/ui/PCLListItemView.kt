/*
 * List row that inflates its layout through data binding and passes itself as the binding
 * component, so the layout's adapters get its image downloader. Its background and separator
 * colours come from theme attributes, with resource defaults as fallbacks. setPCLMessage binds a
 * new view model for each message, draws the triangle "new" badge when the message asks for it,
 * and reports the message as shown. hideViewFromRecyclerView collapses the row to zero height. The
 * next setPCLMessage restores a full-width, wrap-content size.
 */
package com.meltarix.android.pcl.ui

import android.content.Context
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import android.graphics.drawable.BitmapDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.android.pcl.BR
import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.databinding.PclListItemBinding
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.textbadgedrawable.TriangleTextBadgeCreator

/**
 * The UI element that shows a PCLMessage. It extends {@link ConstraintLayout} and is meant to be shown in the
 * RecyclerView.
 *
 *
 * This is a simple view.
 *
 *  @see PCLMessage
 */
class PCLListItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindingComponent {

    /**
     * Badge creator set up with the "new" mark string; it is used only for messages whose
     * isShowNewBadge is true.
     */
    private val textBadgeCreator = TriangleTextBadgeCreator(context,
            R.string.pcl_list_mark_new)
    private val imageDownloader = PCLListItemImageDownloader()
    private val itemNewMarkSize = context.resources.getDimension(R.dimen.pcl_item_list_mark_size).toInt()
    private val backgroundDefaultColor = ContextCompat.getColor(context, R.color.pcl_list_item_background_color_default)
    /**
     * Reads the theme attribute; when the theme does not define it, the colour from the resource
     * default is used.
     */
    private val backgroundColor = context.theme.obtainStyledAttributes(intArrayOf(R.attr.pcl_item_background_color)).getColor(0, backgroundDefaultColor)
    private val newMarkBackgroundDefaultColor = ContextCompat.getColor(context, R.color.pcl_list_item_new_mark_background_color_default)
    private val newMarkBackgroundColor = context.theme.obtainStyledAttributes(intArrayOf(R.attr.pcl_item_new_mark_background_color)).getColor(0, newMarkBackgroundDefaultColor)
    private val newMarkBackgroundDefaultTextColor = ContextCompat.getColor(context, R.color.pcl_list_item_new_mark_text_color_default)
    private val newMarkBackgroundTextColor = context.theme.obtainStyledAttributes(intArrayOf(R.attr.pcl_item_new_mark_text_color)).getColor(0, newMarkBackgroundDefaultTextColor)
    /**
     * Falls back to 0 when the theme lacks the attribute, and init treats 0 as "no separator".
     */
    private val separatorColor = context.theme.obtainStyledAttributes(intArrayOf(R.attr.pcl_item_separator_color)).getColor(0, 0)
    private val inflater: LayoutInflater
    /**
     * Looked up lazily, so the first access happens after init has inflated and attached the
     * layout; the !! makes a missing id fail on that first access.
     */
    private val pclItemMarkNewView: View by lazy {
        findViewById<View>(R.id.pclItemMarkNewView)!!
    }
    private val pclItemDividerView: View by lazy {
        findViewById<View>(R.id.divider)!!
    }

    private val binding: PclListItemBinding

    /**
     * Used by the binding because init passes this view as the DataBindingComponent.
     */
    override fun getPCLListItemImageDownloader(): PCLListItemImageDownloader {
        return imageDownloader
    }

    /**
     * This component supplies no teaser downloaders; the Nothing? return type means the result is
     * always null.
     */
    override fun getPCLBigTeaserImageDownloader(): Nothing? = null

    override fun getPCLSmallTeaserImageDownloader(): Nothing? = null

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated layout becomes a child of this view, and the
        // final argument makes this view the binding component.
        binding = DataBindingUtil.inflate(inflater, R.layout.pcl_list_item, this, true, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(backgroundColor)

        // Example: a theme without pcl_item_separator_color yields 0, so the divider is set
        // INVISIBLE and still keeps its space in the layout.
        if (separatorColor == 0) {
            pclItemDividerView.visibility = View.INVISIBLE
        } else {
            pclItemDividerView.setBackgroundColor(separatorColor)
        }
    }

    /**
     * Only the height is set to 0; the view stays in the adapter and the width is kept, so the row
     * is hidden without being removed.
     */
    fun hideViewFromRecyclerView() {
        layoutParams = layoutParams.apply { height = 0 }
    }

    /**
     * Bind PCLMessage to the layout properties.
     *
     * @param actionDelegate - the callbacks for click handling.
     * @param pclMessage     - the PCL message.
     */
    fun setPCLMessage(actionDelegate: PCLActionDelegate, pclMessage: PCLMessage,
                      pclActionCallback: PCLActionCallback? = null) {
        // Replaces the layout params so that a recycled row collapsed by hideViewFromRecyclerView
        // gets its wrap-content height back.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val model = PCLListItemViewModel(actionDelegate, pclMessage, pclActionCallback)
        binding.setVariable(BR.data, model)

        // A new badge bitmap of itemNewMarkSize pixels is drawn on each bind, using the themed
        // badge colours.
        if (pclMessage.isShowNewBadge) {
            val newMarkBadgeBitmap = textBadgeCreator
                    .createTriangleTextBadgeBitmap(itemNewMarkSize, newMarkBackgroundColor, newMarkBackgroundTextColor)
            pclItemMarkNewView.background = BitmapDrawable(context.resources, newMarkBadgeBitmap)
        }
        // Runs on every bind, so a row that is rebound reports the same message again.
        actionDelegate.setShown(pclMessage)
    }
}
