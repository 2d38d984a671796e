package com.meltarix.portal.android.onlinestorage.mediabackup;

import java.util.Objects;

/**
 * A month folder ("yyyy-MM", "yyyy-MM (1)" ...) of the backup on the server: its resource key and
 * name.
 */
public final class BackupSubfolder {

    private final String resKey;
    private final String name;

    private BackupSubfolder(final String resKey, final String name) {
        this.resKey = resKey;
        this.name = name;
    }

    public static BackupSubfolder create(final String resKey, final String name) {
        return new BackupSubfolder(resKey, name);
    }

    public String getResKey() {
        return resKey;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof BackupSubfolder)) return false;
        final BackupSubfolder that = (BackupSubfolder) o;
        return Objects.equals(resKey, that.resKey) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resKey, name);
    }
}
