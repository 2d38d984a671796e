/*
 * One entry of a response's lookupPayload list, wrapping its configuration under "document".
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CocosPayload {

    @JsonProperty("document")
    public CocosConfig document;

}
