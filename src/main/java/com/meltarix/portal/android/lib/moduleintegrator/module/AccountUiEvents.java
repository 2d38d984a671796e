package com.meltarix.portal.android.lib.moduleintegrator.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Account choices the user makes in the host's UI (e.g. the account picker).
 */
public interface AccountUiEvents {
    void onAccountSelected(HostAccount selectedAccount);
}
