package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The resources to create in a container, sent as a JSON array of {@link ResourceParameter}.
 */
public class ResourceParameterBuilder extends AbstractBodyBuilder {

    private static final String PROPERTY_NAMESPACE_CLIENT = "ui:client";
    private static final String PROPERTY_LAST_MODIFIED = "lastModified";

    private final List<ResourceParameter> resources = new ArrayList<>();

    /** A file entry; {@code lastModified} (may be null) goes into the client properties. */
    public ResourceParameterBuilder addFile(String name, boolean overwrite, long contentLength, UploadType uploadType,
                                            @Nullable String lastModified) {
        ObjectNode properties = null;
        if (lastModified != null) {
            properties = MAPPER.createObjectNode();
            properties.putObject(PROPERTY_NAMESPACE_CLIENT).put(PROPERTY_LAST_MODIFIED, lastModified);
        }
        resources.add(new ResourceParameter(name, ResourceType.FILE, properties, uploadType, overwrite, contentLength));
        return this;
    }

    /** A folder entry. */
    public ResourceParameterBuilder addContainer(String name) {
        resources.add(new ResourceParameter(name, ResourceType.CONTAINER, null, UploadType.SIMPLE, null, null));
        return this;
    }

    public List<ResourceParameter> getResources() {
        return resources;
    }

    @Override
    public RequestBody build() throws JsonProcessingException {
        return json(resources);
    }
}
