/*
 * Supplies the settings a PCL controller reads: a validation target describing this device, the
 * endpoint to fetch from, a validator backed by the account manager, and the local database name.
 * Each getter builds its result when called, so locale and time reflect the moment of that call.
 */
package com.meltarix.portal.android.onlinestorage.pcl;

import android.content.Context;
import android.os.Build;

import com.meltarix.android.pcl.controller.PCLConfiguration;
import com.meltarix.android.pcl.validation.CustomValidator;
import com.meltarix.android.pcl.validation.PCLValidationTarget;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;

import java.util.ArrayList;
import java.util.Locale;

public class OnlineStoragePclConfiguration implements PCLConfiguration {

    public static final String PCL_DB_NAME = "OnlineStoragePcl.db";
    private final Context context;
    private final OnlineStorageAccountManager accountManager;

    public OnlineStoragePclConfiguration(Context context, OnlineStorageAccountManager accountManager) {
        this.context = context;
        this.accountManager = accountManager;
    }

    @Override
    public PCLValidationTarget getPCLValidationTarget() {
        String deviceClass = context.getString(R.string.device_class);
        String language = Locale.getDefault().getLanguage();
        // Whole seconds since the epoch, because integer division drops the millisecond part:
        // 1234567890999 ms becomes 1234567890.
        long configTimestamp = System.currentTimeMillis() / 1000L;
        return new PCLValidationTarget(
                "4.1.0",
                deviceClass,
                Build.VERSION.SDK_INT,
                language,
                configTimestamp,
                false,
                new ArrayList<>()
                );
    }

    @Override
    public String getPCLEndpointUrl() {
        // The build flag picks one of two string resources, so debug builds reach a separate
        // endpoint without code changes.
        return HostBuildConfig.isDebug() ? context.getString(R.string.onlinestorage_pcl_debug_url) : context.getString(R.string.onlinestorage_pcl_url);
    }

    @Override
    public CustomValidator getCustomValidator() {
        // Creates a fresh validator and AutoUploadManager on each call rather than caching them.
        return new OnlineStorageCustomValidator(accountManager, new AutoUploadManager());
    }

    @Override
    public String getPclDatabaseName() {
        return PCL_DB_NAME;
    }
}
