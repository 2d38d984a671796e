/*
 * Backs the unlock screen: each method reads the pin store or account managers and publishes its
 * result through a LiveData field the screen observes. Loads and account deletion run on the
 * injected IO context inside viewModelScope, which cancels them when the ViewModel is cleared.
 * They use postValue because they run off the main thread. The pin and biometric checks run on the
 * caller's thread but also post.
 */
package com.meltarix.portal.android.onlinestorage.application.pinlock

import androidx.biometric.BiometricManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.application.account.HostAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class UnlockViewModel(
    private val accountManager: HostAccountManager,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val pinlockStore: PinlockStore,
    private val biometricManager: BiometricManager,
    private val ioDispatcher: CoroutineContext = CDispatchers.IO
) : ViewModel() {

    val userNameLiveData = MutableLiveData<String>()
    val deleteAccountSuccessLiveData = MutableLiveData<Boolean>()
    val biometricEnabledLiveData = MutableLiveData<Boolean>()
    val pinCheckLiveData = MutableLiveData<Boolean>()
    val pinLengthLiveData = MutableLiveData<Int>()

    fun loadUserName() {
        viewModelScope.launch(ioDispatcher) {
            // With more than one account the posted name is empty. Otherwise it is the selected
            // account's full name, or empty when there is no selected account.
            val userName = if (onlineStorageAccountManager.accountsCount > 1) {
                ""
            } else {
                onlineStorageAccountManager.selectedAccount?.fullName.orEmpty()
            }
            userNameLiveData.postValue(userName)
        }
    }

    fun loadPinLength() {
        viewModelScope.launch(ioDispatcher) {
            pinLengthLiveData.postValue(pinlockStore.pin.length)
        }
    }

    fun deleteAllAccounts() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Ids are copied into a new list before any deletion. Any exception stops the
                // loop, skips clearing the pin and posts false.
                val accountIds = accountManager.listOfAccounts.map { it.uuid }
                for (accountId in accountIds) {
                    accountManager.deleteAccount(accountId)
                }
                // we don't want to leave the pin behind when all accounts are deleted
                pinlockStore.clear()

                deleteAccountSuccessLiveData.postValue(true)
            } catch (e: Exception) {
                Timber.e(e, "Unable to clear accounts")
                deleteAccountSuccessLiveData.postValue(false)
            }
        }
    }

    fun setUnlocked() = pinlockStore.setUnlocked()

    fun checkBiometricAuthentication() {
        biometricEnabledLiveData.postValue(pinlockStore.isBiometricProtectionEnabled)
    }

    fun checkPin(pin: String) {
        // Posts true only on exact string equality with the stored pin.
        pinCheckLiveData.postValue(pin == pinlockStore.pin)
    }

    /**
     * BIOMETRIC_WEAK accepts any enrolled biometric class. Any status other than
     * BIOMETRIC_SUCCESS, such as missing hardware or nothing enrolled, gives false.
     */
    fun isBiometricProtectionPossible() =
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
}
