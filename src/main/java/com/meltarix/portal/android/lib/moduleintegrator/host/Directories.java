package com.meltarix.portal.android.lib.moduleintegrator.host;

import java.io.File;

/**
 * The directories a module may use for its files and caches.
 */
public interface Directories {

    File getModuleCacheDir();

    File getModuleFilesDir();

    /**
     * @deprecated external storage is not guaranteed; use {@link #getModuleCacheDir()}.
     */
    @Deprecated
    File getModuleExternalCacheDir();

    /**
     * @deprecated external storage is not guaranteed; use {@link #getModuleFilesDir()}.
     */
    @Deprecated
    File getModuleExternalFilesDir(String type);
}
