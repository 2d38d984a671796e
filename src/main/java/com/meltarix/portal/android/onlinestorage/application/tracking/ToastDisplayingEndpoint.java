/*
 * When the developer preference for tracking toasts is on, shows each tracking pixel as a long
 * toast plus an info log line; otherwise it does nothing.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import timber.log.Timber;

public class ToastDisplayingEndpoint implements TrackerEndpoint {

    /**
     * Static and bound to the main looper, so the toast is always shown on the main thread,
     * whichever thread calls submitPixel.
     */
    private static final Handler toastHandler = new Handler(Looper.getMainLooper());

    private final DeveloperPreferences developerPreferences;

    public ToastDisplayingEndpoint(DeveloperPreferences developerPreferences) {
        this.developerPreferences = developerPreferences;
    }

    @Override
    public void submitPixel(Context context, HostTrackerSection section, String label) {
        // Read on every call, so toggling the preference takes effect from the next pixel.
        if (developerPreferences.getTrackingToasts()) {
            StringBuilder s = new StringBuilder("Tracking: ");
            s.append(section);
            // A null label is left out; the section is always shown.
            if (label != null) {
                s.append(" label: ");
                s.append(label);
            }
            toastHandler.post(() -> {
                StyledToast.make(context, s, Toast.LENGTH_LONG).show();
                Timber.i("%s", s);
            });
        }
    }
}
