/*
 * Counts the accounts held by the host account manager. The manager is looked up through the
 * global host component on every call, with no caching.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider

import com.meltarix.portal.android.onlinestorage.application.injection.HostComponentProvider

class AccountCountProvider {

    fun getNumberOfAccounts(): Int {
        val hostAccountManager = HostComponentProvider.getHostComponent().hostAccountManager
        return hostAccountManager.listOfAccounts.size
    }
}
