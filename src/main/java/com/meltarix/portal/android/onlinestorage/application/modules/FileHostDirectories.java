/*
 * Hands modules their cache and files directories. The internal ones come from the Context, and
 * the external ones fall back to the internal ones when external storage is not mounted. Each
 * directory is resolved once, created on disk if missing, and cached in its field.
 */
package com.meltarix.portal.android.onlinestorage.application.modules;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;

import java.io.File;

import timber.log.Timber;

class FileHostDirectories implements Directories {
    private final Context context;
    /**
     * Null until the matching getter first runs; afterwards it is returned as is.
     */
    private File moduleCacheDir;
    private File moduleFilesDir;
    private File moduleExtCacheDir;
    private File moduleExtFilesDir;

    public FileHostDirectories(Context context) {
        this.context = context;
    }

    @Override
    public File getModuleCacheDir() {
        if (moduleCacheDir == null) {
            moduleCacheDir = createDir(context.getCacheDir());
        }
        return moduleCacheDir;
    }

    @Override
    public File getModuleFilesDir() {
        if (moduleFilesDir == null) {
            moduleFilesDir = createDir(context.getFilesDir());
        }
        return moduleFilesDir;
    }

    @Deprecated
    @Override
    public File getModuleExternalCacheDir() {
        if (moduleExtCacheDir == null) {
            if (isExternalStorageMounted()) {
                moduleExtCacheDir = createDir(context.getExternalCacheDir());
            } else {
                Timber.i("Using internal cache directory instead of external.");
                // Reuses the cached internal directory, so both getters return the same File.
                moduleExtCacheDir = getModuleCacheDir();
            }
        }
        return moduleExtCacheDir;
    }

    @Deprecated
    @Override
    public File getModuleExternalFilesDir(String type) {
        // Only the first call's type is used; once the field is set, later types do not change the
        // result.
        if (moduleExtFilesDir == null) {
            if (isExternalStorageMounted()) {
                moduleExtFilesDir = createDir(context.getExternalFilesDir(type));
            } else {
                Timber.i("Using internal files directory instead of external.");
                moduleExtFilesDir = getModuleFilesDir();
            }
        }
        return moduleExtFilesDir;
    }

    private File createDir(File dir) {
        // A null directory is only logged and returned, so the getters can hand out null.
        if (dir == null) {
            Timber.e("Directory is null, shouldn't happen");
        } else if (!dir.isDirectory()) {
            // A failed creation is only logged; the directory is still returned and cached, so
            // creation is not retried.
            boolean success = dir.mkdirs();
            if (!success) {
                Timber.e("Can't create directories for internal files/caches %s", dir);
            }
        }

        return dir;
    }

    private boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(getExternalStorageState());
    }

    @VisibleForTesting
    String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }
}
