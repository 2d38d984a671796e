/*
 * Shows an opt-in prompt as a bottom sheet dialog. Its texts, icon, buttons and cancelability all
 * come from an OptInData parcelable stored in the fragment arguments under
 * "KEY_OPT_IN_DATA_PARCELABLE". onAttach takes the callback from the host context when that
 * context is an OptInCallbackProvider. setupDialog then inflates the layout, fills each view and
 * wires listeners that report display, button clicks, link taps and cancellation to that callback
 * with OptInType.BOTTOM_SHEET. Because setupDialog reads the arguments, the fragment must be
 * created with them already set, as OptInBuilder does.
 */
package com.meltarix.portal.android.optin

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Parcelable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

/**
 * Fragment to display the BottomSheet
 */
class OptInBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays null when the host context is not an OptInCallbackProvider. Every event call uses ?.
     * so the sheet still works in that case, just without reporting anything.
     */
    private var optInCallback: OptInCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OptInCallbackProvider) {
            optInCallback = context.optInCallback
        }
    }

    /**
     * The content is built here, directly on the dialog, before it is shown. The later setup steps
     * rely on setContentView running first, since findViewById on the dialog only finds views once
     * the content is set.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.bottom_sheet, null)
        dialog.setContentView(contentView)

        // checkNotNull throws IllegalStateException if the fragment has no arguments. The cast
        // throws if the stored parcelable is not an OptInData.
        val optInData = checkNotNull(arguments).getParcelable<Parcelable>("KEY_OPT_IN_DATA_PARCELABLE") as OptInData

        setUpDialogTexts(dialog, optInData)
        setUpIcon(dialog, optInData)
        setUpButtons(dialog, optInData)
        setUpDialog(dialog, optInData)

        makesSureItIsExpanded(contentView)
    }

    private fun setUpDialogTexts(dialog: Dialog, optInData: OptInData) {
        val titleTextView = dialog.findViewById<View>(R.id.optInTitleTextView) as TextView
        titleTextView.text = optInData.getTitleText(resources)

        val optInTextTextView = dialog.findViewById<View>(R.id.optInTextTextView) as TextView
        optInTextTextView.text = optInData.getMessageText(resources)

        val optInLinkTextView = dialog.findViewById<View>(R.id.optInLinkTextView) as TextView
        optInLinkTextView.text = optInData.getLinkSpannedText(resources)
        // LinkMovementMethod makes the spans in the text respond to taps. The click listener
        // separately reports the tap to the callback.
        optInLinkTextView.movementMethod = LinkMovementMethod.getInstance()
        optInLinkTextView.setOnClickListener {
            optInCallback?.onOptInPrivacyLinkClicked(OptInType.BOTTOM_SHEET)
        }
    }

    private fun setUpIcon(dialog: Dialog, optInData: OptInData) {
        (dialog.findViewById<View>(R.id.optInIconImageView) as ImageView)
                .setImageResource(optInData.iconRes)
    }

    private fun setUpButtons(dialog: Dialog, optInData: OptInData) {
        val optInPositiveButton = dialog.findViewById<View>(R.id.optInPositiveButton) as Button
        optInPositiveButton.text = optInData.getPositiveButtonText(resources)
        optInPositiveButton.setOnClickListener {
            optInCallback?.onOptInPositiveButtonClicked(OptInType.BOTTOM_SHEET)
            // Dismissing by button does not go through onCancel, so onOptInDismissed is not
            // reported for button clicks.
            dismiss()
        }

        val optInNegativeButton = dialog.findViewById<View>(R.id.optInNegativeButton) as Button
        optInNegativeButton.text = optInData.getNegativeButtonText(resources)
        optInNegativeButton.setOnClickListener {
            optInCallback?.onOptInNegativeButtonClicked(false, OptInType.BOTTOM_SHEET)
            dismiss()
        }
    }

    private fun setUpDialog(dialog: Dialog, optInData: OptInData) {
        // Set on the fragment rather than the dialog. When it is false, back press and outside
        // touch cannot cancel the sheet, and it closes only through the two buttons.
        isCancelable = optInData.cancelable
        dialog.setOnShowListener {
            optInCallback?.onOptInDisplayed(OptInType.BOTTOM_SHEET)
        }
    }

    /**
     * Reached only by cancellation, not by the dismiss() calls in the button listeners, so
     * onOptInDismissed means the user backed out without choosing.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        optInCallback?.onOptInDismissed(OptInType.BOTTOM_SHEET)
    }

    private fun makesSureItIsExpanded(contentView: View) {
        // The inflated view's parent is the sheet container inside a CoordinatorLayout. These
        // casts throw if the dialog's layout is different.
        val parent = contentView.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            // Expand the sheet once its content has been laid out
            contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the expansion run on the first layout pass
                    // only, not on every later relayout.
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            })
        }
    }
}
