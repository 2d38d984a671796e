/*
 * Lays out the module's on-disk cache and files folders and hands cloud resources to other apps.
 * Path helpers build folders under the module cache or files directory, which they fetch from the
 * application component on each call. Some of these folders are per account, and several helpers
 * create their folder as a side effect so callers can write into it at once. The directory-delete
 * helpers catch IOException and log or report it instead of throwing. For opening, sharing and
 * returning files, a content URI is built from the account and resource data and wrapped in VIEW,
 * SEND or result intents that carry a read grant. Package-manager queries decide whether any app
 * can handle those intents.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport;
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings("checkstyle:AbbreviationAsWordInName")
public class FileUtils {

    /**
     * Unit ordinals for the deprecated helpers at the end of the class. Each value indexes
     * unitOrdinalToString's name array and is the power of 1024 that normalizeForUnit divides by,
     * e.g. UNIT_MB = 2 means 1024² bytes.
     */
    public static final int UNIT_B = 0;
    public static final int UNIT_KB = 1;
    public static final int UNIT_MB = 2;
    public static final int UNIT_GB = 3;
    public static final int UNIT_TB = 4;

    private FileUtils() {
        //no instance
    }

    /**
     * Formats available and total space separately, each in the unit that
     * DigitalStorageFormatter.unitFrom picks for that value, so the two figures can show different
     * units. They fill the storage-left string's placeholders in that order.
     */
    public static String formatSpaceLeft(Context context, long fs_availibletibility, long fs_total) {
        final Object[] formatArgs = {
                DigitalStorageFormatter.format(fs_availibletibility, DigitalStorageFormatter.unitFrom(fs_availibletibility), 1),
                DigitalStorageFormatter.format(fs_total, DigitalStorageFormatter.unitFrom(fs_total), 1)};
        return context.getResources().getString(R.string.cloud_account_info_storage_left, formatArgs);
    }

    public static Uri getLatestPhotoUploadFileUri() {
        // The File::isFile filter skips subfolders. listFiles returns null when the folder cannot
        // be listed, and then the method returns null, just as it does for an empty folder.
        final File[] files = getPhotoUploadDir().listFiles(File::isFile);
        File newestFile = null;
        long newestTime = Long.MIN_VALUE;
        if (files != null) {
            for (final File file : files) {
                // The strict comparison keeps the first file seen among equal timestamps, and
                // listFiles gives no order, so ties resolve arbitrarily.
                if (file.lastModified() > newestTime) {
                    newestTime = file.lastModified();
                    newestFile = file;
                }
            }
        }
        Uri uri = null;
        if (newestFile != null) {
            uri = Uri.fromFile(newestFile);
        }
        return uri;
    }

    public static File createPhotoUploadFile() throws IOException {
        // The timestamp resolves to one second, so two calls within the same second produce the
        // same name.
        String timeStamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd_MM_yyyy_hhmmss"));
        String fileName = "img_" + timeStamp + ".jpg";
        File file = new File(getPhotoUploadDir(), fileName);
        boolean created = file.createNewFile();
        // createNewFile returns false when the name is already taken, and the existing file is
        // then returned. Only an IOException from the filesystem aborts the call.
        if (!created) {
            Timber.w("Failed to create photo file: %s", file);
        }
        return file;
    }

    public static void cleanPhotoUploadDir() {
        final File photoUploadDir = getPhotoUploadDir();
        if (photoUploadDir.exists()) {
            final File[] files = photoUploadDir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                // Only direct children are removed. File.delete fails on non-empty subfolders and
                // every return value is ignored, so anything left over stays without notice.
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
        }
    }

    private static File getPhotoUploadDir() {
        final File cachedir = getDirectories().getModuleCacheDir();
        // mkdirs also creates any missing parent folders on the way.
        final File photouploaddir = new File(cachedir + "/photoupload");
        boolean created = photouploaddir.mkdirs();
        if (!created) {
            Timber.w("Failed to create directory: %s", photouploaddir);
        }
        return photouploaddir;
    }

    public static File renamePdfFile(File scannedPdfFile) {
        // The new name comes from the current time to the second, and the file moves into the
        // document scan folder.
        String scanFileName = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyMMdd-HHmmss"));

        final File renamedFile = new File(getDocumentScanDir(), "Scan_" + scanFileName + ".pdf");
        // renameTo gives no reason when it fails, and in that case the original file is returned
        // where it was. On success the scan's former parent folder is deleted, which File.delete
        // only does when that folder is now empty.
        boolean success = scannedPdfFile.renameTo(renamedFile);
        if (success) {
            scannedPdfFile.getParentFile().delete();
            return renamedFile;
        }
        return scannedPdfFile;
    }

    /**
     * Uses the same cache-file naming as other resources, but rooted in the OOV preview folder
     * instead of the module cache root.
     */
    public static File getOOVPreviewCacheFile(AccountId accountId, Resource resource) {
        return SmartDriveFileUtils.getCacheFile(getOOVPreviewCacheDir(), accountId, resource);
    }

    public static File getOOVPreviewCacheDir() {
        final File cachedir = getDirectories().getModuleCacheDir();
        final File dir = new File(cachedir + "/OOVPreviews");
        // mkdir creates only the last path segment, so this needs the module cache folder to exist
        // already.
        boolean created = dir.mkdir();
        if (!created) {
            Timber.w("Failed to create directory: %s", dir);
        }
        return dir;
    }

    private static File getDocumentScanDir() {
        final File cachedir = getDirectories().getModuleCacheDir();
        final File scandir = new File(cachedir + "/documentscan");
        // renamePdfFile and cleanDocumentScanDir both go through here, so each of them creates
        // this folder before using it.
        boolean created = scandir.mkdir();
        if (!created) {
            Timber.w("Failed to create directory: %s", scandir);
        }
        return scandir;
    }

    @ExcludeFromJacocoGeneratedReport
    public static void cleanDocumentScanDir() {
        final File scanDir = getDocumentScanDir();
        if (scanDir.exists()) {
            final File[] files = scanDir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Builds only the path temp_<filename>.<extension> inside the account's temporary upload
     * folder, which is created on the way; the file itself is not created. E.g. filename report
     * with extension pdf gives temp_report.pdf.
     */
    static File getCacheUploadFile(
            final AccountId accountId,
            final String filename,
            final String extension) {

        return new File(getCacheUploadTemporaryCacheDirectory(accountId),
                "temp_" + filename + "." + extension);
    }

    public static File getCacheUploadTemporaryCacheDirectory(final AccountId accountId) {
        // Nests resourceTemp under the per-account upload folder. That call creates the parent
        // first, which the plain mkdir here depends on.
        final File dir = new File(getUploadResourceCacheDirectory(accountId), "resourceTemp/");
        if (!dir.exists()) {
            boolean created = dir.mkdir();
            if (!created) {
                Timber.w("Failed to create directory: %s", dir);
            }
        }
        return dir;
    }

    private static File getUploadResourceCacheDirectory(final AccountId accountId) {
        final File topResourceDirectory = SmartDriveFileUtils.getUserCacheDirectory(getDirectories().getModuleCacheDir(), accountId);
        final File file = new File(topResourceDirectory + "/resourceUpload/");
        // A plain file at this path would make mkdir fail, so it is removed before the folder is
        // created.
        if (file.isFile()) {
            Timber.w("uploadResourceCacheDirectory is a file. That should never happen.");
            SmartDriveFileUtils.deleteIfExists(file);
        }

        if (!file.exists()) {
            boolean created = file.mkdir();
            if (!created) {
                Timber.w("Failed to create directory: %s", file);
            }
        }

        return file;
    }

    /**
     * Only builds the path and creates nothing, unlike the upload folders, so callers must check
     * existence themselves.
     */
    public static File getResourceCacheDirectory(@NonNull final AccountId accountId) {
        final File topResourceDirectory = SmartDriveFileUtils.getUserCacheDirectory(getDirectories().getModuleCacheDir(), accountId);
        return new File(topResourceDirectory + "/resource/");
    }

    public static File getResourcePermanentDirectory(final AccountId accountId) {
        // Same resource subfolder, but under the module's files directory via the user permanent
        // folder; deleteAllFiles clears both trees.
        final File topResourceDirectory = SmartDriveFileUtils.getUserPermanentDirectory(getDirectories().getModuleFilesDir(), accountId);
        return new File(topResourceDirectory + "/resource/");
    }

    /**
     * Removes only the file that SmartDriveFileUtils.getCacheFile locates in the module cache
     * tree, not the resource's documents-provider copy.
     */
    public static void deleteCachedFiles(final AccountId accountId, final Resource resource) {
        SmartDriveFileUtils.deleteIfExists(
                SmartDriveFileUtils.getCacheFile(getDirectories().getModuleCacheDir(), accountId, resource));
    }

    public static void deleteFileIfItsTemporaryUpload(final AccountId accountId, final File sourceFile) {
        // This guard means a file is deleted only when it sits in this account's upload cache; any
        // other source file is left alone.
        if (isTemporaryUpload(accountId, sourceFile)) {
            SmartDriveFileUtils.deleteIfExists(sourceFile);
        }
    }

    private static boolean isSchemeFile(Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    /**
     * Compares path strings: the parent must start with the upload cache path, so files in
     * resourceTemp below it also match. Computing that path creates the upload folder as a side
     * effect.
     */
    private static boolean isTemporaryUpload(final AccountId accountId, final File sourceFile) {
        return sourceFile != null
                && sourceFile.getParent() != null
                && sourceFile.getParent().startsWith(getUploadResourceCacheDirectory(accountId).getAbsolutePath());
    }

    /**
     * Only file-scheme URIs with a path can count as temporary uploads. Content URIs return false
     * before the filesystem is touched, because of short-circuit evaluation.
     */
    public static boolean isTemporaryUpload(final AccountId accountId, final Uri contentUri) {
        return contentUri != null
                && contentUri.getPath() != null
                && isSchemeFile(contentUri)
                && isTemporaryUpload(accountId, new File(contentUri.getPath()));
    }

    public static void deleteAllFiles(@NonNull AccountId accountId) {
        File cacheDir = FileUtils.getResourceCacheDirectory(accountId);
        File filesDir = FileUtils.getResourcePermanentDirectory(accountId);

        // Both deletions share one try block, so an IOException on the cache folder skips the
        // permanent one. The error is only logged.
        try {
            deleteDirectory(cacheDir);
            deleteDirectory(filesDir);
        } catch (IOException e) {
            Timber.e(e, "Error during deleting all files");
        }
    }

    public static void deleteCacheDirectory(@NonNull AccountId accountId) {

        // Deletes the whole per-account cache root, which holds the resourceUpload, resource and
        // docProvider subfolders. deleteAllFiles, by contrast, removes only resource. Failures are
        // sent to CrashInfo as handled crashes.
        File cacheDir = SmartDriveFileUtils.getUserCacheDirectory(getDirectories().getModuleCacheDir(), accountId);

        try {
            deleteDirectory(cacheDir);
        } catch (IOException e) {
            CrashInfo.submitHandledCrash(e, "error while deleting user cache directory");
        }
    }

    public static void deleteFilesDirectory(@NonNull AccountId accountId) {

        // Permanent counterpart of deleteCacheDirectory: it removes the account's whole root under
        // the module files directory.
        File filesDir = SmartDriveFileUtils.getUserPermanentDirectory(getDirectories().getModuleFilesDir(), accountId);

        try {
            deleteDirectory(filesDir);
        } catch (IOException e) {
            CrashInfo.submitHandledCrash(e, "error while deleting user files directory");
        }
    }

    private static void deleteDirectory(File dir) throws IOException {
        SmartDriveFileUtils.deleteDirectory(dir);
    }

    public static File getFileForUri(@NonNull AccountId accountId, @Nullable Resource resource) {

        File file = SmartDriveFileUtils.getCacheFile(getDirectories().getModuleCacheDir(), accountId, resource);

        // Returns null when the cached file is missing or has length 0, so callers get a file only
        // when it has content.
        if (!file.exists() || file.length() <= 0L) {
            file = null;
        }
        return file;
    }

    public static File getCacheFile(@NonNull AccountId accountId, @Nullable Resource resource) {
        // Unlike getFileForUri, this returns the path whether or not the file exists or has
        // content.
        return SmartDriveFileUtils.getCacheFile(getDirectories().getModuleCacheDir(), accountId, resource);
    }

    public static File getCachedFileForRes(@NonNull AccountId accountId, @NonNull Resource resource) {

        File cacheFile = null;

        // Looks in the documents-provider cache, not the general resource cache. Building the path
        // also creates the docProvider folder.
        File file = createCacheFileForDocumentsProvider(accountId, resource);
        if (file.exists() && file.length() > 0) {
            cacheFile = file;
        }
        return cacheFile;
    }

    public static File createCacheFileForDocumentsProvider(@NonNull AccountId accountId, @NonNull Resource resource) {
        File docProvCacheDir = getDocumentsProviderCacheDir(accountId);
        // Only the path docProvider/<name from SmartDriveFileUtils.getFileName> is built; no file
        // is created.
        return new File(docProvCacheDir, SmartDriveFileUtils.getFileName(resource));
    }

    private static File getDocumentsProviderCacheDir(@NonNull AccountId accountId) {
        File userCacheDir = SmartDriveFileUtils.getUserCacheDirectory(getDirectories().getModuleCacheDir(), accountId);

        File file = new File(userCacheDir + "/docProvider");
        // mkdir creates just docProvider, so the per-account cache folder must already exist.
        boolean created = file.mkdir();
        if (!created) {
            Timber.w("Failed to create directory: %s", file);
        }
        return file;
    }

    public static void cleanupCacheForDocumentsProvider(@NonNull AccountId accountId) {
        File cacheDir = getDocumentsProviderCacheDir(accountId);

        try {
            deleteDirectory(cacheDir);
        } catch (IOException e) {
            // The failure is logged as a warning only, while deleteCacheDirectory reports it to
            // CrashInfo.
            Timber.w(e, "Failed to delete DocumentsProvider's cache directory: %s", cacheDir);
        }
    }

    public static Directories getDirectories() {
        // Looked up from the application component on every call, so ComponentProvider must be
        // initialised before any path helper here runs.
        return ComponentProvider.getApplicationComponent().getDirectories();
    }

    static public String getDisplaySize(long size) {
        // Picks the unit from the size itself, the same way formatSpaceLeft formats each of its
        // values.
        return DigitalStorageFormatter.format(size, DigitalStorageFormatter.unitFrom(size), 1);
    }

    /**
     * Create an appropriate intent for the resource and start an implicit acitivty for it.
     *
     * @param activity context for the activity to get the parent activity
     * @param accountId email id of the current account
     * @param resource itemResource which should be opened
     */
    @Deprecated
    public static void open(Activity activity, AccountId accountId, Resource resource) {
        final Uri fileUri = buildContentUriForResource(activity, accountId, resource);
        final Intent intent = createIntentForOpeningFile(fileUri);

        // Checks for a handler before launching the chooser and shows a toast otherwise;
        // openResource skips this check.
        if (canHandleIntent(activity, intent)) {
            activity.startActivity(Intent.createChooser(intent, null));

        } else {
            StyledToast.make(activity, R.string.cloud_error_open_file_unsupported_by_system, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean canDeviceOpenResource(Context context, AccountId accountId, Resource resource) {

        final Uri fileUri = buildContentUriForResource(context, accountId, resource);
        final Intent intent = createIntentForOpeningFile(fileUri);

        // Builds the same URI and intent as open and openResource, so true means the check in open
        // would pass.
        return canHandleIntent(context, intent);
    }

    public static void openResource(Activity activity, AccountId accountId, Resource resource) {
        final Uri fileUri = buildContentUriForResource(activity, accountId, resource);
        final Intent intent = createIntentForOpeningFile(fileUri);

        // No handler check is made here; canDeviceOpenResource performs that check with an
        // identical intent.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * this Method will create a content Uri for the given Resource. The URI can be handed over to another app or Service for further processing.
     *
     * @param context appContext
     * @param accountId which account the resource should reside in
     * @param resource the file resource
     * @return the content uri for the desired resource which can be handed out to another App or Service
     */
    public static Uri buildContentUriForResource(Context context, AccountId accountId, Resource resource) {
        // The authority is the app's own package name. The account id becomes the single path
        // segment, and the resource id, name, MIME type and ETag go in as query parameters, which
        // Uri.Builder percent-encodes.
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(context.getPackageName())
                .appendPath(accountId.toString())
                .appendQueryParameter("resourceURI", resource.getResourceId())
                .appendQueryParameter("name", resource.getName())
                .appendQueryParameter("mimetype", resource.getMimeType())
                .appendQueryParameter("contentETag", resource.getETag())
                .build();
    }

    private static Intent createIntentForOpeningFile(Uri fileUri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the receiving app open this content URI without holding a permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setDataAndNormalize lower-cases the scheme and clears any MIME type. For a content URI
        // the type is then resolved through the content resolver when activities are matched.
        intent.setDataAndNormalize(fileUri);
        return intent;
    }

    public static String tryGettingSystemSupportedMimeType(Context context, String resourceMimeType, String resourceName) {
        // Keeps the server's MIME type only when some activity accepts VIEW for it. Otherwise the
        // type is guessed from the resource name.
        if (canHandleMimeType(context, resourceMimeType)) {
            return resourceMimeType;
        } else {
            return MimeUtils.guessContentTypeFromName(resourceName);
        }
    }

    public static boolean canHandleMimeType(Context context, String mimeType) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The placeholder file URI gives the intent a scheme and path so that filters declaring
        // this type can match; no file is read.
        intent.setDataAndType(Uri.parse("file://dummy/path/file"), mimeType);
        return canHandleIntent(context, intent);
    }

    private static boolean canHandleIntent(Context context, Intent intent) {

        final PackageManager packageManager = context.getPackageManager();
        // Flags 0 leaves out MATCH_DEFAULT_ONLY, so activities without the DEFAULT category are
        // counted as well.
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

        return !activities.isEmpty();
    }

    /**
     * Return the resource as the result of the activity and finish it.
     *
     * @param activity context for the activity
     * @param accountId current email id
     * @param resource given resource that should be returned
     */
    public static void returnFile(Activity activity, AccountId accountId, Resource resource) {
        final Intent returnIntent = new Intent();
        final Uri fileUri = buildContentUriForResource(activity, accountId, resource);
        returnIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The type comes from the content resolver, that is from the provider serving this URI,
        // not from the Resource object.
        final String type = activity.getContentResolver().getType(fileUri);
        returnIntent.setDataAndType(fileUri, type);

        // setResult must come before finish so that the calling activity receives the URI together
        // with its read grant.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    public static void exportFile(Activity activity, AccountId accountId, Resource resource) {
        final Intent exportIntent = new Intent(Intent.ACTION_SEND);
        final Uri fileUri = buildContentUriForResource(activity, accountId, resource);
        final String type = activity.getContentResolver().getType(fileUri);

        exportIntent.setType(type);
        exportIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        exportIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // When no app accepts ACTION_SEND for this type, nothing is launched and no message is
        // shown.
        if (exportIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(exportIntent, activity.getResources().getString(R.string.cloud_share_dialog_title)));
        }
    }

    public static boolean hasPermissionToReadUri(Context context, Uri uri) {
        // Checks this app's own pid and uid, i.e. whether it currently holds read access to the
        // URI, for example through a grant it received.
        int checkUriPermission = context.checkUriPermission(
                uri,
                Process.myPid(),
                Process.myUid(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION
        );
        return checkUriPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Source-retained int-def so lint can check values against the UNIT_ constants; it has no
     * effect at runtime.
     */
    @IntDef({
            UNIT_B,
            UNIT_KB,
            UNIT_MB,
            UNIT_GB,
            UNIT_TB,
    })
    @Deprecated
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }

    /**
     * @deprecated use {@link DigitalStorageFormatter}
     */
    @Deprecated
    public static int getSizeUnitOrdinal(double filesize, int maxUnitOrdinal) {
        final double normaliserStep = 1024.0;
        // Takes log base 1024 of the size, truncated and clamped to [0, maxUnitOrdinal]. For
        // 5,000,000: 6.70 / 3.01 ≈ 2.23, giving 2 (MB). A size of 0 gives -Infinity, which casts
        // to Integer.MIN_VALUE and clamps to 0; a negative size gives NaN, which casts to 0.
        return Math.max(0, Math.min((int) (Math.log10(filesize) / Math.log10(normaliserStep)), maxUnitOrdinal));
    }

    /**
     * @deprecated  use {@link DigitalStorageFormatter}
     */
    @Deprecated
    public static String unitOrdinalToString(int ordinal) {
        final String[] unitNames = new String[] {"B", "kB", "MB", "GB", "TB"};
        // The ordinal must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
        return unitNames[ordinal];
    }

    /**
     * @deprecated use {@link DigitalStorageFormatter}
     */
    @Deprecated
    public static int normalizeForUnit(double filesize, int ordinal) {
        final double normaliserStep = 1024.0;
        // Truncates the result: 5,000,000 bytes at ordinal 2 gives 5,000,000 / 1,048,576 ≈ 4.77,
        // returned as 4.
        return (int) (filesize / Math.pow(normaliserStep, ordinal));
    }
}
