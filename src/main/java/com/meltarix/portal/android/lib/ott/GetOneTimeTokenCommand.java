/*
 * Gets a one-time token for a service on behalf of an Android account. doCommand first asks
 * AccountManager for an auth token of the given scope. It then POSTs a form naming the service to
 * the login URL, with that token as a Bearer header. The client does not follow redirects, so the
 * Location header of the answer stays readable, and the token is read from its "ott" query
 * parameter. If the auth token or the response cannot be obtained, a CommandException is thrown.
 */
package com.meltarix.portal.android.lib.ott;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.network.FormBodyWithUtf8;
import com.meltarix.portal.android.lib.rest.RequestsInterceptor;

import java.io.IOException;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class GetOneTimeTokenCommand implements Command<String> {

    private static final String OTT_PARAMETER_NAME = "ott";
    private static final String FORM_PARAM_SERVICE_ID = "service";
    private static final String LOCATION_HEADER_NAME = "Location";

    private final Context context;
    private final Account account;
    private final String serviceId;
    private final String ottScope;
    private String loginUrl;

    public GetOneTimeTokenCommand(Context context, Account account, String loginUrl, String serviceId, String ottScope) {
        this.context = context;
        this.account = account;
        this.serviceId = serviceId;
        this.loginUrl = loginUrl;
        this.ottScope = ottScope;
    }

    @Override
    public String doCommand() throws CommandException {
        Response response;
        try {
            String accessToken = getAccessToken();
            response = requestOneTimeToken(accessToken);
            // A null response means requestOneTimeToken caught an exception, so control falls
            // through to the final throw; a Location without an ott parameter yields null instead.
            if (response != null) {
                return Uri.parse(response.header(LOCATION_HEADER_NAME, "")).getQueryParameter(OTT_PARAMETER_NAME);
            }
        } catch (AuthenticatorException | IOException | OperationCanceledException e) {
            Timber.e(e, "Could not get accesstoken to retrieve OTT");
            throw new CommandException("Could not get accesstoken to retrieve OTT", e);
        }
        throw new CommandException("Could not get accesstoken to retrieve OTT");
    }

    @SuppressLint("MissingPermission")
    protected String getAccessToken() throws OperationCanceledException, IOException, AuthenticatorException {
        // Passes ottScope as the auth token type, and true so the user is notified when the
        // authenticator needs input; the call blocks, so doCommand must run off the main thread.
        return AccountManager.get(context).blockingGetAuthToken(account, ottScope, true);
    }

    /**
     * Returns null instead of throwing on any failure; non-2xx answers such as a redirect still
     * come back as a response.
     */
    private Response requestOneTimeToken(String accessToken) {
        Response response = null;
        try {
            Request.Builder builder = new Request.Builder();
            builder.addHeader("Authorization", "Bearer " + accessToken);

            builder.url(loginUrl);
            final FormBodyWithUtf8.Builder formBuilder = new FormBodyWithUtf8.Builder();
            formBuilder.add(FORM_PARAM_SERVICE_ID, serviceId);
            builder.post(formBuilder.build());
            Request request = builder.build();

            response = createOkHttpClient().newCall(request).execute();
        } catch (Exception e) {
            Timber.e(e, "Error getting OTT");
        }
        return response;
    }

    private OkHttpClient createOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.addInterceptor(new RequestsInterceptor(context));
        // Without this, OkHttp would follow the redirect and the Location header holding the token
        // would be lost.
        builder.followRedirects(false);
        return builder.build();
    }
}
