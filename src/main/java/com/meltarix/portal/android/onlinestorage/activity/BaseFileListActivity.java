package com.meltarix.portal.android.onlinestorage.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;

import javax.inject.Inject;

/**
 * A screen listing files of the selected account. Without an account it sends the user to the
 * login, unless the subclass shows its own state for that ({@link #canRedirectToLogin()}).
 */
public abstract class BaseFileListActivity extends BaseActivity {

    @Inject
    LoginHelper loginHelper;

    @Override
    protected void onResume() {
        super.onResume();
        if (getClient() == null && Boolean.TRUE.equals(canRedirectToLogin())) {
            loginHelper.startLoginActivityIfNoAccountAvailable(this, getIntent());
            finish();
        }
    }

    /** The file storage client of the selected account; null without an account. */
    @Nullable
    public RestFSClient getClient() {
        OnlineStorageAccount account = accountManager.getSelectedAccount();
        return account != null ? account.getRestFsClient() : null;
    }

    /** True when another app asked this screen for a file (GET_CONTENT or PICK). */
    public boolean isGetContentMode() {
        String action = getIntent().getAction();
        return Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action);
    }

    public Boolean canRedirectToLogin() {
        return Boolean.TRUE;
    }

    public abstract void setDrawerIndicatorEnabled(boolean isEnabled);
}
