/*
 * Turns JSON text into a MobileContext, and pulls the string map under the top-level "at-scopes"
 * key into a ScopeResolver, using one static Jackson ObjectMapper. Failures are logged at debug
 * level: parse returns null, and the scope methods fall back to an empty map.
 */
package com.meltarix.portal.android.lib.mobilecontext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class MobileContextParser {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * Reconfigures the shared static mapper on every construction, so unknown properties are
     * ignored and unknown enum values take the enum's default for all instances.
     */
    public MobileContextParser() {
        OBJECT_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        OBJECT_MAPPER.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true);
    }

    /**
     * Parse the json string to {@link MobileContext}.
     *
     * @param json Json string to parse
     */
    @Nullable
    public MobileContext parse(String json) {
        try {
            return OBJECT_MAPPER.readValue(json, MobileContext.class);
        } catch (IOException e) {
            Timber.d(e, "Parsing of MobileMailContext failed");
            return null;
        }
    }

    @NonNull
    Map<String, String> parseScopeMap(String json) {
        Map<String, String> scopes = new HashMap<>();

        try {
            TypeReference<Map<String, String>> typeRef = new TypeReference<Map<String, String>>() {
            };
            // A missing "at-scopes" key gives null, which leaves the empty map; malformed JSON
            // throws an IOException that is caught below.
            JsonNode scopesJsonNode = OBJECT_MAPPER.readValue(json, ObjectNode.class).get("at-scopes");
            if (scopesJsonNode != null) {
                // Writes the node back to text and rereads it as Map<String,String>; for example,
                // {"at-scopes":{"mail":"read"}} yields {mail=read}.
                scopes = OBJECT_MAPPER.readValue(scopesJsonNode.toString(), typeRef);
            }
        } catch (IOException e) {
            Timber.d(e, "Parsing of at-scopes failed");
        }

        return scopes;
    }

    @NonNull
    public ScopeResolver parseScopes(String json) {
        Map<String, String> scopesMap = parseScopeMap(json);

        return new ScopeResolver(scopesMap);
    }
}
