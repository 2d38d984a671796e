/*
 * Shows the rating dialog from the RatingDialogData stored in its arguments, using a custom layout
 * for the icon, title and message. Each button first records a date in RatingDialogStorage and
 * notifies the RatingCallback, then acts and dismisses. Positive opens the store listing, negative
 * opens userVoiceUrl, and neutral only dismisses. Both collaborators come from onAttach and stay
 * null unless the host implements RatingCallbackProvider, in which case every storage and callback
 * call is skipped. Once the dialog is visible, onShow styles its buttons and records the shown
 * date; a cancel reports a dismissal.
 */
package com.meltarix.portal.android.rating.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.rating.R
import com.meltarix.portal.android.rating.backend.RatingDialogStorage

import timber.log.Timber

/**
 * Registers itself as the dialog's show listener because the AlertDialog buttons can only be
 * fetched and styled after the dialog is shown.
 */
class RatingDialogFragment : DialogFragment(), DialogInterface.OnShowListener {

    private var ratingCallback: RatingCallback? = null
    private var storage: RatingDialogStorage? = null

    /**
     * 16dp converted to whole pixels; at density 2.0 this is 32px. It is lazy because resources
     * are only usable once the fragment is attached.
     */
    private val marginRight by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        )
            .toInt()
    }

    /**
     * 4dp in pixels, for example 8px at density 2.0.
     */
    private val marginBottom by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            resources.displayMetrics
        )
            .toInt()
    }

    companion object {
        val TAG: String = RatingDialogFragment::class.java.simpleName
    }

    /**
     * ratingCallback and storage are set together and only when the host context is a
     * RatingCallbackProvider.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RatingCallbackProvider) {
            ratingCallback = context.ratingCallback
            storage = RatingDialogStorage(context)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment was not created by RatingDialogBuilder, since then there are no
        // arguments or the key is missing.
        val ratingDialogData = checkNotNull(arguments).getParcelable<RatingDialogData>("KEY_DATA_PARCELABLE")!!
        val dialogView = LayoutInflater.from(context!!).inflate(R.layout.rating_dialog, null)
        setUpDialogText(dialogView, ratingDialogData)
        setUpIcon(dialogView, ratingDialogData)
        // Cancelability is set on the fragment, which DialogFragment applies to the dialog it
        // hosts.
        isCancelable = ratingDialogData.cancelable

        val ratingDialog = MaterialAlertDialogBuilder(context!!, ratingDialogData.theme)
            .setView(dialogView)
            .setCancelable(false)
            .setPositiveButton(ratingDialogData.positiveButtonString) { _, _ ->
                storage?.saveRateNowPressedDate()
                // Storage is written before the callback fires, so the callback can already see
                // the recorded date.
                ratingCallback?.onRatingDialogPositiveButtonClicked()
                // Navigation happens before dismiss() while the fragment is still attached,
                // because startActivity needs an attached fragment.
                openPlayStore()
                dismiss()
            }
            .setNegativeButton(ratingDialogData.negativeButtonString) { _, _ ->
                storage?.saveFeedbackClickedDate()
                ratingCallback?.onRatingDialogNegativeButtonClicked()
                openUserVoice(ratingDialogData)
                dismiss()
            }
            .setNeutralButton(ratingDialogData.neutralButtonString) { _, _ ->
                storage?.saveDismissPressedDate()
                ratingCallback?.onRatingDialogNeutralButtonClicked()
                dismiss()
            }
            .create()

        ratingDialog.setOnShowListener(this)

        return ratingDialog
    }

    override fun onShow(dialog: DialogInterface) {
        // Skipped when the fragment has no context.
        context?.apply {
            (dialog as? AlertDialog)?.apply {
                // getButton returns the created buttons here because the dialog is already
                // showing; the positive and negative buttons share the accent color.
                setUpButton(getButton(DialogInterface.BUTTON_POSITIVE), R.color.accentColor)
                setUpButton(getButton(DialogInterface.BUTTON_NEGATIVE), R.color.accentColor)
                setUpButton(getButton(DialogInterface.BUTTON_NEUTRAL), R.color.neutralButtonTextcolor)
            }
            storage?.setLastDialogShownDate()
            ratingCallback?.onRatingDialogDisplayed()
        }
    }

    /**
     * Fires only when the dialog is cancelled; button clicks call dismiss() instead, so they never
     * reach this callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        ratingCallback?.onRatingDialogDismissed()
    }

    /**
     * Used for all three buttons. It assumes the button's layout params are MarginLayoutParams and
     * sets only the top and right margins, from marginBottom and marginRight.
     */
    private fun setUpButton(positiveButton: Button, @ColorRes textColorId: Int) {
        positiveButton.setTextColor(ContextCompat.getColor(positiveButton.context, textColorId))
        val layoutParams = positiveButton.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, marginBottom, marginRight, 0)
    }

    private fun setUpDialogText(view: View, ratingDialogData: RatingDialogData) {
        (view.findViewById<View>(R.id.ratingDialogTitle) as TextView).text = ratingDialogData.title
        (view.findViewById<View>(R.id.ratingDialogMessage) as TextView).text = ratingDialogData.message
    }

    private fun setUpIcon(view: View, ratingDialogData: RatingDialogData) {
        val icon = view.findViewById<View>(R.id.ratingDialogImageView) as ImageView
        icon.setImageResource(ratingDialogData.iconRes)
    }

    /**
     * There is no ActivityNotFoundException handling here, so the exception propagates if no app
     * can view the URL.
     */
    private fun openUserVoice(ratingDialogData: RatingDialogData) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(ratingDialogData.userVoiceUrl)
        startActivity(intent)
    }

    private fun openPlayStore() {
        val packageName = activity?.packageName
        // The market scheme targets an installed store app directly.
        var uri = Uri.parse("market://details?id=$packageName")
        val playStoreIntent = Intent(Intent.ACTION_VIEW, uri)

        // If no app handles the market URI, the fallback opens the web store page with the same id
        // parameter.
        try {
            startActivity(playStoreIntent)
        } catch (exception: ActivityNotFoundException) {
            Timber.i(exception, "ActivityNotFound")
            uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
