package com.meltarix.android.androiddesign.ui;

import android.view.View;

/**
 * Sets up a window's decor view for full-screen content drawn behind the status and navigation
 * bars.
 */
public final class SystemUiDecorator {

    private SystemUiDecorator() {
    }

    /**
     * Lays the content out behind the system bars (which stay visible), so a screen with its own
     * background reaches the edges.
     */
    @SuppressWarnings("deprecation")
    public static void prepareForFullScreen(View decorView) {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
