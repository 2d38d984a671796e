package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseConnectedShare;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile;

import java.util.List;
import java.util.Map;

/**
 * The RestFS operations of one account. "perform" calls block and store their answer in the
 * local store; "request" calls run in the background.
 */
public interface RestFSClient {

    /** System folder aliases of the account. */
    Userinfo.Aliases getAliases();

    /** Children of a container from the local store, refreshed from the server when loaded. */
    Loader<Cursor> loadContainer(String resourceId);

    /** Reads a resource (with children for a container) and stores it; null when not modified. */
    @Nullable
    ResponseInfo performResourceSync(@Nullable String parentResourceId, String resourceId, @Nullable String eTag)
            throws SmartDriveException;

    @Nullable
    ResponseInfo performResourceSync(@Nullable String parentResourceId, String resourceId, @Nullable String eTag,
                                     boolean isAutomaticOperation) throws SmartDriveException;

    /** Reads a container with its children and stores them; null when not modified (eTag). */
    @Nullable
    ResponseInfo performContainerSync(String resourceId, @Nullable String eTag) throws SmartDriveException;

    /** The local store's URI of the children of a container. */
    Uri getContainerContentUri(String resourceId);

    /** Creates a folder in the background. */
    void requestCreateContainer(String parentResourceId, String name);

    /** Creates a folder; null when the name is taken. */
    @Nullable
    Map<String, ResponsePartialInfoCompact> createContainer(String parentResourceId, String name,
                                                            boolean isAutomaticOperation) throws SmartDriveException;

    void performRename(String resourceId, String parentResourceId, String newName) throws SmartDriveException;

    void performUpdateDescription(String resourceId, @Nullable String description) throws SmartDriveException;

    void performMoveToTrash(@Nullable String parentResourceId, String[] resourceIds) throws SmartDriveException;

    void performDeleteFromTrash(String resourceId) throws SmartDriveException;

    /** Empties the trash in the background. */
    void requestEmptyTrash();

    /** Creates the file entry for an upload and returns the URL to send the content to. */
    String performCreateUploadUriForFile(@Nullable String parentResourceId, UploadFile file,
                                         @Nullable String lastModified, boolean isChunkUpload,
                                         boolean isAutomaticOperation) throws SmartDriveException;

    /** Returns the URL to send new content of an existing file to. */
    String performCreateUploadUriToOverwriteResource(@Nullable String resourceId, long fileSize,
                                                     boolean isChunkUpload, boolean isAutomaticOperation)
            throws SmartDriveException;

    /** True when the folder (or one of its subfolders) holds a file with that CDash. */
    boolean isFileInDirectory(@Nullable String folderResourceId, @Nullable String cdash64) throws SmartDriveException;

    /** Stores the backup folder index in the folder's client properties. */
    void setCustomProperties(String resourceId, int backupFolderIndex) throws SmartDriveException;

    @Nullable
    List<ResponseSearch> searchForRootBackupFolder() throws SmartDriveException;

    @Nullable
    List<ResponseSearch> searchForBackupFolders(String rootFolderResourceId, String backupSubfolderName)
            throws SmartDriveException;

    @Nullable
    List<ResponseInfo> performFileSearch(String searchPhrase, @Nullable String folderResourceId)
            throws SmartDriveException;

    @Nullable
    ResponsePagedSearch performGetPhotoTimeline(int offset, int pageSize, long serverCreationTimeRangeTo,
                                                TimelineSearchParams timelineSearchParams) throws SmartDriveException;

    @Nullable
    ResponseDailyAggregation performGetDailyAggregationPhotoTimeline(long serverCreationTimeRangeTo,
                                                                     TimelineSearchParams timelineSearchParams)
            throws SmartDriveException;

    ResponsePagedSearch performSearchLatestByCreationDateResource(@Nullable String eTag) throws SmartDriveException;

    @Nullable
    ResponseGeoSearchSuggestionsAggregation getGeoSearchSuggestions(String query) throws SmartDriveException;

    List<ResponseConnectedShare> performGetConnectedShares() throws SmartDriveException;

    void performCreateConnectedShare(ConnectedShare share) throws SmartDriveException;

    void performUpdateConnectedShare(ConnectedShare share) throws SmartDriveException;

    void performDeleteConnectedShares(String shareHash) throws SmartDriveException;

    /** The order stored for a folder; the default when none was stored. */
    @Nullable
    SortOrder getCurrentSortOrder(String resourceId);

    void storeSortOrder(String resourceId, SortOrder sortOrder);

    /** ORDER BY clause of local resource queries for a sort order; folders come first. */
    String generateOrderBy(@Nullable SortOrder sortOrder);
}
