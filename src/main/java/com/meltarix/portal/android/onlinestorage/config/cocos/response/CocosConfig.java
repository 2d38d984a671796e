/*
 * Configuration document of a response: Jackson maps "autobackupNotificationAd" and
 * "crashTracking" onto the two config objects and leaves either null when its key is missing.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.onlinestorage.config.cocos.configs.AutoBackupNotificationAdConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.configs.CrashTrackingConfig;

public class CocosConfig {

    /**
     * The JSON key spells autobackup in lower case, unlike the field name.
     */
    @JsonProperty("autobackupNotificationAd")
    public AutoBackupNotificationAdConfig autoBackupNotificationAdConfig;

    @JsonProperty("crashTracking")
    public CrashTrackingConfig crashTrackingConfig;

}
