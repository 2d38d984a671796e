/*
 * Immutable JSON model of the device: type, platform, OS version, manufacturer and model. Jackson
 * writes each field under its JsonProperty key.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.client;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CocosDevice {

    @JsonProperty("deviceType")
    private final String deviceType;

    @JsonProperty("platform")
    private final String platform;

    /**
     * A primitive int, so unlike the String fields it can't be null and is always written as a
     * number.
     */
    @JsonProperty("osVersion")
    private final int osVersion;

    @JsonProperty("manufacturer")
    private final String manufacturer;

    @JsonProperty("model")
    private final String model;

    public CocosDevice(String deviceType, String platform, int osVersion, String manufacturer, String model) {
        this.deviceType = deviceType;
        this.platform = platform;
        this.osVersion = osVersion;
        this.manufacturer = manufacturer;
        this.model = model;
    }
}
