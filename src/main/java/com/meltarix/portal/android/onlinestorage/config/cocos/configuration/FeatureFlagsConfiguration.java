package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "featureFlags" section of the app settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeatureFlagsConfiguration {

    @JsonProperty("isTracking2Enabled")
    public boolean isTracking2Enabled;
}
