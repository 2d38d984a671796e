package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers the backup folders found or created on the server: the root backup folder and, per
 * month name, the current subfolder. Entries expire after a time and the oldest is dropped beyond
 * the maximum count, so that folders changed on the server are looked up again. Callers use the
 * instance itself as the lock around look-up and creation.
 */
public class BackupFolderCache {

    private final int maxEntries;
    private final long ttlMillis;
    private final Map<String, Entry> subfolders;
    private String rootBackupFolderId;
    private long rootBackupFolderTime;

    public BackupFolderCache(final int maxEntries, final long ttlMillis) {
        this.maxEntries = maxEntries;
        this.ttlMillis = ttlMillis;
        this.subfolders = new LinkedHashMap<String, Entry>(maxEntries, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(final Map.Entry<String, Entry> eldest) {
                return size() > BackupFolderCache.this.maxEntries;
            }
        };
    }

    public synchronized BackupSubfolder get(final String baseName) {
        final Entry entry = subfolders.get(baseName);
        if (entry == null) {
            return null;
        }
        if (isExpired(entry.time)) {
            subfolders.remove(baseName);
            return null;
        }
        return entry.subfolder;
    }

    public synchronized void insert(final String baseName, final BackupSubfolder subfolder) {
        subfolders.put(baseName, new Entry(subfolder, now()));
    }

    public synchronized String getCachedRootBackupFolderId() {
        if (rootBackupFolderId != null && isExpired(rootBackupFolderTime)) {
            rootBackupFolderId = null;
        }
        return rootBackupFolderId;
    }

    public synchronized void setCachedRootBackupFolderId(final String rootBackupFolderId) {
        this.rootBackupFolderId = rootBackupFolderId;
        this.rootBackupFolderTime = now();
    }

    /**
     * Forgets everything, for example when the backup account changes.
     */
    public synchronized void reset() {
        subfolders.clear();
        rootBackupFolderId = null;
    }

    private boolean isExpired(final long time) {
        return now() - time > ttlMillis;
    }

    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    private static final class Entry {
        final BackupSubfolder subfolder;
        final long time;

        Entry(final BackupSubfolder subfolder, final long time) {
            this.subfolder = subfolder;
            this.time = time;
        }
    }
}
