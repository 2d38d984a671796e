/*
 * Jackson fills these public fields from "crashTrackingUrl" and "crashTrackingType"; either stays
 * null when its key is absent.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configs;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CrashTrackingConfig {

    @JsonProperty("crashTrackingUrl")
    public String serverUrl;

    @JsonProperty("crashTrackingType")
    public String type;

}
