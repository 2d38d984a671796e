/*
 * Shows at most one snackbar at a time for each instance. Each show call builds a snackbar from a
 * SnackbarModel, dismisses the earlier one and keeps the new one in snackbar so that dismiss can
 * close it later.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

class CloudSnackbar(
    val context: Context
) {
    var snackbar: Snackbar? = null

    fun show(view: View, textInt: Int) = show(
        SnackbarModel.Builder()
            .view(view)
            .text(textInt)
            .build()
    )

    fun show(view: View, textStr: String) = show(
        SnackbarModel.Builder()
            .view(view)
            .text(textStr)
            .build()
    )

    fun show(snackbarModel: SnackbarModel) {
        // A model without a view fails here with IllegalArgumentException, before the current
        // snackbar is dismissed.
        val view = requireNotNull(snackbarModel.view)
        val snackbar = ColoredSnackbar.make(
            containerView = view,
            string = snackbarModel.getText(context.resources),
            duration = snackbarModel.duration
        )
        dismiss()
        this.snackbar = snackbar
        // The action is added only when the model supplies a click listener.
        snackbarModel.getActionOnClickListener(snackbar.context)?.let { actionOnClickListener ->
            snackbar.setAction(snackbarModel.getActionLabel(snackbar.context.resources), actionOnClickListener)
        }
        snackbar.show()
    }

    fun dismiss() {
        snackbar?.dismiss()
    }
}
