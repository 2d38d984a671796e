package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import com.fasterxml.jackson.core.JsonProcessingException;

import okhttp3.RequestBody;

/**
 * A JSON object or value as body.
 */
public class JsonBodyBuilder extends AbstractBodyBuilder {

    private final Object body;

    public JsonBodyBuilder(Object body) {
        this.body = body;
    }

    public Object getBody() {
        return body;
    }

    @Override
    public RequestBody build() throws JsonProcessingException {
        return json(body);
    }
}
