package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a spinner, a title and an optional message, for work of unknown length. Not
 * cancelable unless made with [newCancelableInstance]; a cancel goes to the listener set with
 * [setCancelListener].
 */
class IndeterminateProgressDialogFragment : DialogFragment() {

    private var cancelListener: DialogInterface.OnCancelListener? = null

    fun setCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val context = requireContext()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context).apply { isIndeterminate = true })
            arguments.getString(ARG_MESSAGE)?.let { message ->
                addView(TextView(context).apply {
                    text = message
                    setPadding(padding, 0, 0, 0)
                })
            }
        }
        return AlertDialog.Builder(context)
            .setTitle(arguments.getString(ARG_TITLE))
            .setView(content)
            .create()
            .apply { setCanceledOnTouchOutside(false) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancel(dialog)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        @JvmOverloads
        fun newInstance(title: String?, message: String? = null): IndeterminateProgressDialogFragment =
            create(title, message, cancelable = false)

        @JvmStatic
        fun newCancelableInstance(title: String?, message: String?): IndeterminateProgressDialogFragment =
            create(title, message, cancelable = true)

        private fun create(title: String?, message: String?, cancelable: Boolean) =
            IndeterminateProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                }
                isCancelable = cancelable
            }
    }
}
