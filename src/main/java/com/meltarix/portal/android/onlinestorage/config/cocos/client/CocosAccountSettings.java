/*
 * Holds the single flag that Jackson writes as "autoBackupEnabled" inside an account's "settings"
 * object; only the constructor sets it.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.client;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CocosAccountSettings {

    @JsonProperty("autoBackupEnabled")
    private final boolean autoBackupEnabled;

    public CocosAccountSettings(boolean autoBackupEnabled) {
        this.autoBackupEnabled = autoBackupEnabled;
    }
}
