/*
 * Builds SmartDriveViewModel instances for a ViewModelProvider, passing along the eight
 * dependencies given to the factory's constructor. The factory keeps these references and hands
 * the same ones to every model it creates. create accepts only a class that SmartDriveViewModel
 * can be assigned to, and throws for anything else.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.apps.android.core.analytics.Analytics

class SmartDriveViewModelFactory(
    private val appContext: Context,
    private val hostApi: HostApi,
    private val accountManager: OnlineStorageAccountManager,
    private val analytics: Analytics,
    private val navigation: Navigation,
    private val onboarding: Onboarding,
    private val androidPermissions: AndroidPermissions,
    private val singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for supertypes, so asking for ViewModel itself still
        // returns a SmartDriveViewModel.
        if (modelClass.isAssignableFrom(SmartDriveViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SmartDriveViewModel(
                appContext,
                hostApi,
                accountManager,
                analytics,
                navigation,
                onboarding,
                androidPermissions,
                singleEventStoragePermissionRevokedEventBus
            ) as T
        }
        // Any other class fails at once. canonicalName is null for local or anonymous classes, so
        // the message then starts with "null".
        throw RuntimeException("${modelClass.canonicalName} is not assignable from ${SmartDriveViewModel::class.java.simpleName}")
    }
}
