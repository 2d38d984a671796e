package com.meltarix.portal.android.lib.mobilecontext;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor;
import com.meltarix.portal.android.lib.rest.PacExposer;

/**
 * The mobile context of an account: the service map answered by the account's mobile context
 * endpoint, parsed by {@link MobileContextParser}. Each service has its address and the hint of its
 * OAuth scope in the "at-scopes" map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MobileContext implements PacExposer {

    @JsonProperty("accountInfoBaseUri")
    private String accountInfoBaseUri;
    @JsonProperty("accountInfoAtHint")
    private String accountInfoAtHint;
    @JsonProperty("cloudPushBaseUri")
    private String cloudPushBaseUri;
    @JsonProperty("cloudPushAtHint")
    private String cloudPushAtHint;
    @JsonProperty("increaseCloudQuotaUri")
    private String increaseCloudQuotaUri;
    @JsonProperty("increaseCloudQuotaAtHint")
    private String increaseCloudQuotaAtHint;
    @JsonProperty("mobsiBaseUri")
    private String mobsiBaseUri;
    @JsonProperty("mobsiAtHint")
    private String mobsiAtHint;
    @JsonProperty("tracoUri")
    private String tracoUri;
    @JsonProperty("tracoAtHint")
    private String tracoAtHint;
    @JsonProperty("userIdObfuscationBaseUri")
    private String userIdObfuscationBaseUri;
    @JsonProperty("userIdObfuscationAtHint")
    private String userIdObfuscationAtHint;
    @JsonProperty("openOfficeViewerBaseUri")
    private String openOfficeViewerBaseUri;
    @JsonProperty("openOfficeViewerAtHint")
    private String openOfficeViewerAtHint;
    @JsonProperty("restFsBaseUri")
    @JsonAlias("restfsBaseUri")
    private String restFsBaseUri;
    @JsonProperty("restFsAtHint")
    @JsonAlias("restfsAtHint")
    private String restFsAtHint;
    @JsonProperty("iapFacadeBaseUri")
    private String iapFacadeBaseUri;
    @JsonProperty("iapFacadeAtHint")
    private String iapFacadeAtHint;
    @JsonProperty("sharingUri")
    private String sharingUri;
    @JsonProperty("onboardingFlavor")
    private OnboardingFlavor onboardingFlavor;

    @Nullable
    @Override
    public String getAccountInfoBaseUri() {
        return accountInfoBaseUri;
    }

    @Nullable
    @Override
    public String getAccountInfoAtHint() {
        return accountInfoAtHint;
    }

    @Nullable
    @Override
    public String getCloudPushBaseUri() {
        return cloudPushBaseUri;
    }

    @Nullable
    @Override
    public String getCloudPushAtHint() {
        return cloudPushAtHint;
    }

    @Nullable
    @Override
    public String getIncreaseCloudQuotaUri() {
        return increaseCloudQuotaUri;
    }

    @Nullable
    @Override
    public String getIncreaseCloudQuotaAtHint() {
        return increaseCloudQuotaAtHint;
    }

    @Nullable
    @Override
    public String getMobsiBaseUri() {
        return mobsiBaseUri;
    }

    @Nullable
    @Override
    public String getMobsiAtHint() {
        return mobsiAtHint;
    }

    @Nullable
    @Override
    public String getTracoUri() {
        return tracoUri;
    }

    @Nullable
    @Override
    public String getTracoAtHint() {
        return tracoAtHint;
    }

    @Nullable
    @Override
    public String getUserIdObfuscationBaseUri() {
        return userIdObfuscationBaseUri;
    }

    @Nullable
    @Override
    public String getUserIdObfuscationAtHint() {
        return userIdObfuscationAtHint;
    }

    @Nullable
    @Override
    public String getOpenOfficeViewerBaseUri() {
        return openOfficeViewerBaseUri;
    }

    @Nullable
    @Override
    public String getOpenOfficeViewerAtHint() {
        return openOfficeViewerAtHint;
    }

    /**
     * @return the address of the file storage REST API (RestFS)
     */
    @Nullable
    public String getRestFsBaseUri() {
        return restFsBaseUri;
    }

    @Nullable
    @Override
    public String getRestFsAtHint() {
        return restFsAtHint;
    }

    @Nullable
    @Override
    public String getIapFacadeBaseUri() {
        return iapFacadeBaseUri;
    }

    @Nullable
    @Override
    public String getIapFacadeAtHint() {
        return iapFacadeAtHint;
    }

    @Nullable
    @Override
    public String getSharingUri() {
        return sharingUri;
    }

    @Nullable
    @Override
    public OnboardingFlavor getOnboardingFlavor() {
        return onboardingFlavor;
    }
}
