package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "registration" section of the app settings: the sign-up page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegistrationConfiguration {

    @JsonProperty("url")
    public String url;
}
