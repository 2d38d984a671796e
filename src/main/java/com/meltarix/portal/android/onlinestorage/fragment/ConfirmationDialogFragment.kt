package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/**
 * Asks the user to confirm something. The answer goes to [ConfirmationDialogEventBus] under the
 * tag the dialog was opened with: [ConfirmationDialogEvent.CONFIRMED] for the positive button,
 * [ConfirmationDialogEvent.CANCELED] for the negative button, back or a tap outside.
 */
class ConfirmationDialogFragment : DialogFragment() {

    @Inject
    lateinit var confirmationDialogEventBus: ConfirmationDialogEventBus

    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent().inject(this)
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(ARG_TITLE))
            .setMessage(arguments.getString(ARG_MESSAGE))
            .setPositiveButton(arguments.getString(ARG_POSITIVE)) { _, _ -> answer(ConfirmationDialogEvent.CONFIRMED) }
            .setNegativeButton(arguments.getString(ARG_NEGATIVE)) { _, _ -> answer(ConfirmationDialogEvent.CANCELED) }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        answer(ConfirmationDialogEvent.CANCELED)
    }

    private fun answer(event: ConfirmationDialogEvent) {
        if (!answered) {
            answered = true
            confirmationDialogEventBus.post(requireArguments().getString(ARG_EVENT_TAG).orEmpty(), event)
        }
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    /**
     * The answer of a confirmation dialog: the button it was closed with.
     */
    sealed class ConfirmationDialogEvent {
        open class Result(val buttonId: Int) : ConfirmationDialogEvent()

        companion object {
            @JvmField
            val CONFIRMED: ConfirmationDialogEvent = Result(POSITIVE_BUTTON)

            @JvmField
            val CANCELED: ConfirmationDialogEvent = Result(NEGATIVE_BUTTON)
        }
    }

    companion object {
        const val TAG = "ConfirmationDialogFragment"
        const val POSITIVE_BUTTON = DialogInterface.BUTTON_POSITIVE
        const val NEGATIVE_BUTTON = DialogInterface.BUTTON_NEGATIVE

        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"
        private const val ARG_EVENT_TAG = "event_tag"

        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            positiveText: String,
            negativeText: String,
            tag: String
        ): ConfirmationDialogFragment = ConfirmationDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POSITIVE, positiveText)
                putString(ARG_NEGATIVE, negativeText)
                putString(ARG_EVENT_TAG, tag)
            }
        }
    }
}
