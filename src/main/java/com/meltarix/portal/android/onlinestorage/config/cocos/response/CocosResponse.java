/*
 * Root of the server response: Jackson reads mergeStatus as a plain string and lookupPayload as a
 * list of payloads; each stays null when its key is absent.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CocosResponse {

    @JsonProperty("mergeStatus")
    public String mergeStatus;

    @JsonProperty("lookupPayload")
    public List<CocosPayload> lookupPayload;

}
