/*
 * Describes one file to upload or share: its Uri, an optional key of an existing resource it
 * collides with, and optional media metadata. Instances move between Android components as a
 * Parcelable, which writes and reads the fields in one fixed order. fromUris builds plain sources
 * from a batch of Uris.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Represents a file used for sharing, uploads etc
 *
 */
public class Source implements Parcelable {

    /**
     * Sentinel for both mediaId and dateTaken when no media record is attached.
     */
    public static final long UNDEFINED_MEDIA_ID = -1;

    public static final int VIDEO = 0;
    public static final int PHOTO = 1;
    public static final int OTHER = 2;


    @IntDef({VIDEO, PHOTO, OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType { }

    /**
     * The uri to be used for uploading
     */
    private final Uri mUrlToUpload;

    /**
     * Identifies already existing resource
     */
    private final String mExistingResKey;

    /**
     * The id of the media associated. -1 if not defined
     */
    private long mediaId = UNDEFINED_MEDIA_ID;

    /**
     * The type of the media associated
     */
    private int fileType = OTHER;

    /**
     * The date taken of the media associated
     */
    private long dateTaken = UNDEFINED_MEDIA_ID;

    public Source(Uri uriToUpload, String existingResKey) {
        this.mUrlToUpload = uriToUpload;
        this.mExistingResKey = existingResKey;
    }

    public Source(Uri uri) {
        this(uri, null);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (Uri string, res key,
     * mediaId, dateTaken, fileType); changing one side without the other scrambles the values.
     */
    private Source(Parcel in) {
        mUrlToUpload = Uri.parse(in.readString());
        mExistingResKey = in.readString();
        mediaId = in.readLong();
        dateTaken = in.readLong();
        fileType = in.readInt();
    }

    /**
     * Same as {@link Source#Source(Uri)} plus more information, if available, about associated media
     */
    public Source(Uri uri, long mediaId, long dateTaken, @FileType int fileType) {
        this(uri);
        this.mediaId = mediaId;
        this.fileType = fileType;
        this.dateTaken = dateTaken;
    }

    public static final Creator<Source> CREATOR = new Creator<Source>() {
        @Override
        public Source createFromParcel(Parcel in) {
            return new Source(in);
        }

        @Override
        public Source[] newArray(int size) {
            return new Source[size];
        }
    };

    public String getResKey() {
        return mExistingResKey;
    }

    public Uri getUrl() {
        return mUrlToUpload;
    }

    public long getMediaId() {
        return mediaId;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    @FileType
    public int getFileType() {
        return fileType;
    }

    /**
     * True when a non-empty existing resource key was given; both null and an empty key count as
     * no conflict.
     */
    boolean isConflicted() {
        return !TextUtils.isEmpty(mExistingResKey);
    }


    @Override
    public String toString() {
        return "Source{" +
                   "mUrlToUpload= " + mUrlToUpload +
                   ", mExistingResKey= '" + mExistingResKey + '\'' +
                   ", mediaId= " + mediaId +
                   ", dateTaken= " + dateTaken +
                   ", fileType= " + fileType +
                   '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Uri is stored as its string form and rebuilt with Uri.parse on read, so mUrlToUpload
        // must be non-null here.
        dest.writeString(mUrlToUpload.toString());
        dest.writeString(mExistingResKey);
        dest.writeLong(mediaId);
        dest.writeLong(dateTaken);
        dest.writeInt(fileType);
    }

    /**
     * A null collection yields an empty list. Each Uri becomes a Source with no res key and
     * default media fields, in iteration order. The ArrayList makes the List cast valid.
     */
    static public List<Source> fromUris(final Collection<Uri> uris) {
        Collection<Source> result = new ArrayList<>();
        if (uris != null) {
            for (Uri uri : uris) {
                result.add(new Source(uri));
            }
        }
        return (List<Source>) result;
    }

}
