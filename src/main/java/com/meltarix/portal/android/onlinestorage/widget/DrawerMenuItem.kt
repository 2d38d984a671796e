package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * An entry of the navigation drawer: an icon and a label, taken from `android:src` and
 * `android:text` in the layout. The entry of the screen shown is marked selected.
 */
class DrawerMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context)
    private val label = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        minimumHeight = dp(48)
        setPadding(dp(16), 0, dp(16), 0)
        val outValue = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            setBackgroundResource(outValue.resourceId)
        }
        // obtainStyledAttributes needs the attributes in ascending order: src before text.
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        try {
            icon.setImageDrawable(attributes.getDrawable(0))
            label.text = attributes.getText(1)
        } finally {
            attributes.recycle()
        }
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(icon, LayoutParams(dp(24), dp(24)).apply { marginEnd = dp(32) })
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setLabelText(@StringRes labelText: Int) {
        label.setText(labelText)
    }

    fun setText(text: String) {
        label.text = text
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        icon.isSelected = selected
        label.isSelected = selected
    }

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()
}
