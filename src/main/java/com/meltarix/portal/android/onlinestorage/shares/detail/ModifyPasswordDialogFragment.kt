/*
 * Shows a dialog for setting, changing or removing a share's pin and reports the user's choice to
 * the hosting activity through Callback. newInstance stores a PinDialogState in the arguments, and
 * onCreateDialog reads it back and binds the views. setUpDialog then uses that state to choose the
 * title, the remove button, the pin-required notice and the hint. Apply, from the button or the
 * keyboard's Done action, passes the typed text to onNewPin, and remove calls onRemovePin. Apply
 * does not close the dialog, so setError can show a message under the field, and a dismissal calls
 * onPinDialogDismissed.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.onlinestorage.module.R

class ModifyPasswordDialogFragment : DialogFragment() {

    /**
     * These views are bound in onCreateDialog, so calling setError before then throws because
     * etPinContainer is not yet initialised.
     */
    private lateinit var etPinContainer: TextInputLayout
    private lateinit var etPin: EditText
    private lateinit var btnRemovePin: Button
    private lateinit var tvDialogTitle: TextView
    private lateinit var tvPinRequired: TextView
    /**
     * Read from the arguments in onCreateDialog and then read again by setUpDialog.
     */
    private lateinit var dialogState: PinDialogState

    /**
     * The host activity must implement Callback; if it does not, or the fragment is detached, the
     * cast throws.
     */
    private fun callback(): Callback {
        return activity as Callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The inflater is cloned into the fragment's context, so the layout inflates with that
        // context's theme.
        val inflater = LayoutInflater
            .from(requireActivity())
            .cloneInContext(requireContext())
        val view = inflater.inflate(R.layout.cloud_dialog_modify_share_pin, null)
        // This only succeeds when the fragment was built by newInstance; without the
        // "dialog_state" argument the !! throws.
        dialogState = arguments?.getParcelable<PinDialogState>("dialog_state")!!
        etPin = view.findViewById(R.id.et_pin)!!
        etPinContainer = view.findViewById(R.id.edittext_pin_password_container)!!
        view.findViewById<View>(R.id.btn_pin_close)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_pin_apply)!!.setOnClickListener { onApplyClicked() }
        btnRemovePin = view.findViewById(R.id.btn_pin_remove)!!
        tvDialogTitle = view.findViewById(R.id.tv_pin_dialog_title)!!
        tvPinRequired = view.findViewById(R.id.tv_pin_required)!!
        // This must come after every view above is bound, because setUpDialog touches the lateinit
        // views.
        setUpDialog()
        val dialog = MaterialAlertDialogBuilder(requireActivity())
            .setView(view)
            .setBackground(
                AppCompatResources.getDrawable(
                    ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize),
                    R.drawable.cloud_backup_dialog_background
                )
            )
        // This runs after etPin is bound, so the Done action also works before the dialog is
        // created.
        setupEditorActionListener()
        return dialog.create()
    }

    private fun setUpDialog() {
        // Shadowing the property allows smart casts to the subtypes.
        when (val dialogState = dialogState) {
            is PinDialogState.ReadableShare -> {
                tvPinRequired.visibility = View.GONE
                if (dialogState.hasPin) {
                    btnRemovePin.setOnClickListener { onRemoveClicked() }
                } else {
                    btnRemovePin.visibility = View.GONE
                }
                val dialogTitle = if (dialogState.hasPin) {
                    R.string.cloud_share_pin_dialog_title_edit
                } else {
                    R.string.cloud_share_pin_dialog_title_new
                }
                tvDialogTitle.setText(dialogTitle)
            }
            is PinDialogState.WritableShare -> {
                btnRemovePin.visibility = View.GONE
                tvPinRequired.visibility = View.VISIBLE
                val dialogTitle = if (dialogState.hasPin) {
                    R.string.cloud_share_pin_dialog_title_edit
                } else {
                    R.string.cloud_share_pin_dialog_title_pin_required
                }
                tvDialogTitle.setText(dialogTitle)
            }
            // No view changes here, but the hint below still applies and takes the new-pin text,
            // because HideDialog's hasPin is false.
            PinDialogState.HideDialog -> {}
        }
        if (dialogState.hasPin) {
            etPinContainer.setHint(R.string.cloud_share_pin_dialog_title_edit_hint)
        } else {
            etPinContainer.setHint(R.string.cloud_share_pin_dialog_title_new_hint)
        }
    }

    private fun setupEditorActionListener() {
        // NO_EXTRACT_UI keeps the keyboard from opening a full-screen editor, and DONE sets the
        // action key that the listener below handles.
        etPin.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        etPin.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                onApplyClicked()
                // Returning true marks the Done action as handled; any other action falls through
                // to the default behaviour.
                true
            } else {
                false
            }
        }
    }

    fun setError(error: String?) {
        etPinContainer.error = error
    }

    private fun onRemoveClicked() {
        callback().onRemovePin()
    }

    private fun onApplyClicked() {
        // The raw text is passed on without trimming or checking, and the dialog stays open.
        callback().onNewPin(etPin.text.toString())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host is told only after the base class has finished dismissing.
        callback().onPinDialogDismissed()
    }

    interface Callback {
        fun onNewPin(pin: String)

        fun onRemovePin()

        fun onPinDialogDismissed()
    }

    companion object {
        @JvmStatic
        fun newInstance(state: PinDialogState): ModifyPasswordDialogFragment {
            return ModifyPasswordDialogFragment().apply {
                // The key must match the one read in onCreateDialog.
                this.arguments = bundleOf(
                    "dialog_state" to state
                )
            }
        }
    }
}
