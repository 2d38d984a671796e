/*
 * Fetches user data from the mobsi REST service for one account identified by its GUID. The
 * constructor looks up that account's login session once. getUserData then runs a request flow
 * that is given the access token provider, the OAuth scope and the call itself, and the REST
 * interface behind the call is built lazily from the session's base URI and the injected OkHttp
 * client. If no account matched the GUID, the session stays null and each getUserData call throws
 * RequestException.
 */
package com.meltarix.portal.android.onlinestorage.application.account.mobsi;

import android.content.Context;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;

public class MobsiCommunicator {

    private final Context context;

    private final OkHttpClient okHttpClient;

    private final SmartDriveLoginSession loginSession;

    /**
     * Built on the first request by provideMobsiRestInterface and reused for later calls on this
     * instance.
     */
    private MobsiRestInterface mobsiInterface;

    public MobsiCommunicator(final String accountGuid, final Context context, final OkHttpClient okHttpClient) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.loginSession = getLoginSession(accountGuid);
    }

    public Response<UserDataResponse> getUserData() throws RequestException {
        // Null when no account matched the GUID at construction; the lookup is not repeated, so a
        // new instance is needed once the account exists.
        if (loginSession == null) {
            throw new RequestException("No connected account for this GUID");
        }
        return new RetrofitRequestFlow<UserDataResponse>(loginSession, loginSession.getAccessTokenProvider()) {
            @Override
            public Call<UserDataResponse> request(String accessToken) {
                return provideMobsiRestInterface().getUserData(accessToken);
            }

            @Override
            public String getOAuthScope() {
                // The scope is resolved from the mobsi hint of the session's PAC exposer; with no
                // resolver the flow is given null as its scope.
                return loginSession.getScopeResolver() != null
                        ? loginSession.getScopeResolver().resolveScope(loginSession.getPacExposer().getMobsiAtHint())
                        : null;
            }
            // Nothing has to be prepared first, because the REST interface is created on demand
            // inside request().
            public boolean isRequestReady() {
                // no init needed
                return true;
            }
        }.execute();
    }

    private SmartDriveLoginSession getLoginSession(String accountGuid) {
        final OnlineStorageAccount connectedAccount = ComponentProvider.getApplicationComponent()
                .getOnlineStorageAccountManager()
                .getAccount(new AccountId(accountGuid));
        // Keeps the session object held by the account's SmartDrive communicator at lookup time.
        return connectedAccount != null ? connectedAccount.getSmartDriveCommunicator().getLoginSession() : null;
    }

    private MobsiRestInterface provideMobsiRestInterface() {
        // The base URI is read only on this first build, so later changes to it in the session do
        // not reach this instance.
        if (mobsiInterface == null) {
            RetrofitServiceBuilder builder = new RetrofitServiceBuilder(
                    context,
                    loginSession.getPacExposer().getMobsiBaseUri());

            mobsiInterface = builder.setOkHttpClient(okHttpClient).build(MobsiRestInterface.class);
        }
        return mobsiInterface;
    }

}
