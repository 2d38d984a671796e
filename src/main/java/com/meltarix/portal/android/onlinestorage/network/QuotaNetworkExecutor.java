/*
 * Asks the cloud service to raise a user's storage quota. The session is looked up by account
 * UUID, and an IncreaseQuotaRestInterface is fetched from a per-account cache or built from the
 * session's increase-quota URI. The call then runs in a RetrofitRequestFlow that provides the
 * access token and the scope resolved from the increase-quota hint. Unlike the push and mail-info
 * executors, it never requests a mobile context and only builds an interface when one is already
 * available.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.network.StandardHttpClient;
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow;
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.quota.IncreaseQuotaRestInterface;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class QuotaNetworkExecutor {
    private final OkHttpClient okHttpClient;
    private final Context context;
    private final SessionController sessionController;
    private final Map<String, IncreaseQuotaRestInterface> accountToInterfaceMap = new HashMap<>();

    @Inject
    QuotaNetworkExecutor(Context context, @StandardHttpClient OkHttpClient okHttpClient, SessionController sessionController) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.sessionController = sessionController;
    }

    public Response<ResponseBody> increaseUserCloudQuota(final String accountUuid)
            throws RequestException, ServiceUnavailableException {

        final SmartDriveLoginSession session = sessionController.getLoginSession(accountUuid);
        final IncreaseQuotaRestInterface increaseQuotaRestInterface = getIncreaseQuotaInterface(session, accountUuid);

        return new RetrofitRequestFlow<ResponseBody>(session, session.getAccessTokenProvider()) {

            @Override
            public Call<ResponseBody> request(String accessToken) {
                // The increase-quota URI serves both as the Retrofit base URL for the interface
                // and as an argument to increaseQuota; here it is read again from the session when
                // request runs.
                return increaseQuotaRestInterface.increaseQuota(
                        session.getPacExposer().getIncreaseCloudQuotaUri(), accessToken);
            }

            @Override
            public String getOAuthScope() {
                return sessionController.resolveScope(accountUuid, session.getPacExposer().getIncreaseCloudQuotaAtHint());
            }
        }.execute();
    }

    private IncreaseQuotaRestInterface getIncreaseQuotaInterface(SmartDriveLoginSession session, String accountUuid)
            throws ServiceUnavailableException {

        IncreaseQuotaRestInterface iqri = accountToInterfaceMap.get(accountUuid);

        // Without an available mobile context nothing is built, so a session whose context has not
        // yet been fetched leads to ServiceUnavailableException instead of a context request.
        if (iqri == null && session != null && session.isMobileContextAvailable()) {

            String increaseCloudQuotaUri = session.getPacExposer().getIncreaseCloudQuotaUri();
            if (!StringUtils.isEmpty(increaseCloudQuotaUri)) {
                iqri = new RetrofitServiceBuilder(context, increaseCloudQuotaUri)
                        .setOkHttpClient(okHttpClient)
                        .build(IncreaseQuotaRestInterface.class);

                // Only built interfaces are cached. An empty URI leaves the map unchanged, so
                // later calls look again.
                accountToInterfaceMap.put(accountUuid, iqri);
            }
        }

        if (iqri == null) {
            throw new ServiceUnavailableException();
        }

        return iqri;
    }

}
