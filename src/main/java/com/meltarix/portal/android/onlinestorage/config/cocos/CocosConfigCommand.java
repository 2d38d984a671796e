/*
 * Fetches remote configuration with a blocking call and applies two settings from it: the
 * auto-backup notification ad switch and the crash tracker choice. CocosServerSettings supplies
 * both the endpoint and the request body. getDocument validates the response before applyConfigs
 * reads it. Transport failures and non-successful responses end in FAILURE with a breadcrumb;
 * malformed bodies do the same and are also reported as a handled crash. Other exceptions
 * propagate to the caller.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.configs.AutoBackupNotificationAdConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.response.CocosConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.response.CocosPayload;
import com.meltarix.portal.android.onlinestorage.config.cocos.response.CocosResponse;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class CocosConfigCommand implements Command<CocosConfigCommand.CocosConfigResult> {

    /**
     * Matched case-insensitively against the response's mergeStatus; any other value counts as
     * malformed.
     */
    private static final String MERGE_SUCCESSFUL = "SUCCESS";
    private final CocosServerSettings cocosServerSettings;
    CrashTrackingConfig crashTrackingConfig;
    AutoBackupAdvertising autoBackupAdvertising;

    public CocosConfigCommand(final CocosServerSettings cocosServerSettings, final CrashTrackingConfig crashTrackingConfig, final AutoBackupAdvertising autoBackupAdvertising) {
        this.cocosServerSettings = cocosServerSettings;
        this.crashTrackingConfig = crashTrackingConfig;
        this.autoBackupAdvertising = autoBackupAdvertising;
    }

    @Override
    public CocosConfigResult doCommand() {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("Doing Cocos command", "cocos"));
        try {
            Call<CocosResponse> call = cocosServerSettings.getEndPoint().getConfig(cocosServerSettings.getBody());
            // execute blocks the calling thread until the server answers; a non-2xx status still
            // returns a Response, which getDocument rejects.
            Response<CocosResponse> response = call.execute();
            applyConfigs(getDocument(response));
        } catch (IOException e) {
            Timber.e(e);
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("Cocos config failed: " + e.getMessage(), "cocos"));
            return CocosConfigResult.FAILURE;
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            CrashInfo.submitHandledCrash(e, "cant apply cocos config");
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("Cocos config failed: " + e.getMessage(), "cocos"));
            return CocosConfigResult.FAILURE;
        }
        return CocosConfigResult.SUCCESS;
    }

    private void applyConfigs(CocosConfig cocosConfig) {
        AutoBackupNotificationAdConfig autoBackupNotificationAdConfig = cocosConfig.autoBackupNotificationAdConfig;
        if (autoBackupNotificationAdConfig != null) {
            // When show is true, advertising is enabled only while shownLessThanAllowed holds;
            // once the limit is reached, the current setting is left unchanged. When show is
            // false, advertising is always disabled.
            if (autoBackupNotificationAdConfig.show && autoBackupAdvertising.shownLessThanAllowed()) {
                autoBackupAdvertising.setAdvertisingEnabled(true);
            } else if (!autoBackupNotificationAdConfig.show) {
                autoBackupAdvertising.setAdvertisingEnabled(false);
            }
        }
        // Fully qualified because this response type shares its simple name with the injected
        // CrashTrackingConfig field type.
        com.meltarix.portal.android.onlinestorage.config.cocos.configs.CrashTrackingConfig crashTrackingConfig = cocosConfig.crashTrackingConfig;
        if (crashTrackingConfig != null) {
            this.crashTrackingConfig.setCrashTracker(crashTrackingConfig.type, crashTrackingConfig.serverUrl);
        }
    }

    private CocosConfig getDocument(Response<CocosResponse> response) throws IOException, IllegalArgumentException {
        if (!response.isSuccessful()) {
            throw new IOException("Request was not successful");
        }
        CocosResponse cocosResponse = response.body();
        if (cocosResponse == null || !MERGE_SUCCESSFUL.equalsIgnoreCase(cocosResponse.mergeStatus)
                || !isValidLookupPayload(cocosResponse.lookupPayload)) {
            throw new IllegalArgumentException("Response is malformed");
        }
        // Only the first payload's document is used; any further payloads are ignored.
        return cocosResponse.lookupPayload.get(0).document;
    }

    private boolean isValidLookupPayload(List<CocosPayload> lookupPayload) {
        // The checks run in order, so get(0) is reached only for a non-null, non-empty list.
        return lookupPayload != null && !lookupPayload.isEmpty()
                && lookupPayload.get(0).document != null;
    }

    public enum CocosConfigResult {
        SUCCESS, FAILURE
    }
}
