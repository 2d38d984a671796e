/*
 * Immutable JSON model describing the running app: name, version, language, brand, debug flag and
 * two elapsed times. Jackson serializes each final field under the key given by its JsonProperty
 * annotation. A caller fills every value once through the constructor.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.client;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CocosApplication {

    @JsonProperty("name")
    private final String name;

    @JsonProperty("versionName")
    private final String versionName;

    @JsonProperty("versionCode")
    private final Integer versionCode;

    @JsonProperty("language")
    private final String language;

    @JsonProperty("brand")
    private final String brand;

    @JsonProperty("debug")
    private final boolean debug;

    /**
     * Boxed Long, like the Integer versionCode, so a caller may pass null; debug is the only
     * primitive field here, so it always holds true or false.
     */
    @JsonProperty("elapsedTimeSinceInstall")
    private final Long elapsedTimeSinceInstall;

    @JsonProperty("elapsedTimeSinceUpdate")
    private final Long elapsedTimeSinceUpdate;


    public CocosApplication(String name, String versionName, Integer versionCode,
                            String language, String brand, boolean debug,
                            Long elapsedTimeSinceInstall, Long elapsedTimeSinceUpdate) {
        this.name = name;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.language = language;
        this.brand = brand;
        this.debug = debug;
        this.elapsedTimeSinceInstall = elapsedTimeSinceInstall;
        this.elapsedTimeSinceUpdate = elapsedTimeSinceUpdate;
    }
}
