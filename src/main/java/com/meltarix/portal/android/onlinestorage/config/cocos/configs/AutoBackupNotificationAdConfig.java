/*
 * Response setting that Jackson fills; show stays false when the JSON lacks the key.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configs;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AutoBackupNotificationAdConfig {

    @JsonProperty("show")
    public boolean show = false;

}
