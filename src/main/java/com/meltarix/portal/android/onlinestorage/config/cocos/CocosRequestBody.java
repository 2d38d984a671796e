/*
 * Wraps the client description so that Jackson serializes it under a "client" key in the lookup
 * request.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.onlinestorage.config.cocos.client.CocosClient;

class CocosRequestBody {

    @JsonProperty("client")
    private CocosClient cocosClient;

    CocosRequestBody(final CocosClient cocosClient) {
        this.cocosClient = cocosClient;
    }
}
