/*
 * Assembles what the configuration lookup needs: a Retrofit endpoint whose base URL comes from a
 * string resource, and a request body describing the device, the app build and every stored
 * account. Values are read on each call, so the body reflects the account list and auto-upload
 * state at that moment. Install and upgrade ages are measured against the current clock. Version
 * and ages are null when package info cannot be read.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meltarix.portal.android.lib.brand.Brand;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.cocos.client.CocosAccount;
import com.meltarix.portal.android.onlinestorage.config.cocos.client.CocosAccountSettings;
import com.meltarix.portal.android.onlinestorage.config.cocos.client.CocosApplication;
import com.meltarix.portal.android.onlinestorage.config.cocos.client.CocosClient;
import com.meltarix.portal.android.onlinestorage.config.cocos.client.CocosDevice;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class CocosServerSettings {

    private final Context context;
    private final OnlineStorageAccountManager accountManager;
    private final AutoUploadManager autoUploadManager;

    public CocosServerSettings(final Context context, final OnlineStorageAccountManager accountManager,
                               final AutoUploadManager autoUploadManager) {
        this.context = context;
        this.accountManager = accountManager;
        this.autoUploadManager = autoUploadManager;
    }

    /**
     * Builds a new RetrofitServiceBuilder and service on every call; nothing is cached.
     */
    public CocosRest getEndPoint() {
        String cocosUrl = context.getResources().getString(R.string.onlinestorage_cocos_url);
        RetrofitServiceBuilder retrofitServiceBuilder = new RetrofitServiceBuilder(context, cocosUrl);
        return retrofitServiceBuilder.build(CocosRest.class);
    }

    public CocosRequestBody getBody() {
        return new CocosRequestBody(getClient());
    }

    public CocosClient getClient() {
        return new CocosClient(getDevice(), getApp(), getAccounts());
    }

    @SuppressLint("HardwareIds")
    private CocosDevice getDevice() {
        // The platform is the literal "android"; SDK level, manufacturer and model come from
        // Build, and the device class comes from a resource.
        return new CocosDevice(
                context.getResources().getString(R.string.device_class),
                "android",
                Build.VERSION.SDK_INT,
                Build.MANUFACTURER,
                Build.MODEL);
    }

    private CocosApplication getApp() {
        PackageInfo packageInfo;
        try {
            // Flags of 0 request no extra package data; if the lookup fails, packageInfo stays
            // null and the dependent fields are sent as null.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Package Name couldn't find");
            packageInfo = null;
        }
        // Boxed types allow null to be sent when package info is missing.
        Integer version = packageInfo == null ? null : packageInfo.versionCode;
        String locale = Locale.getDefault().getLanguage();
        boolean isDebugBuild = HostBuildConfig.isDebug();
        // Example: first installed at T, now T + 86,400,000, so 86,400,000 ms since install.
        Long timeSinceInstall = packageInfo == null ? null : System.currentTimeMillis() - packageInfo.firstInstallTime;
        Long timeSinceUpgrade = packageInfo == null ? null : System.currentTimeMillis() - packageInfo.lastUpdateTime;
        // App name, version string and brand are fixed literals here and are not taken from
        // package info.
        return new CocosApplication("cloud", "4.1.0", version, locale, "gmx", isDebugBuild, timeSinceInstall, timeSinceUpgrade);
    }

    private CocosAccount[] getAccounts() {
        // Copied into a list for indexed access; array order follows the order returned by the
        // manager.
        List<OnlineStorageAccount> accounts = new ArrayList<>(accountManager.getListOfAccounts());

        CocosAccount[] cocosAccounts = new CocosAccount[accounts.size()];

        for (int i = 0; i < accounts.size(); i++) {
            cocosAccounts[i] = getCocosAccount(accounts.get(i));
        }
        return cocosAccounts;
    }

    private CocosAccount getCocosAccount(OnlineStorageAccount account) {
        // Sends the hashed account id rather than the raw one.
        return new CocosAccount(account.getHashedAccountId(),
                Brand.getBrandName(account.getBrand()),
                account.getUserAccountInfoManager().isLuca(),
                getCocosAccountSettings(account));
    }

    private CocosAccountSettings getCocosAccountSettings(OnlineStorageAccount account) {
        // True only for the account matching the autobackup account id, and only while auto upload
        // is enabled globally.
        boolean autoUpload = autoUploadManager.isAutoUploadEnabled()
                && account.getAccountId().equals(accountManager.getAutobackupAccountId());

        return new CocosAccountSettings(autoUpload);
    }
}
