/*
 * Backs an account information screen: each public call except removeAccount launches work in
 * viewModelScope and publishes its result through a single-event LiveData for the deletion URL, a
 * SharedFlow for user info or a StateFlow for the avatar Uri. removeAccount passes the account id
 * straight to the host's module account events. User info is downloaded on ioDispatcher the first
 * time and, after a successful load, read first from the communicator's last known value.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

class AccountInfoViewModel(
    private val analytics: Analytics,
    private val accountDeletionUrlProvider: AccountDeletionUrlProvider,
    private val hostApi: HostApi,
    private val accountAvatarRepository: AccountAvatarRepository,
    private val ioDispatcher: CoroutineContext
) : ViewModel() {

    val accountDeletionTokenLiveData = SingleLiveData<AccountDeletionUrlResult>()

    /**
     * With no replay, an emit reaches only collectors active at that moment, so a collector that
     * subscribes later does not get user info emitted earlier.
     */
    private val _userInfo = MutableSharedFlow<Userinfo>()
    val userInfo: SharedFlow<Userinfo> = _userInfo
    /**
     * Written at the end of each getUserInfo run; true makes the next call try getLastUserInfo
     * before downloading.
     */
    private var userInfoWasLoaded: Boolean = false

    /**
     * Holds null until updateAccountAvatarUri emits, and as a StateFlow it ignores an emit equal
     * to the current value.
     */
    private val _accountAvatarUri = MutableStateFlow<Uri?>(null)
    val accountAvatarUri: StateFlow<Uri?> = _accountAvatarUri.asStateFlow()

    fun fetchAccountDeletionUrl(accountId: AccountId) = viewModelScope.launch {
        analytics.logEvent(TrackerSection.ACCOUNT_DELETION_CLICKED)
        accountDeletionTokenLiveData.value = accountDeletionUrlProvider.fetchAccountDeletionUrl(accountId)
    }

    fun removeAccount(accountId: AccountId) {
        hostApi.getModuleAccountEvents().deleteAccount(accountId.value)
    }

    fun updateAccountAvatarUri(email: String) {
        viewModelScope.launch {
            _accountAvatarUri.emit(accountAvatarRepository.getUri(email))
        }
    }

    fun getUserInfo(smartDriveCommunicator: SmartDriveCommunicator) = viewModelScope.launch {
        // If the cached value is null even after a successful load, the elvis below falls through
        // to a fresh download on ioDispatcher.
        val lastKnownUserInfo = if (userInfoWasLoaded) smartDriveCommunicator.getLastUserInfo() else null
        val userInfo =
            lastKnownUserInfo ?: withContext(ioDispatcher) { smartDriveCommunicator.downloadUserInfosAndSystemFolders() }
        // A null result resets the flag, so the following call downloads again instead of reading
        // the cache.
        userInfoWasLoaded = userInfo != null
        if (userInfoWasLoaded) {
            _userInfo.emit(userInfo!!)
        } else {
            Timber.w("userInfo is null. That should only happen if application is used with wrong credentials")
        }
    }
}
