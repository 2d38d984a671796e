package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import javax.inject.Inject

/**
 * Asks whether an account is to be removed from the app. On yes the host removes it, and the
 * account manager drops the account and its data when the host tells it so.
 */
class RemoveAccountConfirmationFragment : DialogFragment() {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent().inject(this)
        val arguments = requireArguments()
        val accountId = BundleCompat.getParcelable(arguments, ARG_ACCOUNT_ID, AccountId::class.java)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.cloud_remove_account_title)
            .setMessage(getString(R.string.cloud_remove_account_message, arguments.getString(ARG_LOGIN_NAME)))
            .setPositiveButton(R.string.cloud_remove_account_confirm) { _, _ -> removeAccount(accountId) }
            .setNegativeButton(R.string.cloud_alert_abort, null)
            .create()
    }

    /**
     * The host removes the account (as the account info screen does); its account events then
     * reach the account manager, which drops the account and its data.
     */
    private fun removeAccount(accountId: AccountId?) {
        onlineStorageAccountManager.getAccount(accountId)?.let { account ->
            ComponentProvider.getApplicationComponent().hostApi.getModuleAccountEvents().deleteAccount(account.accountId.value)
        }
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "account_id"
        private const val ARG_LOGIN_NAME = "login_name"

        @JvmStatic
        fun newInstance(accountId: AccountId, loginName: String): RemoveAccountConfirmationFragment =
            RemoveAccountConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ACCOUNT_ID, accountId)
                    putString(ARG_LOGIN_NAME, loginName)
                }
            }
    }
}
