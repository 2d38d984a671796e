/*
 * Immutable JSON model of one account entry: Jackson writes each final field under the key named
 * in its JsonProperty annotation. The settings object is nested under "settings".
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.client;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CocosAccount {

    @JsonProperty("hashedAccountId")
    private final String hashedAccountId;

    @JsonProperty("brand")
    private final String brand;

    @JsonProperty("isLuca")
    private final Boolean isLuca;

    /**
     * Written as the nested object defined by CocosAccountSettings.
     */
    @JsonProperty("settings")
    private final CocosAccountSettings cocosAccountSettings;

    public CocosAccount(String hashedAccountId, String brand, Boolean isLuca, CocosAccountSettings cocosAccountSettings) {
        this.hashedAccountId = hashedAccountId;
        this.brand = brand;
        this.isLuca = isLuca;
        this.cocosAccountSettings = cocosAccountSettings;
    }
}
