package com.meltarix.portal.android.onlinestorage.application.authenticator;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2CredentialStore;
import com.meltarix.portal.android.onlinestorage.R;

/**
 * The app's OAuth2 client credentials, from the string resources cloud_oauth2_client_id and
 * cloud_oauth2_client_secret (a build setting). One app build is one brand family, so every brand
 * name gets the same client.
 */
public class OAuthCredentialStore implements OAuth2CredentialStore {

    private final Resources resources;

    public OAuthCredentialStore(Resources resources) {
        this.resources = resources;
    }

    @NonNull
    @Override
    public String clientId(@NonNull String brandName) {
        return resources.getString(R.string.cloud_oauth2_client_id);
    }

    @NonNull
    @Override
    public String clientSecret(@NonNull String brandName) {
        return resources.getString(R.string.cloud_oauth2_client_secret);
    }
}
