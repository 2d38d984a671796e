package com.meltarix.portal.android.onlinestorage.application.developer;

/**
 * Switches of the developer build; the live graph (DeveloperModule) turns them all off.
 */
public class DeveloperOptions {

    private final boolean enabled;

    /**
     * @param enabled whether the developer options are on
     */
    public DeveloperOptions(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Whether StrictMode is turned on at app start.
     */
    public boolean shouldEnableStrictMode() {
        return enabled;
    }
}
