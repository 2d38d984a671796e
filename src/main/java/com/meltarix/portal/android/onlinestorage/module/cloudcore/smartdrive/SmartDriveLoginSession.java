package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive;

import android.content.Context;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.mobilecontext.MobileContext;
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver;
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider;
import com.meltarix.portal.android.lib.requestflow.LoginSession;
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider;
import com.meltarix.portal.android.lib.rest.PacExposer;

import java.io.File;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * Login session of one account: its access tokens (from the Android account) and its mobile
 * context, the service map that names the base URLs and token scopes of every service. The
 * mobile context is fetched from the account's context endpoint and cached on disk; a failed
 * fetch keeps the cached one.
 */
public class SmartDriveLoginSession implements LoginSession {

    /** Scope of the token that reads the mobile context. */
    public static final String MOBILE_CONTEXT_SCOPE = "mobile_context";

    private static final String CACHE_DIRECTORY = "mobile_context";

    private final Object lock = new Object();
    @Nullable
    private final AccessTokenProvider accessTokenProvider;
    private final MobileContextProvider mobileContextProvider;

    @Nullable
    private volatile MobileContext mobileContext;
    @Nullable
    private volatile ScopeResolver scopeResolver;
    private volatile int version;
    private volatile boolean tokenInvalid;

    public SmartDriveLoginSession(Context context, OkHttpClient okHttpClient,
                                  @Nullable AccessTokenProvider accessTokenProvider,
                                  String mobileContextEndpoint, String accountName) {
        this.accessTokenProvider = accessTokenProvider;
        File cacheDirectory = new File(context.getFilesDir(), CACHE_DIRECTORY);
        //noinspection ResultOfMethodCallIgnored
        cacheDirectory.mkdirs();
        this.mobileContextProvider = new MobileContextProvider(okHttpClient, cacheDirectory, mobileContextEndpoint,
                accountName);
        try {
            apply(mobileContextProvider.getCachedMobileContext());
        } catch (RuntimeException e) {
            Timber.w(e, "Cached mobile context unreadable");
        }
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public Object getLock() {
        return lock;
    }

    @Override
    public boolean isMobileContextAvailable() {
        return mobileContext != null && scopeResolver != null;
    }

    /**
     * Fetches the mobile context with a fresh token. Each successful fetch raises the session
     * version, so concurrent request flows refresh only once.
     */
    @Override
    public void requestMobileContext() {
        synchronized (lock) {
            try {
                String token = accessTokenProvider == null ? null
                        : accessTokenProvider.provideAccessToken(MOBILE_CONTEXT_SCOPE);
                if (token == null) {
                    Timber.w("No access token for the mobile context");
                    return;
                }
                MobileContextProvider.MobileContextResponse response = mobileContextProvider.requestMobileContext(token);
                if (response != null && response.getContext() != null) {
                    apply(response);
                    tokenInvalid = false;
                    version++;
                }
            } catch (Exception e) {
                Timber.w(e, "Mobile context request failed");
                if (accessTokenProvider != null) {
                    accessTokenProvider.invalidateTokenOfScope(MOBILE_CONTEXT_SCOPE);
                }
            }
        }
    }

    private void apply(@Nullable MobileContextProvider.MobileContextResponse response) {
        if (response != null && response.getContext() != null) {
            mobileContext = response.getContext();
            scopeResolver = response.getScopes();
        }
    }

    /** The account's tokens can no longer be renewed; the user has to log in again. */
    @Override
    public void handleTokenInvalidException(Exception exception) {
        Timber.w(exception, "Access token could not be obtained");
        tokenInvalid = true;
    }

    public boolean isTokenInvalid() {
        return tokenInvalid;
    }

    @Nullable
    public AccessTokenProvider getAccessTokenProvider() {
        return accessTokenProvider;
    }

    @Nullable
    public PacExposer getPacExposer() {
        return mobileContext;
    }

    @Nullable
    public ScopeResolver getScopeResolver() {
        return scopeResolver;
    }

    /** Base URL of the account's RestFS, from the mobile context. */
    @Nullable
    public String getRestFsBaseUri() {
        MobileContext context = mobileContext;
        return context == null ? null : context.getRestFsBaseUri();
    }

    /** Scope of RestFS tokens, from the mobile context. */
    @Nullable
    public String getRestFsScope() {
        ScopeResolver resolver = scopeResolver;
        MobileContext context = mobileContext;
        return resolver == null || context == null ? null : resolver.resolveScope(context.getRestFsAtHint());
    }
}
