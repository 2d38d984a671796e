package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Resources to move or copy into a container: a JSON array of {@code {"sourceURI", "action"}},
 * one answer part expected per source.
 */
public class TargetOperationBodyBuilder extends AbstractBodyBuilder {

    private final String action;
    private final List<String> sourceResourceIds = new ArrayList<>();

    public TargetOperationBodyBuilder(String action) {
        this.action = action;
    }

    public TargetOperationBodyBuilder addSource(String resourceId) {
        sourceResourceIds.add(resourceId);
        return this;
    }

    public List<String> getSourceResourceIds() {
        return sourceResourceIds;
    }

    public int getExpectedResultPartsCount() {
        return sourceResourceIds.size();
    }

    @Override
    public RequestBody build() throws JsonProcessingException {
        List<Map<String, String>> items = new ArrayList<>(sourceResourceIds.size());
        for (String resourceId : sourceResourceIds) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("sourceURI", resourceId);
            item.put("action", action);
            items.add(item);
        }
        return json(items);
    }
}
