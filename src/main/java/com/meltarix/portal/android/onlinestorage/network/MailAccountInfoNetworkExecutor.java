/*
 * Fetches the server-side identities of a mail account through an authenticated Retrofit call. For
 * a given account UUID it looks up the login session from SessionController and gets or builds a
 * REST interface bound to the account-info base URI that the session publishes. It then runs the
 * call inside a RetrofitRequestFlow that supplies the access token and the OAuth scope. Built
 * interfaces are cached per account UUID in an instance map, so the base URI is read only until
 * the first successful build for each account.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.info.MailAccountInfoRestInterface;
import com.meltarix.portal.android.onlinestorage.account.info.ServerSideIdentitiesResponse;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;

public class MailAccountInfoNetworkExecutor {
    private final OkHttpClient okHttpClient;
    private final Context context;
    private final SessionController sessionController;
    /**
     * Cache of Retrofit interfaces keyed by account UUID. An entry is added only when a non-empty
     * base URI was found, so a failed lookup is tried again on the next call.
     */
    private final Map<String, MailAccountInfoRestInterface> accountToInterfaceMap = new HashMap<>();

    @Inject
    MailAccountInfoNetworkExecutor(Context context, @StandardHttpClient OkHttpClient okHttpClient, SessionController sessionController) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.sessionController = sessionController;
    }

    /**
     * The interface is resolved before the request flow is created, so a missing session or base
     * URI surfaces as ServiceUnavailableException without any network call.
     */
    public Response<ServerSideIdentitiesResponse> getMailAccountInfo(final String accountUuid)
            throws RequestException, ServiceUnavailableException, LoginException {

        final SmartDriveLoginSession session = sessionController.getLoginSession(accountUuid);
        final MailAccountInfoRestInterface mailAccountInfoRestInterface = getMailAccountInfoInterface(session, accountUuid);

        return new RetrofitRequestFlow<ServerSideIdentitiesResponse>(session, session.getAccessTokenProvider()) {

            @Override
            public Call<ServerSideIdentitiesResponse> request(String accessToken) {
                return mailAccountInfoRestInterface.getServerSideIdentities(accessToken);
            }

            @Override
            public String getOAuthScope() {
                // The scope is resolved per account, using the hint the session exposes for
                // account info.
                return sessionController.resolveScope(accountUuid, session.getPacExposer().getAccountInfoAtHint());
            }
        }.execute();
    }

    private MailAccountInfoRestInterface getMailAccountInfoInterface(SmartDriveLoginSession session, String accountUuid)
            throws ServiceUnavailableException, LoginException, RequestException {

        MailAccountInfoRestInterface mairi = accountToInterfaceMap.get(accountUuid);

        if (mairi == null && session != null) {

            // Ensures a mobile context exists before the base URI is read from the session's pac
            // exposer; the request runs only when none is available yet.
            if (!session.isMobileContextAvailable()) {
                session.requestMobileContext();
            }

            String accountInfoBaseUri = session.getPacExposer().getAccountInfoBaseUri();
            if (!StringUtils.isEmpty(accountInfoBaseUri)) {
                mairi = new RetrofitServiceBuilder(context, accountInfoBaseUri)
                        .setOkHttpClient(okHttpClient)
                        .build(MailAccountInfoRestInterface.class);

                accountToInterfaceMap.put(accountUuid, mairi);
            }
        }

        if (mairi == null) {
            throw new ServiceUnavailableException();
        }

        return mairi;
    }

}
