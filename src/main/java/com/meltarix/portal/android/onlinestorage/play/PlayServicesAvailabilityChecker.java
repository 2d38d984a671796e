package com.meltarix.portal.android.onlinestorage.play;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import dagger.Reusable;

/**
 * Tells whether Google Play services are installed and usable on this device.
 */
@Reusable
public class PlayServicesAvailabilityChecker {

    private final Context context;

    public PlayServicesAvailabilityChecker(final Context context) {
        this.context = context;
    }

    public boolean hasPlayServices() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
