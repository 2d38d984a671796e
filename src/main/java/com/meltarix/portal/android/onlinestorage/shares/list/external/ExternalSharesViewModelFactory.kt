/*
 * Builds ExternalSharesViewModel for a ViewModelProvider and rejects any other requested class.
 * For each ViewModel it creates a new ConnectedSharesRepository from the account manager, the
 * expiry decider, the user info repository and the ExternalShareAlteredEventBus. That same bus
 * instance is also handed to the ViewModel itself, so the repository and the ViewModel share one
 * bus.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus

class ExternalSharesViewModelFactory(
    private val shareExpirityDecider: ShareExpirityDecider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    private val userInfoRepository: UserInfoRepository,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check is true for ExternalSharesViewModel and for any of its supertypes such as
        // ViewModel; the cast to T below is unchecked.
        if (modelClass.isAssignableFrom(ExternalSharesViewModel::class.java)) {
            return ExternalSharesViewModel(
                ConnectedSharesRepository(
                    onlineStorageAccountManager,
                    shareExpirityDecider,
                    externalShareAlteredEventBus,
                    userInfoRepository
                ),
                externalShareAlteredEventBus,
                confirmationDialogEventBus,
                eventBusToRxJavaConverter
            ) as T
        } else {
            // Any other requested class fails here, when the ViewModel is created.
            throw RuntimeException(modelClass.canonicalName + " is not assignable from SharedWithMeViewModel")
        }
    }
}
