/*
 * Registers and unregisters push notifications for an account against a cloud push REST service.
 * Both operations obtain a CloudPushRestInterface bound to the session's cloud push base URI,
 * caching it per account UUID. Each then runs its call in a RetrofitRequestFlow that supplies the
 * access token and the scope resolved from the cloud push hint. registerPush looks the session up
 * through SessionController, whereas unregisterPush takes the session from the caller, so the
 * caller decides which session signs the request.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRegistrationBody;
import com.meltarix.portal.android.onlinestorage.push.CloudPushRestInterface;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PushNetworkExecutor {
    private final OkHttpClient okHttpClient;
    private final Context context;
    private final SessionController sessionController;
    /**
     * Interfaces keyed by account UUID. Only successfully built interfaces are stored, so a
     * missing base URI is checked again on each call.
     */
    private final Map<String, CloudPushRestInterface> accountToInterfaceMap = new HashMap<>();

    @Inject
    public PushNetworkExecutor(Context context, @StandardHttpClient OkHttpClient okHttpClient, SessionController sessionController) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.sessionController = sessionController;
    }

    /**
     * osServiceId and body are passed unchanged to the registration call. The interface lookup
     * runs first, so an unavailable service throws before the request flow runs.
     */
    public Response<ResponseBody> registerPush(final String osServiceId, final String accountUuid,
                                               final CloudPushRegistrationBody body)
            throws RequestException, ServiceUnavailableException, LoginException {

        final SmartDriveLoginSession session = sessionController.getLoginSession(accountUuid);
        final CloudPushRestInterface cloudPushRestInterface = getCloudPushRestInterface(session, accountUuid);

        RetrofitRequestFlow<ResponseBody> networkExecutor = new RetrofitRequestFlow<ResponseBody>(session, session.getAccessTokenProvider()) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return cloudPushRestInterface.registerPush(accessToken, osServiceId, body);
            }

            @Override
            public String getOAuthScope() {
                return sessionController.resolveScope(accountUuid, session.getPacExposer().getCloudPushAtHint());
            }
        };
        return networkExecutor.execute();
    }

    /**
     * Unlike registerPush, the session comes from the caller. The cache lookup still uses
     * accountUuid, so an interface cached for that account is reused whatever session is passed.
     */
    public Response<ResponseBody> unregisterPush(final String osServiceId, final String accountUuid,
                                                 final String pushReceiverURN, final SmartDriveLoginSession session)
            throws ServiceUnavailableException, RequestException, LoginException {

        final CloudPushRestInterface cloudPushRestInterface = getCloudPushRestInterface(session, accountUuid);

        RetrofitRequestFlow<ResponseBody> networkExecutor = new RetrofitRequestFlow<ResponseBody>(session, session.getAccessTokenProvider()) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                return cloudPushRestInterface.unregisterPush(accessToken, osServiceId, pushReceiverURN);
            }

            @Override
            public String getOAuthScope() {
                return sessionController.resolveScope(accountUuid, session.getPacExposer().getCloudPushAtHint());
            }
        };
        return networkExecutor.execute();
    }

    private CloudPushRestInterface getCloudPushRestInterface(SmartDriveLoginSession session, String accountUuid)
            throws ServiceUnavailableException, LoginException, RequestException {

        CloudPushRestInterface cpri = accountToInterfaceMap.get(accountUuid);

        // A new interface is built only on a cache miss with a session present. With no session
        // and no cached entry, the method ends in ServiceUnavailableException.
        if (cpri == null && session != null) {

            // A mobile context is requested only when none is available, and this happens before
            // the cloud push base URI is read from the session.
            if (!session.isMobileContextAvailable()) {
                session.requestMobileContext();
            }

            String cloudPushBaseUri = session.getPacExposer().getCloudPushBaseUri();
            if (!StringUtils.isEmpty(cloudPushBaseUri)) {
                cpri = new RetrofitServiceBuilder(context, cloudPushBaseUri)
                        .setOkHttpClient(okHttpClient)
                        .build(CloudPushRestInterface.class);

                accountToInterfaceMap.put(accountUuid, cpri);
            }
        }

        // Covers both a null session and an empty base URI.
        if (cpri == null) {
            throw new ServiceUnavailableException();
        }

        return cpri;
    }

}
