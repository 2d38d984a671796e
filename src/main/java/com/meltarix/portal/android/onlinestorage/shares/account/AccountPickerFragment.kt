package com.meltarix.portal.android.onlinestorage.shares.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import kotlinx.parcelize.Parcelize

/**
 * Asks the user which of the signed-in accounts to use. The answer goes to the parent fragment
 * when that is a [Callback], else to the activity; closing the dialog without a choice counts as
 * cancelling.
 */
class AccountPickerFragment : DialogFragment() {

    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val accounts = BundleCompat.getParcelableArrayList(requireArguments(), ARG_ACCOUNTS, AccountItemModel::class.java).orEmpty()
        val rows = accounts.map { account ->
            if (account.fullName.isEmpty()) account.loginName else "${account.fullName}\n${account.loginName}"
        }.toTypedArray()
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.cloud_account_picker_title)
            .setItems(rows) { _, which ->
                answered = true
                callback()?.onAccountSelected(accounts[which].accountId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A configuration change recreates the dialog; only a real dismissal without a choice cancels.
        if (!answered && activity?.isChangingConfigurations != true) {
            callback()?.onAccountSelectionCanceled()
        }
    }

    private fun callback(): Callback? = parentFragment as? Callback ?: activity as? Callback

    @Parcelize
    data class AccountItemModel(
        val fullName: String,
        val loginName: String,
        val accountId: AccountId,
    ) : Parcelable

    interface Callback {
        fun onAccountSelected(accountId: AccountId)

        fun onAccountSelectionCanceled()
    }

    companion object {
        private const val ARG_ACCOUNTS = "accounts"

        fun newInstance(accounts: List<AccountItemModel>): AccountPickerFragment = AccountPickerFragment().apply {
            arguments = bundleOf(ARG_ACCOUNTS to ArrayList(accounts))
        }
    }
}
