/*
 * Chooses, and creates when needed, the remote folder on the autobackup account's drive that
 * backed-up media goes into. The layout is one root backup folder holding month subfolders, each
 * named from a "yyyy-MM" base with an optional "#NN" index, such as 2015-08 and then 2015-08#01.
 * getCurrentBackupSubfolder answers from BackupFolderCache. On a miss, or when the caller reports
 * the current subfolder full, it locks the cache and rechecks it, then searches the server for the
 * highest-indexed subfolder or creates the next one, and caches the result. The root folder key is
 * cached the same way by getRootBackupFolderResKey, and all server calls go through the
 * RestFSClient of the current autobackup account.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackupFolderManager {

    /**
     * Joins a subfolder's base name to its index, as in "2015-08#03"; the pattern in
     * parseIndexFromName expects this same character.
     */
    private static final String SEPARATOR = "#";
    /**
     * Parent under which createRootBackupFolder creates every root backup folder.
     */
    private static final String RESOURCE_ALIAS_ROOT = "resourceAlias/ROOT";

    /**
     * Name given to every root backup folder, read once from string resources in the constructor.
     */
    private final String androidBackupFolderName;
    /**
     * One shared formatter turns capture times into month base names; SimpleDateFormat keeps
     * mutable state while formatting, so createFolderName serializes calls by locking on this
     * instance.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM", Locale.US);
    /**
     * Holds both the root folder key and the subfolder per month, and is also the lock object for
     * the check-then-create sections, so two threads waiting on the same miss don't each create a
     * folder.
     */
    private final BackupFolderCache backupFolderCache;
    private final OnlineStorageAccountManager onlineStorageAccountManager;

    public BackupFolderManager(Context context, BackupFolderCache backupFolderCache, OnlineStorageAccountManager onlineStorageAccountManager) {
        this.androidBackupFolderName = context.getString(R.string.cloud_autobackup_folder_name);
        this.backupFolderCache = backupFolderCache;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }

    /**
     * Will return a folder name for a given date. If the folder is full it will be incremented. Only fill the {@code isFull} if you know the folder is full or always until this method will find one automatically.
     */
    public String getCurrentBackupSubfolder(String folderDate, boolean isFull) throws SmartDriveException {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("BackupFolderManager.getCurrentBackupSubfolder()", "autobackup"));
        // Unlocked fast path: a cached subfolder is returned as is unless the caller says it is
        // full.
        BackupSubfolder backupSubfolder = getCachedBackupSubfolder(folderDate);

        if (backupSubfolder == null || isFull) {
            // Rereading the cache after taking the lock lets a thread that waited pick up a folder
            // another thread just made, instead of creating a second one.
            synchronized (backupFolderCache) {
                BackupSubfolder resyncedLastBackupSubfolder = getCachedBackupSubfolder(folderDate);
                // With isFull, a new folder is made only if the cache still holds the subfolder
                // this thread saw before locking; a different cached value means another thread
                // has already moved on, and that value is used.
                if (resyncedLastBackupSubfolder == null || (isFull && resyncedLastBackupSubfolder.equals(backupSubfolder))) {
                    // The reread value, which may be null, is passed as the last subfolder, so a
                    // null leads to a server search before anything is created.
                    backupSubfolder = getBackupSubfolder(getRootBackupFolderResKey(), folderDate, isFull, resyncedLastBackupSubfolder);

                    backupFolderCache.insert(folderDate, backupSubfolder);
                } else {
                    backupSubfolder = resyncedLastBackupSubfolder;
                }
            }
        }

        return backupSubfolder.getResKey();
    }

    /**
     * Resolves the subfolder for folderDate under the given root. An unknown last subfolder is
     * first looked up on the server and, if none exists, created with the bare base name; then,
     * when isFull, the next index is created. Example: with nothing on the server, isFull true and
     * "2015-08", it creates "2015-08", then "2015-08#01", and returns the latter.
     */
    @VisibleForTesting
    BackupSubfolder getBackupSubfolder(String rootBackupFolderResKey, String folderDate, boolean isFull, BackupSubfolder lastBackupSubfolder) throws SmartDriveException {
        try {
            if (lastBackupSubfolder == null) {
                lastBackupSubfolder = getLatestBackupSubfolder(rootBackupFolderResKey, folderDate);

                // if no backupsubfolder is present, we create one
                if (lastBackupSubfolder == null) {
                    lastBackupSubfolder = createBackupSubfolder(rootBackupFolderResKey, folderDate, 0);
                }
            }

            // if the previous folder is full, we need to create the next one
            if (isFull) {
                lastBackupSubfolder = createNextBackupSubfolder(rootBackupFolderResKey, folderDate, lastBackupSubfolder);
            }

        } catch (SmartDriveException smartDriveException) {
            // Only the folder-count quota is recovered from. A new root folder is created and
            // cached, and the lookup is repeated against it from scratch (no last subfolder, isFull
            // false), so the subfolder is found or made under the new root. Any other error
            // goes to the caller.
            if (smartDriveException.getType() == ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT) {
                String nextRootBackupFolderResKey = createNextRootBackupFolder();
                backupFolderCache.setCachedRootBackupFolderId(nextRootBackupFolderResKey);

                // The retry reads the new key back from the cache and passes no last subfolder
                // with isFull false, so it searches the new root and at most creates the bare base
                // name there.
                lastBackupSubfolder = getBackupSubfolder(backupFolderCache.getCachedRootBackupFolderId(), folderDate, false, null);
            } else {
                throw smartDriveException;
            }
        }

        return lastBackupSubfolder;
    }

    /**
     * Adds one to the index parsed from the last subfolder's name. "2015-08#03" gives 4 and so
     * "2015-08#04", and a bare "2015-08" gives 1 and "2015-08#01". A name that doesn't match
     * parses to -1, which becomes index 0 and the bare base name.
     */
    @VisibleForTesting
    protected BackupSubfolder createNextBackupSubfolder(String rootBackupFolderResKey, String baseName, BackupSubfolder lastBackupSubfolder) throws SmartDriveException {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("BackupFolderManager.createNextBackupFolder", "autobackup"));

        int folderIndex = parseIndexFromName(lastBackupSubfolder.getName());
        folderIndex++;

        return createBackupSubfolder(rootBackupFolderResKey, baseName, folderIndex);
    }

    /**
     * @return index of {@code name}, 0 if it has none, -1 if it is no backup subfolder name
     */
    int parseIndexFromName(String name) {
        // The year is four digits, the month is 1-9 with or without a leading zero or 10-12, and
        // the optional suffix is "#" plus 2 to 9 digits. So "2015-8#05" matches, but "2015-08#5"
        // yields -1.
        Pattern namePattern = Pattern.compile("\\d{4}-([1-9]|0[1-9]|1[012])(#((\\d{2,9})))?");
        Matcher matcher = namePattern.matcher(name);
        if (matcher.matches()) {
            // The pattern has four groups: the month, the whole suffix and two nested digit
            // groups. So groupCount() - 1 is group 3, the digits alone, and "2015-08#03" yields
            // "03", parsed as 3.
            String indexString = matcher.group(matcher.groupCount() - 1);
            if (!StringUtils.isEmpty(indexString)) {
                return Integer.parseInt(indexString);
            } else {
                return 0;
            }
        } else {
            return -1;
        }
    }

    /**
     * On success, the new folder's resource key is the Location header of the first response
     * entry, with every "../" removed. A null map means the name is taken, and creation is retried
     * at rising indexes, e.g. "2015-08", then "2015-08#01", then "2015-08#02".
     */
    @VisibleForTesting
    protected BackupSubfolder createBackupSubfolder(String rootFolderBesKey, String baseName, int indexCount) throws SmartDriveException {
        String name = getBackupSubfolderName(baseName, indexCount);
        Map<String, ResponsePartialInfoCompact> folderResponseHeaderIfCreated = getRestFsClient().createContainer(rootFolderBesKey, name, true);

        if (folderResponseHeaderIfCreated != null) {

            return BackupSubfolder.create(folderResponseHeaderIfCreated.values().toArray(new ResponsePartialInfoCompact[]{})[0].getHeaders().getLocation().replace("../", ""), name);
        } else {

            // name conflict, try the next index
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("BackupFolderManager create next folder because of name conflict with file", "autobackup"));
            return createBackupSubfolder(rootFolderBesKey, baseName, ++indexCount);
        }
    }

    /**
     * Wraps the search hit chosen by requestLatestBackupSubfolder as a BackupSubfolder built from
     * its resource URI and name; returns null when the server lists none for this base name.
     */
    @VisibleForTesting
    protected BackupSubfolder getLatestBackupSubfolder(String rootBackupFolderId, String folderBaseName) throws SmartDriveException {
        ResponseSearch responseSearch = requestLatestBackupSubfolder(rootBackupFolderId, folderBaseName);

        if (responseSearch != null) {
            return BackupSubfolder.create(responseSearch.getUiFS().getResourceUri(), responseSearch.getUiFS().getName());
        }

        return null;
    }

    @VisibleForTesting
    protected ResponseSearch requestLatestBackupSubfolder(String rootFolderBesKey, String backupSubfolder) throws SmartDriveException {
        List<ResponseSearch> allBackupFolders = getRestFsClient().searchForBackupFolders(rootFolderBesKey, backupSubfolder);

        // Only a non-empty list is passed on, because findLatestBackupSubfolder starts from the
        // first element.
        if (allBackupFolders != null && allBackupFolders.size() > 0) {
            return findLatestBackupSubfolder(allBackupFolders);
        }

        return null;
    }

    /**
     * Given a list of Backup Folders returns the latest, based on the numeric ending of the name.
     *
     * @param allBackupFolders list of found folders
     * @return latest Folder
     */
    @VisibleForTesting
    protected ResponseSearch findLatestBackupSubfolder(@NonNull List<ResponseSearch> allBackupFolders) {
        // The first entry is the fallback, with a starting index of 0, and only a strictly larger
        // index replaces the current pick. Unindexed or unparsable names never displace it, and
        // equal indexes keep the earlier entry. Example: ["2015-08", "2015-08#02", "2015-08#01"]
        // returns the "#02" entry.
        ResponseSearch latestBackupFolder = allBackupFolders.get(0);
        int latestBackupFolderIndex = 0;

        for (ResponseSearch responseSearch : allBackupFolders) {
            int currentBackupFolderIndex = parseIndexFromName(responseSearch.getUiFS().getName());

            if (currentBackupFolderIndex > latestBackupFolderIndex) {
                latestBackupFolder = responseSearch;
                latestBackupFolderIndex = currentBackupFolderIndex;
            }
        }

        return latestBackupFolder;
    }

    /**
     * Get the root backup folder. Should only be one, but we may need more than one if the user exceeds the maximum number of objects.
     * The chosen folder will be the last root folder in sort order; if none is present, one is created.
     *
     * @return the ID of the backup folder
     */
    public String getRootBackupFolderResKey() throws SmartDriveException {
        // The subfolder path uses the same double-check. The unlocked test skips locking once a
        // key is cached, and the recheck inside the lock keeps two threads from each searching for
        // and creating a root. If the search finds none, a root is created with index 0.
        if (StringUtils.isEmpty(backupFolderCache.getCachedRootBackupFolderId())) {
            synchronized (backupFolderCache) {
                if (StringUtils.isEmpty(backupFolderCache.getCachedRootBackupFolderId())) {
                    String rootBackupFolder = requestRootBackupFolder();
                    if (StringUtils.isEmpty(rootBackupFolder)) {
                        rootBackupFolder = createRootBackupFolder(0);
                    }
                    backupFolderCache.setCachedRootBackupFolderId(rootBackupFolder);
                }
            }
        }

        return this.backupFolderCache.getCachedRootBackupFolderId();
    }

    /**
     * Numbers the new root one above the index of the last root in sort order, or 0 when the
     * server lists no root at all.
     */
    private String createNextRootBackupFolder() throws SmartDriveException {
        ResponseSearch lastBackupFolder = findLastBackupRootFolder();
        if (lastBackupFolder == null) {
            return createRootBackupFolder(0);
        }

        return createRootBackupFolder((lastBackupFolder.getUiClient().getIndex()) + 1);
    }

    /**
     * Every root is created with the same resource-string name under RESOURCE_ALIAS_ROOT, and the
     * given index is stored on it through setCustomProperties. The key is taken from the first
     * entry's Location header with "../" removed, as for subfolders.
     */
    @VisibleForTesting
    protected String createRootBackupFolder(int index) throws SmartDriveException {

        String rootBackupFolderResKey = getRestFsClient().createContainer(RESOURCE_ALIAS_ROOT, androidBackupFolderName, true).values().toArray(new ResponsePartialInfoCompact[]{})[0].getHeaders().getLocation().replace("../", "");

        getRestFsClient().setCustomProperties(rootBackupFolderResKey, index);

        return rootBackupFolderResKey;
    }

    @VisibleForTesting
    protected String requestRootBackupFolder() throws SmartDriveException {
        // The last root in sort order is used; a null result makes getRootBackupFolderResKey
        // create a root instead.
        ResponseSearch responseSearch = findLastBackupRootFolder();

        if (responseSearch != null) {
            return responseSearch.getUiFS().getResourceUri();
        } else {
            return null;
        }
    }

    /**
     * Sorts a copy, so the client's list is left unchanged; ResponseSearch's natural ordering
     * decides which root counts as last.
     */
    private ResponseSearch findLastBackupRootFolder() throws SmartDriveException {
        List<ResponseSearch> responseSearchList = getRestFsClient().searchForRootBackupFolder();

        if (responseSearchList != null && !responseSearchList.isEmpty()) {
            LinkedList<ResponseSearch> linkedList = new LinkedList<>(responseSearchList);
            Collections.sort(linkedList);
            return linkedList.getLast();
        } else {
            return null;
        }
    }

    /**
     * Reads without locking; callers recheck inside a lock on the cache before creating anything.
     */
    protected BackupSubfolder getCachedBackupSubfolder(String baseName) {
        return backupFolderCache.get(baseName);
    }

    /**
     * Gives year and month in the default time zone, e.g. "2015-08". Locale.US keeps the digits
     * ASCII, so the name fits the date part that parseIndexFromName matches.
     */
    public String createFolderName(long dateTaken) {
        synchronized (dateFormatter) {
            return dateFormatter.format(new Date(dateTaken));
        }
    }

    /**
     * Delegates to BackupFolderCache.reset; once the cached keys are gone, the next lookups go
     * back to the server.
     */
    public void cleanBackupFolderCache() {
        backupFolderCache.reset();
    }

    /**
     * Index 0 yields the bare base name. Positive indexes are zero-padded to at least two digits,
     * which keeps them within the 2-to-9-digit suffix that parseIndexFromName accepts.
     */
    @VisibleForTesting
    String getBackupSubfolderName(String baseName, int folderIndex) {
        // subfolders schema: eg. 2015-08#03, 2015-08#1003 etc
        if (folderIndex > 0) {
            return baseName + SEPARATOR + String.format(Locale.US, "%02d", folderIndex);
        } else {
            return baseName;
        }
    }

    /**
     * Looks up the autobackup account on every call. With no account, an unchecked
     * IllegalStateException leaves the folder methods instead of a SmartDriveException.
     */
    @VisibleForTesting
    RestFSClient getRestFsClient() {
        OnlineStorageAccount autobackupAccount = onlineStorageAccountManager.getAutobackupAccount();

        if (autobackupAccount == null) {
            throw new IllegalStateException("No autobackuo account available");
        }

        return autobackupAccount.getRestFsClient();
    }

}
