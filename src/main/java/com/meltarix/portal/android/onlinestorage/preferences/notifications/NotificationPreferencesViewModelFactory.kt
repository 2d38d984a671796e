/*
 * Builds NotificationPreferencesViewModel with a shared CloudPush when the ViewModelProvider asks
 * for a compatible class.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.push.CloudPush

class NotificationPreferencesViewModelFactory(private val cloudPush: CloudPush) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also passes for supertypes such as ViewModel itself, since the check runs from the
        // requested class.
        if (!modelClass.isAssignableFrom(NotificationPreferencesViewModel::class.java)) {
            throw RuntimeException("${modelClass.canonicalName} is not assignable from NotificationPreferencesViewModel")
        }

        // The check above ensures T is a supertype of the returned class.
        @Suppress("UNCHECKED_CAST")
        return NotificationPreferencesViewModel(cloudPush) as T
    }
}
