package com.meltarix.portal.android.onlinestorage.modules;

/**
 * Build flags of the host the module runs in; set once by the host when it creates the module.
 */
public final class HostBuildConfig {

    private static volatile boolean debug;

    private HostBuildConfig() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setIsDebug(boolean isDebug) {
        debug = isDebug;
    }
}
