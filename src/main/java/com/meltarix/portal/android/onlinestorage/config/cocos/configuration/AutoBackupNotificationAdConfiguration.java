package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "autobackupNotificationAd" section of the app settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AutoBackupNotificationAdConfiguration {

    @JsonProperty("show")
    public boolean show;
}
