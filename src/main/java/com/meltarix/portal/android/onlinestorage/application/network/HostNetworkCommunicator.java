/*
 * Fetches the signed-in user's data from the Mobsi REST endpoint for one mail account. The
 * constructor looks up that account's login session once, through the application component's
 * account manager. getUserData wraps the call in a RetrofitRequestFlow that is given the session
 * and its access-token provider. The anonymous subclass builds the Retrofit call from the token
 * passed to request(). The Retrofit interface is created on first use from the session's base URI
 * and the injected OkHttpClient, then reused.
 */
package com.meltarix.portal.android.onlinestorage.application.network;

import android.content.Context;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiRestInterface;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.UserDataResponse;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This class communicates with the host network (for communicating with certain API endpoints).
 */
public class HostNetworkCommunicator {

    private final Context context;

    /**
     * Not final: it stays null until provideMobsiRestInterface first runs, and that call then
     * assigns it.
     */
    private MobsiRestInterface mobsiInterface;

    private final SmartDriveLoginSession loginSession;

    private final OkHttpClient okHttpClient;

    /**
     * mailAccountId must name a known account; otherwise loginSession is null and getUserData
     * throws a RequestException.
     */
    public HostNetworkCommunicator(String mailAccountId, Context context, OkHttpClient okHttpClient) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        // The session is resolved only here, so an account added or removed after construction is
        // not seen by this instance.
        this.loginSession = getLoginSession(mailAccountId);
    }

    public Response<UserDataResponse> getUserData() throws RequestException {
        if (loginSession == null) {
            throw new RequestException("No connected account for this id");
        }
        RetrofitRequestFlow<UserDataResponse> requestFlow = new RetrofitRequestFlow<UserDataResponse>(
                this.loginSession,
                this.loginSession.getAccessTokenProvider()) {

            // Builds the call with whatever token it is handed, so it never reads a token from the
            // session itself.
            @Override
            public Call<UserDataResponse> request(String accessToken) {
                return provideMobsiRestInterface().getUserData(accessToken);
            }
            // Carries no @Override and checks no state; it reports the request as ready in every
            // case.
            public boolean isRequestReady() {
                return true;
            }

            @Override
            public String getOAuthScope() {
                // With no scope resolver the scope is null; otherwise the Mobsi access-token hint
                // from the PAC exposer is turned into a scope by the resolver.
                if (loginSession.getScopeResolver() == null) {
                    return null;
                }
                String atHint = loginSession.getPacExposer().getMobsiAtHint();
                return loginSession.getScopeResolver().resolveScope(atHint);
            }
        };
        return requestFlow.execute();
    }

    /**
     * This method is used to get the required loginSession.
     *
     * @param mailAccountId is required to create a login session.
     *
     * @return a {@link SmartDriveLoginSession}.
     */
    private SmartDriveLoginSession getLoginSession(String mailAccountId) {
        OnlineStorageAccountManager accountManager = ComponentProvider.getApplicationComponent()
            .getOnlineStorageAccountManager();
        OnlineStorageAccount onlineStorageAccount = accountManager.getAccount(new AccountId(mailAccountId));

        // An unknown account id yields a null account and therefore a null session, which
        // getUserData turns into a RequestException.
        return onlineStorageAccount != null ? onlineStorageAccount.getSmartDriveCommunicator().getLoginSession() : null;
    }

    /**
     * This method is used to get the MobsiRestInterface.
     *
     * @return a {@link MobsiRestInterface}
     */
    private MobsiRestInterface provideMobsiRestInterface() {
        // The interface is built once, with the session's Mobsi base URI and the shared
        // OkHttpClient, and later calls return the same instance. It therefore depends on
        // loginSession being non-null, which getUserData checks first.
        if (mobsiInterface == null) {
            this.mobsiInterface = new RetrofitServiceBuilder(this.context, this.loginSession.getPacExposer()
                    .getMobsiBaseUri())
                    .setOkHttpClient(this.okHttpClient)
                    .build(MobsiRestInterface.class);
        }
        return mobsiInterface;
    }

}
