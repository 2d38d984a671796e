package com.meltarix.portal.android.optin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.appcompat.app.AlertDialog
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.meltarix.portal.android.optin.OptInType.DIALOG

/**
 * A [DialogFragment] host the opt-in dialog.
 */
@VisibleForTesting
@Suppress("TooManyFunctions")
open class OptInDialogFragment : DialogFragment(), DialogInterface.OnShowListener {

    /**
     * Stays null unless the host context implements OptInCallbackProvider, so every callback call
     * is null-safe.
     */
    private var optInCallback: OptInCallback? = null
    private var optInCheckBox: CheckBox? = null

    /**
     * Called once when the fragment is attached to a context.
     *
     * This fragment saves the given [OptInCallback] from the context,
     * if the context implements [OptInCallbackProvider].
     *
     * @param context the context the fragment is attached to.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OptInCallbackProvider) {
            optInCallback = context.optInCallback
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment only works with arguments carrying an OptInData under this key. Missing
        // arguments or a missing entry fail here.
        val args = checkNotNull(arguments)
        val optInData = args.getParcelable<Parcelable>("KEY_OPT_IN_DATA_PARCELABLE") as OptInData
        val context = context!!

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val dialog = inflater!!.inflate(R.layout.popup_dialog, null)

        setUpDialogTexts(dialog, optInData)
        setUpIcon(dialog, optInData)

        optInCheckBox = dialog.findViewById<View>(R.id.optInCheckBox) as CheckBox
        setUpCheckBox(optInCheckBox!!, optInData)

        // Cancelability comes from the data and is set on the fragment. A cancel reaches onCancel,
        // which reports a dismissal.
        isCancelable = optInData.cancelable

        return AlertDialog.Builder(context)
                .setView(dialog)
                .setCancelable(false)
                .setPositiveButton(optInData.getPositiveButtonText(resources)) { _, _ ->
                    optInCallback?.onOptInPositiveButtonClicked(dialogType = DIALOG)
                    // The callback runs before dismiss, while the fragment is still attached.
                    dismiss()
                }
                .setNegativeButton(optInData.getNegativeButtonText(resources)) { _, _ ->
                    val isChecked = optInCheckBox?.isChecked ?: false
                    // The negative callback carries the box state; with no box the state falls
                    // back to false.
                    optInCallback?.onOptInNegativeButtonClicked(isChecked = isChecked, dialogType = DIALOG)
                    dismiss()
                }
                .create().apply {
                    // Drops the window title area; the title is shown by the inflated layout
                    // instead.
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // Button styling waits for onShow, because the AlertDialog buttons are only
                    // available once the dialog is shown.
                    setOnShowListener(this@OptInDialogFragment)
                }
    }

    /**
     * Called if the dialog has been shown.
     * The call back is used to control the optIn callback and set up the positive and negative button.
     */
    override fun onShow(dialog: DialogInterface) {

        if (dialog is AlertDialog) {

            // positive button
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            setUpPositiveButton(positiveButton)

            // negative button
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            setUpNegativeButton(negativeButton)
        }

        // Informs about user interaction
        optInCallback?.onOptInDisplayed(dialogType = DIALOG)
    }

    /**
     * Sets up the positive button with its text appearance, elevation, background and padding.
     */
    private fun setUpPositiveButton(positiveButton: Button) {

        TextViewCompat.setTextAppearance(positiveButton, R.style.OptInButtonPositive)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Converts 2dp to pixels, truncated to whole pixels. At density 2.0 this gives an
            // elevation of 4px.
            positiveButton.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, resources.displayMetrics).toInt().toFloat()
        }
        positiveButton.background = ContextCompat.getDrawable(positiveButton.context, R.drawable.button_positive)
        val pos = resources.getDimensionPixelSize(R.dimen.opt_in_dialog_margin)
        positiveButton.setPadding(pos, pos, pos, pos)
    }

    /**
     * Sets up the negative button with its text color and margin.
     */
    private fun setUpNegativeButton(negativeButton: Button) {

        negativeButton.setTextColor(ContextCompat.getColor(context!!, R.color.accentColor))

        // At density 3.0 this gives 48px horizontally and 12px vertically. Only the top and right
        // margins are set; left and bottom stay 0.
        val horizontalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val verticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        // Assumes the button sits in a parent whose layout params support margins.
        val positiveButtonLayoutParams = negativeButton.layoutParams as ViewGroup.MarginLayoutParams
        positiveButtonLayoutParams.setMargins(0, verticalMargin, horizontalMargin, 0)
    }

    /**
     * Called when the dialog was cancelled
     * and informs the callback about this.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Only a real cancel gets here, such as back or an outside tap. The button handlers close
        // the dialog with dismiss(), which does not report a dismissal.
        optInCallback?.onOptInDismissed(dialogType = DIALOG)
    }

    /**
     * Setups the title, message and clickable link text in the dialog.
     *
     * @param dialog the dialog view.
     * @param optInData the opt-in data for the dialog.
     */
    private fun setUpDialogTexts(dialog: View, optInData: OptInData) {

        //set title
        val title = dialog.findViewById<View>(R.id.optInTitleTextView) as TextView
        title.text = optInData.getTitleText(resources)

        // message
        val message = dialog.findViewById<View>(R.id.optInTextTextView) as TextView
        message.text = optInData.getMessageText(resources)

        // link to url
        val link = dialog.findViewById<View>(R.id.optInLinkTextView) as TextView
        link.text = optInData.getLinkSpannedText(resources)
        // Without LinkMovementMethod the anchor in the spanned text would not react to taps.
        link.movementMethod = LinkMovementMethod.getInstance()
        link.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {

                optInCallback?.onOptInPrivacyLinkClicked(dialogType = DIALOG)
            }
        })
    }

    /**
     * Setups the icon in the dialog.
     *
     * @param dialog the dialog view.
     * @param optInData the opt-in data for the dialog.
     */
    private fun setUpIcon(dialog: View, optInData: OptInData) {

        val icon = dialog.findViewById<View>(R.id.optInIconImageView) as ImageView
        icon.setImageResource(optInData.iconRes)
    }

    /**
     * Setups the opt-in check box.
     *
     * @param optInCheckBox the check box view.
     * @param optInData the opt-in data for the dialog and the check box.
     */
    private fun setUpCheckBox(optInCheckBox: CheckBox, optInData: OptInData) {

        optInCheckBox.text = optInData.getCheckBoxText(resources)
        // Sets the initial state before the listener is attached, so the preset value is not
        // reported as a user click.
        optInCheckBox.isChecked = optInData.checkBoxChecked
        optInCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // Reports the box's current state, which matches the isChecked argument.
                optInCallback?.onOptInCheckBoxClicked(isChecked = optInCheckBox.isChecked)
            }
        })
    }
}
