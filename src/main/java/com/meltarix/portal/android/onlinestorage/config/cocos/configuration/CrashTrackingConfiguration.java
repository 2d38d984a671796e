package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "crashTracking" section of the app settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CrashTrackingConfiguration {

    @JsonProperty("type")
    public String type;

    @JsonProperty("serverUrl")
    public String serverUrl;
}
