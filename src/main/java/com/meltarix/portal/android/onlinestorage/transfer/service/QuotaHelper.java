/*
 * Checks an account's storage quota before uploads, decides whether to show an upselling
 * notification, and can queue a quota increase. checkQuota downloads fresh user info through the
 * account's communicator and turns the content-size quota into a rounded used percentage. It
 * compares that percentage with the per-account mark in UpsellingPreferences and the threshold in
 * UpsellingConfig, then throws a quota-exceeded error when less than 10 MB remain. Both entry
 * points resolve the account through getAccount, increaseQuotaForUpload only after its host and
 * brand check, so a removed account surfaces as a SmartDriveException and never as null.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.workers.IncreaseQuotaWorker;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import timber.log.Timber;

public class QuotaHelper {

    private final Context context;
    private final UpsellingPreferences upsellingPreferences;
    private final UpsellingConfig upsellingConfig;
    private final QuotaNotificationBuilder quotaNotificationBuilder;
    private final HostApi hostApi;
    private final Analytics analytics;
    private final OnlineStorageAccountManager onlineStorageAccountManager;
    private final UpsellingLabelBuilder upsellingLabelBuilder;

    /**
     * Package-private, so instances come from QuotaHelper_Factory, whose newInstance passes the
     * dependencies in this same order.
     */
    QuotaHelper(final Context context,
                UpsellingPreferences upsellingPreferences,
                UpsellingConfig upsellingConfig,
                QuotaNotificationBuilder quotaNotificationBuilder,
                HostApi hostApi,
                Analytics analytics,
                OnlineStorageAccountManager onlineStorageAccountManager,
                UpsellingLabelBuilder upsellingLabelBuilder) {
        this.upsellingPreferences = upsellingPreferences;
        this.upsellingConfig = upsellingConfig;
        this.quotaNotificationBuilder = quotaNotificationBuilder;
        this.hostApi = hostApi;
        this.analytics = analytics;
        this.context = context;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.upsellingLabelBuilder = upsellingLabelBuilder;
    }

    /**
     * Throws when the account was removed. When the download returns a null Userinfo, no
     * preference is touched and no quota error is raised.
     */
    void checkQuota(AccountId accountId, boolean isAutoUpload) throws SmartDriveException {
        OnlineStorageAccount account = getAccount(accountId);

        Userinfo userinfo = account.getSmartDriveCommunicator().downloadUserInfosAndSystemFolders(isAutoUpload);

        Float currentUsedPercentage = getCurrentUsedPercentage(userinfo);
        if (currentUsedPercentage != null) {
            // Math.round rounds half up, so 87.5 becomes 88 and 87.4 becomes 87. Every comparison
            // below uses this integer.
            int currentUsedPercentageInt = Math.round(currentUsedPercentage);

            // The remaining share is clamped at zero: 88 used gives 12, and an over-full 104 gives
            // 0 instead of -4. This remaining value, not the used one, is what reaches
            // showUpsellingNotification.
            int amount = Math.max(100 - currentUsedPercentageInt, 0);
            // Notifies once usage reaches the stored mark, then records the current usage. For
            // example, with a mark of 80 and usage of 88, one notification is shown and 88 is
            // handed to setNearestPossiblePercentage.
            if (currentUsedPercentageInt >= upsellingPreferences.getNextPercentageToNotify(accountId)) {
                showUpsellingNotification(account, accountId, amount);
                upsellingPreferences.setNearestPossiblePercentage(accountId, currentUsedPercentageInt);
            } else if (currentUsedPercentageInt < upsellingConfig.getUpsellingPercentage()) {
                // usage is below the upselling threshold again, so allow a new notification later
                upsellingPreferences.resetPercentage(accountId);
            } else if (currentUsedPercentageInt > upsellingConfig.getUpsellingPercentage()) {
                // Usage above the threshold but under the mark still updates the mark, without a
                // notification. Usage exactly equal to the threshold and below the mark matches no
                // branch and leaves the preferences unchanged.
                upsellingPreferences.setNearestPossiblePercentage(accountId, currentUsedPercentageInt);
            }

            // Runs after the preference updates, so a full account is still recorded, and possibly
            // notified, before the upload is stopped with QUOTA_EXCEEDED_CONTENT_SIZE.
            if (hasLessThan10MbLeft(userinfo)) {
                throw new SmartDriveException(ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE,
                        "Noticed that quota exceeded while doing UserInfo request");
            }
        }
    }

    /**
     * Returns without looking up the account unless the host is all-in-one and the brand supports
     * quota increase. The increase is handed to IncreaseQuotaWorker, keyed by the account id's
     * value. This method only reads isIncreaseQuotaCallDone and never sets it.
     */
    void increaseQuotaForUpload(AccountId accountId) throws SmartDriveException {
        if (hostApi.isAllInOne()
                && BrandCapabilities.supportsQuotaIncrease()) {
            OnlineStorageAccount account = getAccount(accountId);
            if (!account.isIncreaseQuotaCallDone()) {
                // worker should increase quota here
                IncreaseQuotaWorker.Enqueuer enqueuer = new IncreaseQuotaWorker.Enqueuer(context);
                enqueuer.enqueue(accountId.getValue());
            }
        }
    }

    /**
     * A null result tells checkQuota to skip all checks. Otherwise the result is the content-size
     * quota's precise percentage, boxed as a Float.
     */
    private Float getCurrentUsedPercentage(final Userinfo userinfo) {
        Float currentUsedPercentage = null;

        if (userinfo != null) {
            currentUsedPercentage = Float.valueOf(
                    userinfo.getQuotas().get(Contract.QUOTA_TYPES.CONTENT_SIZE).getPrecisePercentage());
        }

        return currentUsedPercentage;
    }

    /**
     * Returns false for a null Userinfo. Otherwise it returns the content-size quota's own
     * less-than-10-MB flag.
     */
    private boolean hasLessThan10MbLeft(final Userinfo userinfo) {
        boolean hasLessThan10MB = false;
        if (userinfo != null) {
            hasLessThan10MB = userinfo.getQuotas().get(Contract.QUOTA_TYPES.CONTENT_SIZE).isLessThan10MbLeft();
        }
        return hasLessThan10MB;
    }

    /**
     * Only when the account's module capabilities allow upselling does it show the notification
     * and log one ACTION_NOTIFICATION_UPSELLING event, labelled from the notifications campaign
     * string. Otherwise it writes an info log and nothing else.
     */
    void showUpsellingNotification(OnlineStorageAccount account, final AccountId accountId,
                                   int percentageOfUsedStorage) {
        if (account.getModuleAccountCapabilities().upsellEnabled()) {
            quotaNotificationBuilder.showQuotaUpsellingNotification(accountId, percentageOfUsedStorage);

            String upsellingCampaignTag = context.getResources().getString(R.string.cloud_ott_upsell_campaign_notifications);
            analytics.logEvent(TrackerSection.ACTION_NOTIFICATION_UPSELLING,
                    upsellingLabelBuilder.build(upsellingCampaignTag));
        } else {
            Timber.i("Couldn't show upselling notification. Account is gone");
        }
    }

    /**
     * Turns a missing account into a SmartDriveException with ErrorType.UNKNOWN, so callers never
     * receive null.
     */
    protected OnlineStorageAccount getAccount(AccountId accountId) throws SmartDriveException {
        OnlineStorageAccount account = onlineStorageAccountManager.getAccount(accountId);
        if (account == null) {
            throw new SmartDriveException(ErrorType.UNKNOWN, "Account is removed");
        }
        return account;
    }
}
