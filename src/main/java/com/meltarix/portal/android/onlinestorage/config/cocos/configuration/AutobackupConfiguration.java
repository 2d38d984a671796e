package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "autobackup" section of the app settings: the kill switches.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AutobackupConfiguration {

    @JsonProperty("hardDisabled")
    public boolean hardDisabled;

    @JsonProperty("softDisabled")
    public boolean softDisabled;
}
