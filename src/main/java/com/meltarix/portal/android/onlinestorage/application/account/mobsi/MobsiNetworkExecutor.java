/*
 * Fetches a user's MOBSI data over HTTP, one account at a time. getUserData looks up the account's
 * login session through SessionController and obtains a Retrofit interface for that account. It
 * then runs the call inside a RetrofitRequestFlow that supplies the access token and OAuth scope.
 * Retrofit interfaces are built lazily from the session's MOBSI base URI and cached in a map keyed
 * by account UUID, so later calls for the same account reuse the first one built.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import android.content.Context;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;
import com.meltarix.portal.android.onlinestorage.network.SessionController;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;

public class MobsiNetworkExecutor {

    private final Context context;
    private final OkHttpClient okHttpClient;
    /**
     * Per-account cache: once an entry exists, the base URI and the mobile-context check are no
     * longer consulted for that account.
     */
    private final Map<String, MobsiRestInterface> accountToInterfaceMap = new HashMap<>();
    private final SessionController sessionController;

    public MobsiNetworkExecutor(@StandardHttpClient OkHttpClient okHttpClient, Context context, SessionController sessionController) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.sessionController = sessionController;
    }

    /**
     * Throws ServiceUnavailableException when the account has no login session, or when no
     * interface is cached for the account and the session cannot build one.
     */
    public Response<UserDataResponse> getUserData(String accountUuid) throws RequestException, ServiceUnavailableException {
        final SmartDriveLoginSession session = sessionController.getLoginSession(accountUuid);
        if (session == null) {
            throw new ServiceUnavailableException();
        }
        final MobsiRestInterface mobsiInterface = getMobsiRestInterface(session, accountUuid);

        // The flow is built from the session and its access token provider; execute drives the
        // call, passing an access token from that provider to request.
        return new RetrofitRequestFlow<UserDataResponse>(session, session.getAccessTokenProvider()) {
            @Override
            public Call<UserDataResponse> request(String accessToken) {
                return mobsiInterface.getUserData(accessToken);
            }

            @Override
            public String getOAuthScope() {
                // The scope comes from SessionController, which combines the account UUID with the
                // session's MOBSI hint.
                return sessionController.resolveScope(accountUuid, session.getPacExposer().getMobsiAtHint());
            }
        }.execute();
    }

    /*
            Get Mobsi Rest interface from account uuid.
        */
    private MobsiRestInterface getMobsiRestInterface(SmartDriveLoginSession session, String accountUuid) throws ServiceUnavailableException {

        MobsiRestInterface mobsiRestInterface = accountToInterfaceMap.get(accountUuid);

        // An interface is built only when none is cached and the session reports a mobile context;
        // otherwise the cached interface, or null, falls through to the check below.
        if (mobsiRestInterface == null && session != null && session.isMobileContextAvailable()) {
            mobsiRestInterface = new RetrofitServiceBuilder(context, session.getPacExposer().getMobsiBaseUri())
                    .setOkHttpClient(okHttpClient)
                    .build(MobsiRestInterface.class);
            accountToInterfaceMap.put(accountUuid, mobsiRestInterface);
        }

        if (mobsiRestInterface == null) {
            throw new ServiceUnavailableException();
        }

        return mobsiRestInterface;
    }
}
