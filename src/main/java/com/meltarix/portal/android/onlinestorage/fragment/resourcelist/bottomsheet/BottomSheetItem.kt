package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An entry of a bottom sheet: a caption with an icon at its end. The selected entry shows its
 * caption in bold and its icon (the sort dialog turns the icon to show the direction).
 */
class BottomSheetItem(context: Context) : LinearLayout(context) {

    private val caption = TextView(context)
    private val icon = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        minimumHeight = dp(48)
        val outValue = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            setBackgroundResource(outValue.resourceId)
        }
        caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        addView(caption, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(icon, LayoutParams(dp(24), dp(24)))
    }

    fun setCaption(text: String) {
        caption.text = text
    }

    fun setDrawable(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
    }

    fun setIconVisible(visible: Boolean) {
        icon.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setIconRotation(rotation: Float) {
        icon.rotation = rotation
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        caption.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()
}
