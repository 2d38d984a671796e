package com.meltarix.portal.android.onlinestorage.application.authentication.login.magiclogin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.R
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import timber.log.Timber

class MagicLoginDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val messageDialogView = LayoutInflater.from(context).inflate(R.layout.host_magic_login_dialog, null, false)
        val accountTextView = messageDialogView.findViewById<TextView>(R.id.text_account_name)!!
        val accountCredentials = requireArguments().getSerializable(ACCOUNT_CREDENTIALS) as MagicLoginAccountCredentials
        accountTextView.text = accountCredentials.username

        val positiveButton: Button = messageDialogView.findViewById<Button>(R.id.button_positive)!!
        positiveButton.setOnClickListener { onPositiveButtonClicked(accountCredentials) }

        val negativeButton: Button = messageDialogView.findViewById<Button>(R.id.button_negative)!!
        negativeButton.setOnClickListener { onNegativeButtonClicked() }

        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setView(messageDialogView)
        Timber.d("Displaying a MagicLoginDialog")
        return builder.create()
    }

    private fun onPositiveButtonClicked(accountCredentials: MagicLoginAccountCredentials) {
        if (parentFragment is MagicLoginConsentListener) {
            (parentFragment as MagicLoginConsentListener).onMagicLoginConsent(accountCredentials)
        } else {
            CrashInfo.submitHandledCrash(Throwable("MagicLoginDialog is not shown within MagicLoginConsentListener"))
        }
        dismissAllowingStateLoss()
    }

    private fun onNegativeButtonClicked() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "MagicLoginDialog"
        private const val ACCOUNT_CREDENTIALS = "account_credentials"

        @JvmStatic
        fun newInstance(accountCredentials: MagicLoginAccountCredentials): MagicLoginDialog {
            val dialogFragment = MagicLoginDialog()
            val bundle = Bundle()
            bundle.putSerializable(ACCOUNT_CREDENTIALS, accountCredentials)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
