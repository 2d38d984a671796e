package com.meltarix.portal.android.lib.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Device and display helpers.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * @return the density-independent pixels in pixels of the context's display, rounded
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * @return the density-independent pixels in pixels of the context's display, rounded
     */
    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }
}
