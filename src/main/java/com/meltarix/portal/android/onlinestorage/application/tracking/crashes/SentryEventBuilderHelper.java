/*
 * Enriches Sentry events with app and device context. The constructor gathers fixed tags (brand,
 * version code, WebView version, network type) and extras (build type, version history) once.
 * helpBuildingEvent then merges these into each event over the event's own values, refreshes the
 * account count each time, and records the crash time in CrashTrackingPreferences for fatal
 * events. The network and WebView values are a snapshot taken at construction and are not
 * refreshed afterwards.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking.crashes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.meltarix.portal.android.onlinestorage.BuildConfig;
import com.meltarix.portal.android.onlinestorage.application.tracking.crashes.sentry.provider.AccountCountProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser.ConnectivityManagerWrapper;

import io.sentry.SentryEvent;
import io.sentry.SentryLevel;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class SentryEventBuilderHelper {

    /**
     * Both maps are filled once in init and shared by every event. extras is also rewritten on
     * each event with the current account count.
     */
    private final Map<String, String> tags = new HashMap<>();
    private final Map<String, String> extras = new HashMap<>();
    private final Context context;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final AppVersionHistory appVersionHistory;
    private final CrashTrackingPreferences crashTrackingPreferences;
    private final AccountCountProvider accountCountProvider;

    public SentryEventBuilderHelper(Context context,
                                    ConnectivityManagerWrapper connectivityManagerWrapper,
                                    AppVersionHistory appVersionHistory,
                                    CrashTrackingPreferences crashTrackingPreferences,
                                    AccountCountProvider accountCountProvider) {
        this.context = context;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.appVersionHistory = appVersionHistory;
        this.crashTrackingPreferences = crashTrackingPreferences;
        this.accountCountProvider = accountCountProvider;
        // init reads the injected collaborators, so it must run after every field is assigned.
        init();
    }

    private void init() {
        tags.put("AppBrand", "gmx");
        tags.put("VersionCode", String.valueOf(BuildConfig.VERSION_CODE));
        tags.put("WebviewVersion", getWebViewVersion());
        tags.put("NetworkType", getNetworkType());

        extras.put("BuildType", "release");
        extras.put("VersionHistory", getVersionHistory());
    }

    public void helpBuildingEvent(SentryEvent event) {
        Map<String, String> tagsEvent = new HashMap<>();
        Map<String, String> tags = event.getTags();
        if (tags != null) {
            tagsEvent.putAll(tags);
        }
        // These tags are added after the event's own, so on a shared key this helper's value wins.
        // The event's map is copied into a new one rather than edited.
        tagsEvent.putAll(this.tags);
        event.setTags(tagsEvent);

        // This value is recomputed per event, so the count reflects the accounts at the time the
        // event is built, not at construction.
        this.extras.put("NumberOfAccounts", getNumberOfAccounts());
        Map<String, Object> extrasEvent = new HashMap<>();
        Map<String, Object> extras = event.getExtras();
        if (extras != null) {
            extrasEvent.putAll(extras);
        }
        extrasEvent.putAll(this.extras);
        event.setExtras(extrasEvent);

        // Only fatal events store a crash time, stamped with the current wall-clock time while the
        // event is built.
        if (event.getLevel() == SentryLevel.FATAL) {
            crashTrackingPreferences.setCrashTime(System.currentTimeMillis());
        }
    }

    private String getNumberOfAccounts() {
        return String.valueOf(accountCountProvider.getNumberOfAccounts());
    }

    private String getVersionHistory() {
        return appVersionHistory.getAppVersionsHistoryInfo();
    }

    /**
     * Looks up the system WebView package. If it is not installed or the lookup fails for any
     * reason, the tag stays "not available".
     */
    private String getWebViewVersion() {
        String ret = "not available";
        try {
            PackageInfo webviewPackage = context.getPackageManager().getPackageInfo("com.google.android.webview", 0);
            if (webviewPackage != null) {
                ret = webviewPackage.versionName;
            }
        } catch (Exception e) {
            Timber.e(e, "Cannot get version of Android System WebView");
        }
        return ret;
    }

    private String getNetworkType() {
        String result = "unknown";
        // Order matters: no connection is checked first, and Wi-Fi wins when both Wi-Fi and mobile
        // are reported. A connection that is neither, or a mobile type not mapped below, stays
        // "unknown".
        if (!connectivityManagerWrapper.isConnectedToInternet()) {
            result = "no_connection";
        } else if (connectivityManagerWrapper.hasWifi()) {
            result = "WIFI";
        } else if (connectivityManagerWrapper.hasMobileInternet()) {
            result = decodeMobileNetworkType(connectivityManagerWrapper.getActiveNetworkType());
        }
        return result;
    }

    /**
     * Maps telephony constants to a generation label. For example, NETWORK_TYPE_HSPAP passes
     * through isHsdpa to "3G" and NETWORK_TYPE_LTE becomes "4G", while any other constant gives
     * "unknown".
     */
    private String decodeMobileNetworkType(int networkType) {
        String result = "unknown";
        if (is2gNetwork(networkType)) {
            result = "2G";
        } else if (is3gNetwork(networkType)) {
            result = "3G";
        } else if (is4gNetwork(networkType)) {
            result = "4G";
        }
        return result;
    }

    private boolean is3gNetwork(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_UMTS || isHsdpa(networkType);
    }

    private boolean is2gNetwork(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_GPRS
                || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                || networkType == TelephonyManager.NETWORK_TYPE_CDMA;
    }

    private boolean isHsdpa(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_HSDPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSUPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPAP;
    }

    private boolean is4gNetwork(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_LTE;
    }
}
