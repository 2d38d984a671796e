package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.PropertyPatchBodyBuilder;

import java.util.Map;

/**
 * Sets namespaced properties of a resource ({@code PATCH <resource>/properties}).
 */
public abstract class AbstractPatchUpdateResourcePropertyOperation
        extends AbstractMultipartOperation<ResponsePartialInfoCompact> {

    public static final String PATH = RESOURCE_ID_PLACEHOLDER + "/properties";

    private final PropertyPatchBodyBuilder builder;

    protected AbstractPatchUpdateResourcePropertyOperation(AccountId accountId, String resourceId) {
        super(PATH, Method.PATCH, null, accountId, resourceId);
        builder = new PropertyPatchBodyBuilder();
    }

    @SuppressWarnings("unchecked")
    protected AbstractPatchUpdateResourcePropertyOperation(Parcel source) {
        super(source);
        builder = new PropertyPatchBodyBuilder();
        int namespaces = source.readInt();
        for (int i = 0; i < namespaces; i++) {
            String namespace = source.readString();
            int count = source.readInt();
            for (int j = 0; j < count; j++) {
                builder.setPropertyTo(namespace, source.readString(), source.readString());
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        Map<String, Map<String, String>> properties = builder.getProperties();
        dest.writeInt(properties.size());
        for (Map.Entry<String, Map<String, String>> namespace : properties.entrySet()) {
            dest.writeString(namespace.getKey());
            dest.writeInt(namespace.getValue().size());
            for (Map.Entry<String, String> property : namespace.getValue().entrySet()) {
                dest.writeString(property.getKey());
                dest.writeString(property.getValue());
            }
        }
    }

    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        return typeFactory.constructMapType(Map.class, String.class, ResponsePartialInfoCompact.class);
    }

    @Override
    public PropertyPatchBodyBuilder builder() {
        return builder;
    }
}
