package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "abTesting" section of the app settings: the category picker test.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AbTestingConfiguration {

    @JsonProperty("categoryPicker")
    public CategoryPickerAbConfigJson categoryPicker;
}
