package com.meltarix.portal.android.onlinestorage.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Starts services that must show themselves in the foreground: from Android 8 on a background app
 * may start a service only this way, and the service then calls startForeground at once.
 */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    public static void startServiceAsForeground(final Context context, final Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
