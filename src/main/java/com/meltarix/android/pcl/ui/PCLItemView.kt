/*
 * A ConstraintLayout that shows one message entry with a new-badge, image, title, multi-line
 * content text and up to two buttons. Theme colors are read once in init, the layout is inflated,
 * and then each setPCLMessage call wraps the message in a PCLItemViewModel whose text, colors,
 * visibilities and click handlers setData copies into the child views. Content text is split into
 * lines, and each line is inflated as its own text element, with "- " lines treated as bullets. A
 * layout-change listener on the left button narrows the button max widths whenever both together
 * are wider than the title.
 */
package com.meltarix.android.pcl.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.textview.MaterialTextView
import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.textbadgedrawable.TriangleTextBadgeCreator
import kotlin.LazyThreadSafetyMode

class PCLItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Used only when a message asks for the new badge, to draw the triangular mark bitmap.
     */
    private val textBadgeCreator: TriangleTextBadgeCreator = TriangleTextBadgeCreator(
        context,
        R.string.pcl_list_mark_new,
    )
    private val imageDownloader: PCLItemImageDownloader = PCLItemImageDownloader()

    /**
     * These lookups run on first access, so they must come after the inflate in init; the !!
     * throws if the inflated layout lacks the id.
     */
    private val pclItemMarkNewView: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.pclItemMarkNewView)!!
    }
    private val pclItemDividerView: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.divider)!! }
    private val pclItemContentContainerView: LinearLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.pclItemTextContainer)!!
    }
    private val pclItemTitleTextView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.pclItemTitleTextView)!!
    }
    private val pclItemImageView: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.pclItemImageView)!!
    }
    private val pclItemLeftButton: Button by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<Button>(R.id.pclItemLeftButton)!!
    }
    private val pclItemRightButton: Button by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<Button>(R.id.pclItemRightButton)!!
    }

    /**
     * Resolved once in init from the theme, so later theme changes do not reach an existing view.
     */
    private val backgroundColor: Int
    private val newMarkBackgroundColor: Int
    private val newMarkBackgroundTextColor: Int
    private val separatorColor: Int
    private val buttonTextColor: Int
    private val buttonTextHighlightColor: Int
    private val importantTitleTextColor: Int
    private val titleTextColor: Int

    private val itemNewMarkSize: Int = context.resources.getDimension(R.dimen.pcl_item_list_mark_size).toInt()
    private val itemButtonMargin: Int = context.resources.getDimension(R.dimen.pcl_button_horizontal_margin).toInt()

    private var pclMessage: PCLMessage? = null

    init {
        val defaultBackgroundColor: Int = ContextCompat.getColor(
            context,
            R.color.pcl_list_item_background_color_default
        )
        val defaultNewMarkBackgroundColor: Int = ContextCompat.getColor(
            context,
            R.color.pcl_list_item_new_mark_background_color_default
        )
        val defaultNewMarkTextColor: Int = ContextCompat.getColor(
            context,
            R.color.pcl_list_item_new_mark_text_color_default
        )
        // No attrs are passed, so values come from the context theme only, not from attributes on
        // this view's XML tag.
        val typedArray = context.theme.obtainStyledAttributes(R.styleable.pclListItem)
        backgroundColor = typedArray.getColor(
            R.styleable.pclListItem_pcl_item_background_color,
            defaultBackgroundColor
        )
        newMarkBackgroundColor = typedArray.getColor(
            R.styleable.pclListItem_pcl_item_new_mark_background_color,
            defaultNewMarkBackgroundColor
        )
        newMarkBackgroundTextColor = typedArray.getColor(
            R.styleable.pclListItem_pcl_item_new_mark_text_color,
            defaultNewMarkTextColor
        )
        // A result of 0 here means the attribute is unset, and the check below keys off it.
        separatorColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_separator_color, 0)
        buttonTextColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_button_text_color, 0)
        buttonTextHighlightColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_button_text_highlight_color, 0)
        importantTitleTextColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_important_title_text_color, 0)
        titleTextColor = typedArray.getColor(R.styleable.pclListItem_pcl_item_title_text_color, 0)
        // Must follow every getColor call, because the TypedArray cannot be read after recycling.
        typedArray.recycle()

        // Inflation has to happen before the divider and left button are touched below, or their
        // lazy lookups find nothing and throw.
        inflate(context, R.layout.pcl_item, this)
        setBackgroundColor(backgroundColor)

        if (separatorColor == 0) {
            // INVISIBLE rather than GONE keeps the divider's space, so the rows lay out the same
            // with or without a separator color.
            pclItemDividerView.visibility = INVISIBLE
        } else {
            pclItemDividerView.setBackgroundColor(separatorColor)
        }

        // Runs after each layout pass of the left button, when measured widths are current.
        pclItemLeftButton.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateButtonWidth()
        }
    }

    // Limits the button widths so that both buttons fit within the title width.
    private fun updateButtonWidth() {
        val maxWidth = pclItemTitleTextView.measuredWidth

        val firstButtonWidth = if (pclItemLeftButton.isVisible) {
            pclItemLeftButton.measuredWidth
        } else {
            0
        }

        val secondButtonWidth = if (pclItemRightButton.isVisible) {
            pclItemRightButton.measuredWidth
        } else {
            0
        }

        val widthConsumed = firstButtonWidth + secondButtonWidth
        // With a title width of 600, a left button of 200 and a right button of 500, the total 700
        // exceeds 600 and the half width is 300. The left button is below 300, so the right one is
        // capped at 600 - (200 + margin). If both were 350 and 400, each would be capped at 300.
        // Hidden buttons count as 0.
        if (widthConsumed > maxWidth) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            val halfMaxWidth = maxWidth / 2

            if (firstButtonWidth < halfMaxWidth) {
                constraintSet.constrainMaxWidth(
                    R.id.pclItemRightButton,
                    maxWidth - (firstButtonWidth + itemButtonMargin)
                )
            } else if (secondButtonWidth < halfMaxWidth) {
                constraintSet.constrainMaxWidth(
                    R.id.pclItemLeftButton,
                    maxWidth - (secondButtonWidth + itemButtonMargin)
                )
            } else {
                constraintSet.constrainMaxWidth(
                    R.id.pclItemLeftButton,
                    halfMaxWidth
                )
                constraintSet.constrainMaxWidth(
                    R.id.pclItemRightButton,
                    halfMaxWidth
                )
            }
            // applyTo rewrites this layout's constraints and requests a new layout, which can fire
            // the listener again with the narrowed widths.
            constraintSet.applyTo(this)
        }
    }

    @JvmOverloads
    fun setPCLMessage(
        actionDelegate: PCLActionDelegate,
        pclMessage: PCLMessage,
        pclActionCallback: PCLActionCallback? = PCLActionCallback {
            hide()
        },
    ) {
        // Undoes any earlier hide(), so a reused view becomes visible again.
        visibility = View.VISIBLE
        val pclItemViewModel = PCLItemViewModel(
            actionDelegate = actionDelegate,
            pclMessage = pclMessage,
            pclActionCallback = pclActionCallback,
            buttonTextColor = buttonTextColor,
            buttonTextHighlightColor = buttonTextHighlightColor,
            titleTextColor = titleTextColor,
            importantTitleTextColor = importantTitleTextColor
        )
        setData(pclItemViewModel)

        // When the flag is false, the old background stays; whether the mark shows then depends on
        // newBadgeVisibility set in setData.
        if (pclMessage.isShowNewBadge) {
            val bitmap = textBadgeCreator.createTriangleTextBadgeBitmap(
                itemNewMarkSize,
                newMarkBackgroundColor,
                newMarkBackgroundTextColor
            )
            pclItemMarkNewView.background = BitmapDrawable(context.resources, bitmap)
        }

        if (this.pclMessage != pclMessage) {
            this.pclMessage = pclMessage
        }
    }

    private fun setData(pclItemViewModel: PCLItemViewModel) {
        pclItemMarkNewView.visibility = pclItemViewModel.newBadgeVisibility
        // Image loading is delegated; this view only hands over the target view and the URL.
        imageDownloader.downloadImageUrl(pclItemImageView, pclItemViewModel.imageUrl)

        pclItemTitleTextView.text = pclItemViewModel.titleText

        pclItemContentContainerView.visibility = pclItemViewModel.contentTextVisibility
        // Rebuilds the content rows from scratch on every call, so rows from a previous message
        // never remain.
        populateContentTextContainer(pclItemViewModel.contentText)

        pclItemTitleTextView.setTextColor(pclItemViewModel.titleTextColor)

        // The listeners capture this call's view model and are replaced on the next call.
        pclItemLeftButton.setOnClickListener { pclItemViewModel.onLeftButtonClicked() }
        pclItemLeftButton.text = pclItemViewModel.leftButtonText
        pclItemLeftButton.setTextColor(pclItemViewModel.leftButtonTextColor)
        pclItemLeftButton.visibility = pclItemViewModel.leftButtonVisibility

        pclItemRightButton.setOnClickListener { pclItemViewModel.onRightButtonClicked() }
        pclItemRightButton.text = pclItemViewModel.rightButtonText
        pclItemRightButton.setTextColor(pclItemViewModel.rightButtonTextColor)
        pclItemRightButton.visibility = pclItemViewModel.rightButtonVisibility
    }

    /**
     * Null text gives an empty line list, leaving the container empty. For "Intro\n- a\n- " the
     * rows are "Intro" and the bullet "a"; the bare "- " trims to "-", which is shorter than 3, so
     * it is skipped.
     */
    private fun populateContentTextContainer(pclMessageContentText: String?) {
        val container = pclItemContentContainerView
        container.removeAllViews()
        val lines = pclMessageContentText
            ?.split("\n")
            ?.map { it.trimIndent() }
            ?: emptyList()
        val lastIndex = lines.lastIndex

        lines.forEachIndexed { i, line ->
            val startItemToken = line.trimStart().startsWith("- ")

            // Bullet lines without any text are skipped.
            if (startItemToken && line.trim().length < 3) {
                return@forEachIndexed
            }

            LayoutInflater
                .from(context)
                .inflate(R.layout.pcl_text_element, container, true)
            // inflate with attachToRoot true appends the element, so the newest one is the last
            // child.
            getElement(container, container.childCount - 1)
                .updateLayoutParams(i, lastIndex)
                .apply {
                    val text = line.trim()
                    if (startItemToken) {
                        // Drops the leading "- " marker; bullet rows keep the element layout's
                        // compound drawables.
                        setText(text.substring(2))
                    } else {
                        setText(text)
                        // Plain lines have their compound drawables removed, so only bullet rows
                        // show them.
                        setCompoundDrawables(null, null, null, null)
                    }
                }
        }
    }

    private fun getElement(container: ViewGroup, index: Int): MaterialTextView {
        // The cast throws if the root of the element layout is not a MaterialTextView.
        return container.getChildAt(index) as MaterialTextView
    }

    private fun MaterialTextView.updateLayoutParams(
        index: Int,
        lastIndex: Int
    ) = apply {
        val layoutParams = layoutParams as MarginLayoutParams
        // The first row loses its top margin and the last row loses its bottom margin; with three
        // lines, index 0 keeps only its bottom margin and index 2 keeps only its top margin.
        val marginTop = if (index == 0) 0 else layoutParams.topMargin
        val marginBottom = if (index == lastIndex) 0 else layoutParams.bottomMargin
        layoutParams.setMargins(
            layoutParams.leftMargin,
            marginTop,
            layoutParams.rightMargin,
            marginBottom
        )
        // Assigning layoutParams back makes the view pick up the changed margins.
        this.layoutParams = layoutParams
    }

    fun hide() {
        // GONE removes the row from layout entirely; the default callback in setPCLMessage calls
        // this.
        visibility = View.GONE
    }
}
