/*
 * Holds one backup folder record with eight fields: name, id, path, last photo and video ids,
 * enabled flag, subfolder flag and size in bytes. Each field is tied to a database column through
 * @Column. MicroOrm fills the fields from a Cursor in one constructor and turns them back into
 * ContentValues, so rows go through this object on the way in and out. Setters make every field
 * mutable. equals and hashCode both use all eight fields.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentValues;
import android.database.Cursor;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;

import java.util.Objects;

public class BackupFolder {

    @Column("name")
    private String bucketName;
    @Column("id")
    private long bucketId;
    @Column("path")
    private String path;
    @Column("last_photo_id")
    private long lastPhotoId;
    @Column("last_video_id")
    private long lastVideoId;
    @Column("is_enabled")
    private boolean isEnabled;
    @Column("include_subfolders")
    private boolean includeSubfolders;
    @Column("size_bytes")
    private long sizeBytes;

    public BackupFolder(String bucketName, long bucketId, String path, long lastPhotoId, long lastVideoId, boolean isEnabled, boolean includeSubfolders, long sizeBytes) {
        this.bucketName = bucketName;
        this.bucketId = bucketId;
        this.path = path;
        this.lastPhotoId = lastPhotoId;
        this.lastVideoId = lastVideoId;
        this.isEnabled = isEnabled;
        this.includeSubfolders = includeSubfolders;
        this.sizeBytes = sizeBytes;
    }

    /**
     * Before fromCursor runs, every field holds its Java default (null, 0 or false). Any field
     * that fromCursor does not set keeps that default.
     */
    public BackupFolder(Cursor cursor) {
        new MicroOrm().fromCursor(cursor, this);
    }


    /**
     * Builds a new MicroOrm on every call. The result reflects the field values at the moment of
     * the call.
     */
    public ContentValues toContentValues() {
        return new MicroOrm().toContentValues(this);
    }


    /**
     * Every field takes part in equality. For example, two records with the same bucketId 7 but
     * sizeBytes 100 and 200 are not equal. The instanceof check also lets a subclass instance
     * compare equal to a BackupFolder.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BackupFolder)) return false;
        BackupFolder that = (BackupFolder) o;
        return bucketId == that.bucketId &&
                lastPhotoId == that.lastPhotoId &&
                lastVideoId == that.lastVideoId &&
                isEnabled == that.isEnabled &&
                includeSubfolders == that.includeSubfolders &&
                Objects.equals(bucketName, that.bucketName) &&
                Objects.equals(path, that.path) &&
                sizeBytes == that.sizeBytes;
    }

    /**
     * Uses the same eight fields as equals, so equal objects share a hash. Calling a setter on an
     * object that is already in a HashSet or HashMap key changes its hash and can leave it
     * impossible to find.
     */
    @Override
    public int hashCode() {
        return Objects.hash(bucketName, bucketId, path, lastPhotoId, lastVideoId, isEnabled, includeSubfolders, sizeBytes);
    }

    /**
     * The label for bucketId prints as "bucketID", which differs from both the field name and the
     * column name "id".
     */
    @Override
    public String toString() {
        return "BackupFolder{" +
                "bucketName='" + bucketName + '\'' +
                ", bucketID=" + bucketId +
                ", path='" + path + '\'' +
                ", lastPhotoId=" + lastPhotoId +
                ", lastVideoId=" + lastVideoId +
                ", isEnabled=" + isEnabled +
                ", includeSubfolders=" + includeSubfolders +
                ", sizeBytes=" + sizeBytes +
                '}';
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLastVideoId() {
        return lastVideoId;
    }

    public void setLastVideoId(long lastVideoId) {
        this.lastVideoId = lastVideoId;
    }

    public long getLastPhotoId() {
        return lastPhotoId;
    }

    public void setLastPhotoId(long lastPhotoId) {
        this.lastPhotoId = lastPhotoId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean includeSubfolders() {
        return includeSubfolders;
    }

    public void setIncludeSubfolders(boolean includeSubfolders) {
        this.includeSubfolders = includeSubfolders;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

}
