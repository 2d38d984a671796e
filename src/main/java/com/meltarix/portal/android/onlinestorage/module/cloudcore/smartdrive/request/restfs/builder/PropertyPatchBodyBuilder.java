package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Properties to set on a resource, grouped by namespace: {@code {"ns": {"name": "value"}}}. A null
 * value removes the property.
 */
public class PropertyPatchBodyBuilder extends AbstractBodyBuilder {

    private final Map<String, Map<String, String>> properties = new LinkedHashMap<>();

    public PropertyPatchBodyBuilder setPropertyTo(String namespace, String name, @Nullable String value) {
        Map<String, String> namespaceProperties = properties.get(namespace);
        if (namespaceProperties == null) {
            namespaceProperties = new LinkedHashMap<>();
            properties.put(namespace, namespaceProperties);
        }
        namespaceProperties.put(name, value);
        return this;
    }

    /** The value set for the property; "" when none was set. */
    public String getProperty(String namespace, String name) {
        Map<String, String> namespaceProperties = properties.get(namespace);
        String value = namespaceProperties == null ? null : namespaceProperties.get(name);
        return value == null ? "" : value;
    }

    public Map<String, Map<String, String>> getProperties() {
        return properties;
    }

    @Override
    public RequestBody build() throws JsonProcessingException {
        return json(properties);
    }
}
