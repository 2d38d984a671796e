package com.meltarix.portal.android.lib.rest;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor;

/**
 * The service addresses ("PACs") of an account's mobile context, and for each service the hint
 * under which the mobile context names its OAuth scope (see
 * {@link com.meltarix.portal.android.lib.mobilecontext.ScopeResolver}).
 */
public interface PacExposer {

    @Nullable
    String getAccountInfoBaseUri();

    @Nullable
    String getAccountInfoAtHint();

    @Nullable
    String getCloudPushBaseUri();

    @Nullable
    String getCloudPushAtHint();

    @Nullable
    String getIncreaseCloudQuotaUri();

    @Nullable
    String getIncreaseCloudQuotaAtHint();

    @Nullable
    String getMobsiBaseUri();

    @Nullable
    String getMobsiAtHint();

    @Nullable
    String getTracoUri();

    @Nullable
    String getTracoAtHint();

    @Nullable
    String getUserIdObfuscationBaseUri();

    @Nullable
    String getUserIdObfuscationAtHint();

    @Nullable
    String getOpenOfficeViewerBaseUri();

    @Nullable
    String getOpenOfficeViewerAtHint();

    @Nullable
    String getRestFsAtHint();

    @Nullable
    String getIapFacadeBaseUri();

    @Nullable
    String getIapFacadeAtHint();

    @Nullable
    String getSharingUri();

    @Nullable
    OnboardingFlavor getOnboardingFlavor();
}
