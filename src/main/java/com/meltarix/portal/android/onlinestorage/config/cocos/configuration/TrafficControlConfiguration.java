package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "trafficControl" section of the app settings: the longest back-off times in seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrafficControlConfiguration {

    @JsonProperty("hardBackoffTime")
    public int hardBackoffTime;

    @JsonProperty("softBackoffTime")
    public int softBackoffTime;
}
