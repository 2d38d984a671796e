package com.meltarix.portal.android.lib.moduleintegrator.module

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

/**
 * Account changes the host reports to a module.
 */
interface AccountEvents {
    fun onAccountAdded(hostAccount: HostAccount)

    fun onAccountDeleted(hostAccount: HostAccount)

    /**
     * @param hostAccount the selected account, or null if none is selected
     */
    fun onAccountSelected(hostAccount: HostAccount?)

    fun onTokenRefreshed(hostAccount: HostAccount)
}
