package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a failed operation to the user: rejected credentials ask for a new login
 * ([BadCredentialsDialog]); every other error becomes a snackbar with its message.
 */
class ExceptionHelper(
    private val cloudSnackbar: CloudSnackbar,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val hostApi: HostApi
) {

    @JvmOverloads
    fun handleException(
        activity: Activity,
        view: View,
        exception: Throwable?,
        fragmentManager: FragmentManager,
        anchorToFab: Boolean = false
    ) {
        if (exception == null || activity.isFinishing) return
        val type = (exception as? SmartDriveException)?.type
        if (type == ErrorType.HTTP_UNAUTHORIZED) {
            val accountId = onlineStorageAccountManager.selectedAccountId
            if (accountId != null && fragmentManager.findFragmentByTag(BadCredentialsDialog.TAG) == null
                && !fragmentManager.isStateSaved
            ) {
                BadCredentialsDialog.newInstance(accountId, type).show(fragmentManager, BadCredentialsDialog.TAG)
            }
            return
        }
        ColoredSnackbar.make(view, ErrorHelper.getErrorMessage(activity, type), Snackbar.LENGTH_LONG, anchorToFab).show()
    }

    /** Shows the error's message on [view]; nothing for a null exception. */
    fun handleException(view: View?, exception: Throwable?) {
        if (view == null || exception == null) return
        cloudSnackbar.show(view, ErrorHelper.getErrorMessage(view.context, (exception as? SmartDriveException)?.type))
    }
}
