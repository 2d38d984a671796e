package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;

import java.util.EnumSet;
import java.util.Map;

/**
 * A request on one resource whose answer is shaped by query options: paging of the children,
 * and the share, thumbnail, meta and property blocks ("option" values).
 */
public abstract class AbstractResourceOperation<T> extends AbstractRestFSOperation<T> {

    /** Children per listing page. */
    public static final int MAX_CHILDREN = 10000;

    private static final String FIELDS = "info,meta,metaResource,metaUser,share,description,malware,exifData,documentedData";

    public enum OPTION {
        QUERY_OFFSET,
        QUERY_MAX,
        ENABLE_SHARES,
        ENABLE_THUMBNAIL,
        ENABLE_METADATA,
        FIELDS_FILTER,
        ENABLE_PROPERTIES
    }

    private final EnumSet<OPTION> options = EnumSet.noneOf(OPTION.class);

    protected AbstractResourceOperation(String path, Method method, @Nullable String eTag, AccountId accountId,
                                        String resourceId) {
        super(path, method, eTag, accountId, resourceId);
    }

    protected AbstractResourceOperation(Parcel source) {
        super(source);
        int count = source.readInt();
        for (int i = 0; i < count; i++) {
            options.add(OPTION.values()[source.readInt()]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(options.size());
        for (OPTION option : options) {
            dest.writeInt(option.ordinal());
        }
    }

    /** Resource operations answer one resource node (with its children and parents). */
    @Override
    public JavaType getResponseType(TypeFactory typeFactory) {
        return typeFactory.constructType(ResponseInfo.class);
    }

    public void addOption(OPTION option) {
        options.add(option);
    }

    public boolean hasOption(OPTION option) {
        return options.contains(option);
    }

    @Override
    public Map<String, String> getQueryParameters() {
        Map<String, String> parameters = super.getQueryParameters();
        if (hasOption(OPTION.QUERY_OFFSET)) {
            parameters.put("offset", "0");
        }
        if (hasOption(OPTION.QUERY_MAX)) {
            parameters.put("max", String.valueOf(MAX_CHILDREN));
        }
        if (hasOption(OPTION.FIELDS_FILTER)) {
            parameters.put("fields", FIELDS);
        }
        StringBuilder values = new StringBuilder();
        appendOption(values, OPTION.ENABLE_SHARES, "shares");
        appendOption(values, OPTION.ENABLE_THUMBNAIL, "thumbnails");
        appendOption(values, OPTION.ENABLE_METADATA, "meta");
        appendOption(values, OPTION.ENABLE_PROPERTIES, "properties");
        if (values.length() > 0) {
            parameters.put("option", values.toString());
        }
        return parameters;
    }

    private void appendOption(StringBuilder values, OPTION option, String value) {
        if (hasOption(option)) {
            if (values.length() > 0) {
                values.append(',');
            }
            values.append(value);
        }
    }
}
