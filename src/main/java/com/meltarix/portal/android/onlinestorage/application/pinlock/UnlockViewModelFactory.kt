/*
 * Builds UnlockViewModel for a ViewModelProvider. It takes the host account manager from the
 * modules manager and passes the other dependencies straight through, so the view model keeps its
 * default IO context.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock

import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.application.modules.ModulesManager
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore

class UnlockViewModelFactory(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val modulesManager: ModulesManager,
    private val pinlockStore: PinlockStore,
    private val biometricManager: BiometricManager

) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for UnlockViewModel or any of its supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(UnlockViewModel::class.java)) {
            return UnlockViewModel(
                modulesManager.accountManager,
                onlineStorageAccountManager,
                pinlockStore,
                biometricManager
            ) as T
        }

        // Any other requested class fails at creation instead of getting a mismatched instance.
        throw RuntimeException(modelClass.canonicalName + " is not assignable from UnlockViewModelFactory")
    }
}
