/*
 * Maps the attention message section of the settings JSON to a list of enabled message IDs.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Configuration for attention messages.
 */
public class AttentionMessageConfiguration {

    /**
     * Null when the key is missing, which differs from an empty list; duplicate IDs stay as given.
     */
    @JsonProperty("enabledMessageIds")
    public List<Integer> enabledMessageIds;
}
