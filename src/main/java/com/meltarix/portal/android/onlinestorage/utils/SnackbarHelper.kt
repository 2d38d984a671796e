/*
 * Builds a colored snackbar on the given view and shows it. When a click action is supplied, it
 * stays up until dismissed and gets an action button; without one it uses the long timeout. The
 * intent overload turns its intent into a click listener that starts an activity, then hands off
 * to the private helper, which also picks the action label.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.looksmigration.ColoredSnackbar

/**
 * The context is used only by the intent overload, to start the activity when the action is
 * tapped.
 */
class SnackbarHelper(val context: Context) {

    fun displaySnackbar(
            fragmentRoot: View,
            text: String,
            onClickListener: View.OnClickListener?
    ) {
        // An indefinite snackbar with no action would have no button to close it, so persistence
        // is tied to having a listener.
        val snackbar = ColoredSnackbar.make(
                fragmentRoot,
                text, if (onClickListener !== null)
            Snackbar.LENGTH_INDEFINITE
        else
            Snackbar.LENGTH_LONG
        )

        if (onClickListener !== null) {
            snackbar.setAction(android.R.string.ok, onClickListener)
        }
        snackbar.show()
    }

    fun displaySnackbar(
            fragmentRoot: View,
            @StringRes text: Int,
            onClickListener: View.OnClickListener?
    ) {
        val snackbar = ColoredSnackbar.make(
                fragmentRoot,
                text, if (onClickListener !== null)
            Snackbar.LENGTH_INDEFINITE
        else
            Snackbar.LENGTH_LONG)

        if (onClickListener !== null) {
            snackbar.setAction(android.R.string.ok, onClickListener)
        }
        snackbar.show()
    }

    @JvmOverloads
    fun displaySnackbar(
            fragmentRoot: View,
            @StringRes text: Int,
            intent: Intent? = null,
            @StringRes actionLabel: Int? = null
    ) {

        // isPersistent is true exactly when an intent exists, so a snackbar with an action always
        // waits for the user.
        displaySnackbarWithAction(fragmentRoot,
                text,
                intent !== null,
                actionLabel,
                if (intent !== null)
                    View.OnClickListener {
                        // If no activity can handle the intent, the tap logs a warning instead of
                        // crashing the app.
                        try {
                            context.startActivity(intent)
                        } catch (exception: ActivityNotFoundException) {
                            Timber.w(exception, "Intent in notification not found")
                        }
                    } else null)
    }

    private fun displaySnackbarWithAction(
            fragmentRoot: View,
            @StringRes text: Int,
            isPersistent: Boolean,
            @StringRes actionLabel: Int?,
            onClickListener: View.OnClickListener?
    ) {

        val snackbar = ColoredSnackbar.make(fragmentRoot,
                text,
                if (isPersistent)
                    Snackbar.LENGTH_INDEFINITE
                else
                    Snackbar.LENGTH_LONG,
                5)
        if (onClickListener !== null) {

            // A null label gives the action the default OK text.
            snackbar.setAction(if (actionLabel !== null) snackbar.context.getString(actionLabel) else snackbar.context.getString(android.R.string.ok),
                    onClickListener)
        }
        snackbar.show()
    }
}
