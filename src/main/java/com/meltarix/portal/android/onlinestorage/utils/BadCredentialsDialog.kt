/*
 * Shows a login-failed alert whose account id and error type arrive through the arguments bundle
 * filled by newInstance. The message text comes from ErrorMessageHelper for that error type.
 * Tapping the login button looks up the account and reports token expiry to the host, passing the
 * error's ordinal.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType

import javax.inject.Inject

import kotlin.jvm.JvmStatic

/**
 * This dialog informs the user about wrong credentials and ask for a new login.
 */
class BadCredentialsDialog : DialogFragment() {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var hostApi: HostApi

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The injected lateinit fields are first read in the click handler, so injection must
        // happen here, before the button can be tapped.
        ComponentProvider.getApplicationComponent().inject(this)

        val accountId = arguments?.getParcelable<AccountId>(KEY_ACCOUNT_ID)
        // The non-null cast needs KEY_ERROR_CODE in the arguments, so the dialog has to be created
        // through newInstance.
        val errorType = arguments?.getSerializable(KEY_ERROR_CODE) as ErrorType

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.alert_title_login_failed)
        builder.setMessage(ErrorMessageHelper.getErrorMessage(errorType))
        // Without an account id, the button only closes the dialog, which AlertDialog buttons do
        // by default.
        builder.setPositiveButton(R.string.cloud_txt_login) { _, _ ->
            if (accountId != null) {
                onClickPositiveButton(accountId, errorType)
            }
        }
        return builder.create()
    }

    private fun onClickPositiveButton(accountId: AccountId, errorType: ErrorType) {
        val account = onlineStorageAccountManager.getAccount(accountId)
        // If the account no longer exists in the manager, the tap has no effect.
        account?.let {
            // The ordinal depends on the order in which ErrorType declares its constants, so
            // reordering them changes the value the host receives.
            hostApi.moduleAccountEvents.onTokenExpired(requireActivity(), account.toHostAccount(), errorType.ordinal)
        }
    }

    companion object {

        const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        const val KEY_ERROR_CODE = "KEY_ERROR_CODE"

        const val TAG = "BadCredentialsAlertDialog"

        /**
         * Puts both values into the arguments bundle so that the dialog can read them again after
         * the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(accountId: AccountId, errorCode: ErrorType): BadCredentialsDialog {
            val badCredentialsDialog = BadCredentialsDialog()
            val args = Bundle()
            args.putParcelable(KEY_ACCOUNT_ID, accountId)
            args.putSerializable(KEY_ERROR_CODE, errorCode)
            badCredentialsDialog.arguments = args
            return badCredentialsDialog
        }
    }
}
