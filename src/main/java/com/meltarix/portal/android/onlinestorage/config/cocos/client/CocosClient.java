/*
 * Top-level request body: Jackson nests the device, app and account descriptions under "device",
 * "app" and "accounts".
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.client;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CocosClient {

    @JsonProperty("device")
    private CocosDevice cocosDevice;

    @JsonProperty("app")
    private CocosApplication cocosApplication;

    @JsonProperty("accounts")
    private CocosAccount[] cocosAccounts;

    public CocosClient(CocosDevice cocosDevice, CocosApplication cocosApplication, CocosAccount[] cocosAccounts) {
        this.cocosDevice = cocosDevice;
        this.cocosApplication = cocosApplication;
        // Copies the array so later changes to the caller's array don't change this object. The
        // copy is shallow, and a null array throws NullPointerException here.
        this.cocosAccounts = cocosAccounts.clone();
    }
}
