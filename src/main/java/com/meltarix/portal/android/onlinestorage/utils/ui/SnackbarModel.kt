package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * What [CloudSnackbar] shows: the view it attaches to, its text, and an optional action. A
 * persistent snackbar stays until dismissed. An action without its own label is labelled "OK".
 */
class SnackbarModel private constructor(
    val view: View?,
    @StringRes private val textRes: Int,
    private val textString: String?,
    @StringRes private val actionLabelRes: Int,
    private val actionLabelString: String?,
    private val onClickListener: View.OnClickListener?,
    persistent: Boolean
) {
    val duration: Int = if (persistent) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG

    fun getText(resources: Resources): String =
        textString ?: if (textRes != 0) resources.getString(textRes) else ""

    fun getActionLabel(resources: Resources): String =
        actionLabelString ?: resources.getString(if (actionLabelRes != 0) actionLabelRes else R.string.cloud_snackbar_action_ok)

    @Suppress("UNUSED_PARAMETER")
    fun getActionOnClickListener(context: Context): View.OnClickListener? = onClickListener

    class Builder {
        private var view: View? = null
        private var textRes = 0
        private var textString: String? = null
        private var actionLabelRes = 0
        private var actionLabelString: String? = null
        private var onClickListener: View.OnClickListener? = null
        private var persistent = false

        fun view(view: View?) = apply { this.view = view }

        fun text(@StringRes text: Int) = apply { textRes = text }

        fun text(text: String?) = apply { textString = text }

        fun actionLabel(@StringRes label: Int) = apply { actionLabelRes = label }

        fun actionLabel(label: String?) = apply { actionLabelString = label }

        fun onClickListener(listener: View.OnClickListener?) = apply { onClickListener = listener }

        fun persistent(persistent: Boolean) = apply { this.persistent = persistent }

        fun build() = SnackbarModel(view, textRes, textString, actionLabelRes, actionLabelString, onClickListener, persistent)
    }
}
