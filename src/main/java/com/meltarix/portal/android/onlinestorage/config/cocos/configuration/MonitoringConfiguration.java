package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "monitoring" section of the app settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MonitoringConfiguration {

    @JsonProperty("isAppMonEnabled")
    public boolean isAppMonEnabled;
}
