/*
 * Holds one EXIF entry for a resource as three immutable strings: resource id, tag and value. It
 * is built either from a database cursor row or from plain strings.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif;

import android.database.Cursor;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;

public class MediaMetaData {

    private final String resourceId;
    private final String exifTag;
    private final String exifValue;

    /**
     * Reads the three columns by name through BetterCursor from the cursor's current position.
     */
    public MediaMetaData(final Cursor cursor) {
        BetterCursor ec = new BetterCursor(cursor);
        resourceId = ec.getString("resource_id");
        String colTag = ec.getString("exif_tag_hex");
        // The tag is upper-cased, for example "a002" becomes "A002", and a null column becomes an
        // empty string rather than null. toUpperCase uses the default locale.
        exifTag = colTag == null ? "" : colTag.toUpperCase();
        exifValue = ec.getString("exif_value");
    }

    /**
     * Unlike the cursor constructor, this one stores the tag as given, so a lowercase or null tag
     * stays that way.
     */
    public MediaMetaData(final String resourceId, final String exifTag, final String exifValue) {
        this.resourceId = resourceId;
        this.exifTag = exifTag;
        this.exifValue = exifValue;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getExifTag() {
        return exifTag;
    }

    public String getExifValue() {
        return exifValue;
    }

    @Override
    public String toString() {
        return "MediaMetaData{" +
                "resourceId='" + resourceId + '\'' +
                ", exifTag='" + exifTag + '\'' +
                ", exifValue='" + exifValue + '\'' +
                '}';
    }
}
