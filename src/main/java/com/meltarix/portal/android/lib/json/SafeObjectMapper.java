package com.meltarix.portal.android.lib.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * An ObjectMapper that reads JSON from servers leniently: unknown fields are ignored and unknown
 * enum values read as null, so a newer server answer does not break parsing.
 */
public class SafeObjectMapper extends ObjectMapper {
    private static final long serialVersionUID = 1L;

    public SafeObjectMapper() {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
    }
}
