package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

/**
 * A JSON array of request items; the server answers a multi-status map, one part per item.
 */
public class ArrayBodyBuilder extends AbstractBodyBuilder {

    private final List<Object> items;

    public ArrayBodyBuilder(Object... items) {
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    @Override
    public RequestBody build() throws JsonProcessingException {
        return json(items);
    }
}
