/*
 * Contract for one destination of tracking pixels, receiving section and optional label per event.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

import android.content.Context;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;

public interface TrackerEndpoint {
    void submitPixel(Context context, HostTrackerSection section, String label);
}
