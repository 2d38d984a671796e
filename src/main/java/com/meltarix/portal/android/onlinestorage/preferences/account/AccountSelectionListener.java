package com.meltarix.portal.android.onlinestorage.preferences.account;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;

/**
 * Told which account the user picked in the account list; null when the dialog closed without a
 * choice.
 */
public interface AccountSelectionListener {
    void onAccountSelected(@Nullable OnlineStorageAccount account);
}
