package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder;

import androidx.annotation.Nullable;

import okhttp3.RequestBody;

/**
 * No body (GET, DELETE).
 */
public class EmptyBodyBuilder extends AbstractBodyBuilder {

    @Nullable
    @Override
    public RequestBody build() {
        return null;
    }
}
