/*
 * Links an install referral to a later login through a boolean flag in the default
 * SharedPreferences. onAIOReferrerReceived logs the referrer event and sets the flag.
 * onUserLoggedIn logs the login-from-referrer event only while the flag is set, then clears it, so
 * one referral is counted for at most one login.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.apps.android.core.analytics.Analytics;
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection;

import timber.log.Timber;

public class ReferrerTracker {

    private static final String FLAG_AIO_FROM_REFERRER = "flagAIOFromReferrer";
    private final Context context;
    private final Analytics analytics;

    public ReferrerTracker() {
        this.context = ComponentProvider.getApplicationComponent().getContext();
        this.analytics = ComponentProvider.getApplicationComponent().getAnalytics();
    }

    @SuppressLint("ApplySharedPref")
    public void onAIOReferrerReceived() {
        analytics.logEvent(TrackerSection.ACTION_INSTALL_REFERRER_LINK);

        Timber.d("onAIOReferrerReceived");
        // commit writes synchronously, so the flag is stored before this returns even if the
        // process ends right after.
        getSharedPrefs().edit().putBoolean(FLAG_AIO_FROM_REFERRER, true).commit();
    }

    @SuppressLint("ApplySharedPref")
    public void onUserLoggedIn() {
        boolean fromReferrer = getSharedPrefs().getBoolean(FLAG_AIO_FROM_REFERRER, false);
        if (fromReferrer) {
            analytics.logEvent(TrackerSection.ACTION_USER_LOGIN_FROM_REFERRER);

            Timber.d("onUserLoggedIn from Referrer");
            // Cleared so later logins are not credited to the same referral.
            getSharedPrefs().edit().putBoolean(FLAG_AIO_FROM_REFERRER, false).commit();
        }
    }

    private SharedPreferences getSharedPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

}
