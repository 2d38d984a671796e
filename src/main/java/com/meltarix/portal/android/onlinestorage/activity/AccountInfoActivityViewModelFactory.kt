/*
 * Creates AccountInfoViewModel instances from the analytics, account deletion URL provider, host
 * API, avatar repository and IO coroutine context it is constructed with. The @Dispatcher
 * annotation selects the IO dispatcher that is passed on to the view model.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlProvider
import com.meltarix.portal.apps.android.core.analytics.Analytics

import kotlin.coroutines.CoroutineContext

class AccountInfoActivityViewModelFactory(
    private val analytics: Analytics,
    private val accountDeletionUrlProvider: AccountDeletionUrlProvider,
    private val hostApi: HostApi,
    private val accountAvatarRepository: AccountAvatarRepository,
    @Dispatcher(uipDispatcher = UipDispatchers.IO)
    private val ioDispatcher: CoroutineContext,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // A class passes this check only if an AccountInfoViewModel can be assigned to it.
        // AccountInfoViewModel itself and its supertypes, such as ViewModel, pass, while any other
        // class makes create throw.
        if (!modelClass.isAssignableFrom(AccountInfoViewModel::class.java)) {
            throw RuntimeException("${modelClass.canonicalName} is not assignable from SharedWithMeViewModel")
        }

        // The unchecked cast to T holds because the check above guarantees that T can hold an
        // AccountInfoViewModel.
        return AccountInfoViewModel(
            analytics,
            accountDeletionUrlProvider,
            hostApi,
            accountAvatarRepository,
            ioDispatcher
        ) as T
    }
}
