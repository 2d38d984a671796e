package com.meltarix.portal.android.lib.retrofit.interceptor;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver;
import com.meltarix.portal.android.lib.rest.PacExposer;

import kotlin.jvm.functions.Function1;
import okhttp3.Response;

/**
 * Executes requests on behalf of one account: it knows the account's mobile context and adds the
 * account's access token.
 */
public interface AuthorisedRequestExecutor {

    /**
     * @return the service addresses of the account, or null if it has no mobile context
     */
    @Nullable
    PacExposer getPacsExposer() throws LoginException, RequestException;

    /**
     * @return the OAuth scopes of the account, or null if it has no mobile context
     */
    @Nullable
    ScopeResolver getScopeResolver() throws LoginException, RequestException;

    /**
     * Runs the request with an access token of the scope; a 401 or 403 answer is retried once with
     * a new token.
     *
     * @param request receives the access token (with its scheme) and performs the request
     */
    Response executeCall(String oAuthScope, Function1<String, Response> request) throws RequestException;
}
