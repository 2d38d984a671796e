package com.meltarix.portal.android.onlinestorage.transfer.model;

/**
 * What a download queue row fetches: one file, or a folder that is expanded into its files.
 */
public enum DownloadResourceType {
    FILE,
    DIRECTORY;

    public static DownloadResourceType fromProperties(final boolean isDirectory) {
        return isDirectory ? DIRECTORY : FILE;
    }
}
