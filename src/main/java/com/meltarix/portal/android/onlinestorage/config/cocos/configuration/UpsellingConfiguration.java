package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "upselling" section of the app settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpsellingConfiguration {

    @JsonProperty("percentage")
    public int percentage;

    @JsonProperty("percentageIncrement")
    public int percentageIncrement;

    @JsonProperty("useOttUpsell")
    public boolean useOttUpsell;
}
