package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Point
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import android.provider.DocumentsProvider

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.glide.ThumbnailFileProvider
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection

import io.sentry.android.core.performance.AppStartMetrics

import java.io.FileNotFoundException
import java.io.IOException

import timber.log.Timber

/**
 * Every document id starts with the account id, so one provider serves all accounts side by side.
 */
class CloudDocumentsProvider : DocumentsProvider() {

    /**
     * Every account's root uses this same alias as its resource id, so root document ids differ
     * only in the account part.
     */
    private val ROOT_DOCUMENT_ID = SmartDriveCommunicator.getAliases().root

    private val DEFAULT_ROOT_PROJECTION =
        arrayOf(Root.COLUMN_ROOT_ID, Root.COLUMN_MIME_TYPES, Root.COLUMN_FLAGS, Root.COLUMN_ICON, Root.COLUMN_TITLE, Root.COLUMN_SUMMARY, Root.COLUMN_DOCUMENT_ID)

    private val DEFAULT_DOCUMENT_PROJECTION = arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE)

    /**
     * Holds the repository once it is resolved; while the application component is unavailable it
     * stays null and is looked up again on the next access.
     */
    private var _repository: ResourcesRepository? = null
    private val repository: ResourcesRepository?
        get() {
            if (_repository == null) {
                _repository = appComponent?.resourcesRepository
            }
            return _repository
        }

    private lateinit var thumbnailFileProvider: ThumbnailFileProvider
    private lateinit var trackerHelper: CloudDocumentsProviderTracker

    /**
     * Builds only objects that need no application component, because the provider can be created
     * before the Application class.
     */
    override fun onCreate(): Boolean {
        AppStartMetrics.onContentProviderCreate(this)
        // Throws IllegalStateException if the provider has no context yet.
        thumbnailFileProvider = ThumbnailFileProvider(checkNotNull(context))
        trackerHelper = CloudDocumentsProviderTracker()
        AppStartMetrics.onContentProviderPostCreate(this)
        return true
    }

    /**
     * A root is an entry point to other document objects and is shown on the picker list.
     * We want as many roots as we have online storage accounts.
     * @param projection Columns to include in the cursor
     * @return Cursor with the roots
     */
    override fun queryRoots(projection: Array<out String>?): Cursor? {
        val result = MatrixCursor(projection ?: DEFAULT_ROOT_PROJECTION)
        // Without the application component no roots are added, so the picker lists nothing for
        // this provider.
        appComponent?.let { appComponent ->
            appComponent.onlineStorageAccountManager.listOfAccounts.forEach {
                result.newRow().apply {
                    add(Root.COLUMN_ROOT_ID, it.accountId)
                    // Built the same way as in appendRootResource, so querying this root's
                    // document id yields the row built there.
                    add(Root.COLUMN_DOCUMENT_ID, CloudDocumentProviderIdCodec
                            .createDocumentId(it.accountId.toString(), ROOT_DOCUMENT_ID, Document.MIME_TYPE_DIR))
                    add(Root.COLUMN_TITLE, appComponent.context.getString(R.string.cloud_documents_provider_title))
                    add(Root.COLUMN_ICON, R.drawable.cloud_documents_provider_icon)
                    add(Root.COLUMN_SUMMARY, it.loginName)
                }
            }
        }
        return result
    }

    /**
     * Called by the Storage Access Framework to list the children of a document.
     * @param parentDocumentId Document whose direct children data should be listed, should be a directory.
     * @param projection List of columns to include in the result.
     * @param sortOrder How the rows will be sorted.
     * @return All child documents of `parentDocumentId`. Note that a Cursor is returned, not an actual list of documents.
     */
    override fun queryChildDocuments(parentDocumentId: String?, projection: Array<out String>?, sortOrder: String?) = queryDocuments(parentDocumentId, projection, sortOrder, true)

    /**
     * Called by the Storage Access Framework to query information about a document.
     * @param documentId Document through which information is requested.
     * @param projection List of columns that should be included in the query result.
     * @return Cursor containing information of all requested columns for a collection of documents, or nothing.
     * Note that a Cursor is returned, not an actual list of documents.
     */
    override fun queryDocument(documentId: String?, projection: Array<out String>?): Cursor? {
        // Tracked before the lookup, so the event is also sent when the query fails; repeats
        // within the debounce interval are dropped.
        trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_SELECT_DOCUMENT)
        return queryDocuments(documentId, projection, null, false)
    }

    /**
     * This method returns the cursor used by [queryChildDocuments] and [queryDocument]
     * @param documentId Document through which information is requested.
     * @param projection List of columns that should be included in the query result.
     * @param sortOrder How the rows will be sorted - only for child documents.
     * @param showChildren should return the child of the document, or the document itself
     * @return Cursor containing information of all requested columns for a collection of documents, or nothing.
     * Note that a Cursor is returned, not an actual list of documents.
     */
    private fun queryDocuments(documentId: String?, projection: Array<out String>?, sortOrder: String?, showChildren: Boolean): MatrixCursor {
        //A null projection falls back to the default columns
        val result = MatrixCursor(projection ?: DEFAULT_DOCUMENT_PROJECTION)
        // A null id gives an empty cursor rather than an exception.
        if (documentId == null) {
            Timber.w("Cant query null documentId")
            return result
        }
        // Any failure, including one while decoding the id, becomes an error cursor, except the
        // permission case rethrown by createCursorOrThrow.
        return try {
            val accountId = CloudDocumentProviderIdCodec.extractAccountId(documentId)
            val resourceId = CloudDocumentProviderIdCodec.extractResourceId(documentId)
            if (showChildren) {
                addChildDocuments(result, documentId, accountId, resourceId, sortOrder)
            } else {
                addRootDocument(result, accountId, resourceId)
            }
            result
        } catch (exception: Exception) {
            createCursorOrThrow(exception)
        }
    }

    /**
     * This method adds the children of the document to the cursor
     * @param result Should add the document data to this cursor
     * @param documentId Document through which information is requested.
     * @param accountId Document accountId
     * @param resourceId Document resource id
     * @param sortOrder How the rows will be sorted - only for child documents.
     */
    private fun addChildDocuments(result: MatrixCursor, documentId: String, accountId: String, resourceId: String, sortOrder: String?) {
        // Without the component the cursor stays empty and no notification URI is set.
        val appComponent = appComponent ?: return
        val context = appComponent.context
        val resourcesRepository = appComponent.resourcesRepository
        val uri = DocumentsContract.buildChildDocumentsUri(getAuthority(context), documentId)

        //The cursor observes this URI, so changes notified on it reach the client
        result.setNotificationUri(context.contentResolver, uri)
        // SORT_ORDERS yields null for a null sort order or one not in the map.
        val children = resourcesRepository.getDirectoryContents(uri, accountId, resourceId, SORT_ORDERS[sortOrder])
        for (resource in children) {
            appendResource(result, accountId, resource)
        }
    }

    /**
     * This method adds the document itself to the cursor.
     * @param result Should add the document data to this cursor
     * @param accountId Document accountId
     * @param resourceId Document resource id
     */
    private fun addRootDocument(result: MatrixCursor, accountId: String, resourceId: String) {
        val appComponent = appComponent ?: return
        val resourcesRepository = appComponent.resourcesRepository
        //When we open an account / entry point this is a special case
        if (resourcesRepository.isRoot(resourceId)) {
            appendRootResource(result, accountId)
            return
        }
        val resource = resourcesRepository.getResourceFromDb(accountId, resourceId)
        // A resource missing from the database leaves the cursor empty.
        resource?.let { appendResource(result, accountId, it) }
    }

    /**
     * Logs or tracks the exception and turns it into an error cursor; failed permission grants are rethrown.
     * @param e The exception wrapper
     * @return either a cursor prepared for handling errors or the incoming exception
     */
    private fun createCursorOrThrow(e: Exception): MatrixCursor {
        // Network failures are only logged; they are neither crash-reported nor tracked.
        if (e is IOException || e is SmartDriveException) {
            Timber.w(e, "Network error")
        } else if (e is SecurityException) {
            val securityExceptionMessage = e.message ?: ""
            // Only a SecurityException with this message is rethrown; any other SecurityException
            // becomes an error cursor without logging.
            if (securityExceptionMessage.endsWith("requires the provider be exported, or grantUriPermission()")) {
                Timber.d("Granting permission has likely failed: " + e.message)
                throw e
            }
        } else {
            CrashInfo.submitHandledCrash(e)
            trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR, "loadingerror")
        }
        // The error cursor has a single "error" column, whatever projection was requested, and the
        // message may be null.
        val errorCursor = MatrixCursor(arrayOf("error"))
        errorCursor.newRow().add("error", e.localizedMessage)
        return errorCursor
    }

    /**
     *  Opens the requested document for access, returning its contents in the form of a file descriptor.
     *  @param documentId Used to refer to the document to open. The only requirement is that this ID must be;
     *  unique to the document and consistent over time. See [DocumentsProvider.openDocument]
     *  @param mode How the document should be opened; only read-only access is supported
     *  @return File descriptor for read access.
     */
    @Throws(FileNotFoundException::class)
    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor {
        val appComponent = appComponent
        if (appComponent != null) {
            val accountId = CloudDocumentProviderIdCodec.extractAccountId(documentId)
            val resourceId = CloudDocumentProviderIdCodec.extractResourceId(documentId)

            when (val result = repository!!.getResource(accountId, resourceId)) {
                is Result.Success -> {
                    val file = appComponent.resourceDownloader.createFileForResource(AccountId(accountId), result.data, signal)
                    // ParcelFileDescriptor.parseMode throws IllegalArgumentException for a mode
                    // string it does not know.
                    val parsedMode = ParcelFileDescriptor.parseMode(mode)
                    // The file is checked before the mode, so a write request for a missing file
                    // ends in FileNotFoundException, not UnsupportedOperationException.
                    if (null != file && file.exists()) {
                        // Only "r" parses to MODE_READ_ONLY; "w", "rw" and "rwt" are rejected.
                        if (parsedMode == ParcelFileDescriptor.MODE_READ_ONLY) {
                            trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN)
                            return ParcelFileDescriptor.open(file, parsedMode)
                        } else {
                            trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR, "filemode")
                            throw UnsupportedOperationException("Invalid mode! Do not support $mode, only READ_ONLY")
                        }
                    }
                }
                is Result.Error -> {
                    Timber.e(result.error, "Failed getting resource in DocumentsProvider")
                    trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR, "loadingerror")
                }
            }
        }
        // Also reached for a missing component, an error result or a file that was not created.
        throw FileNotFoundException("Document could not be found")
    }

    /**
     * Generate a representative image for a document.
     * @param documentId Used to refer to the document to open. The only requirement is that this ID must be;
     * unique to the document and consistent over time. See [DocumentsProvider.openDocument]
     * @param signal Contains throw-if-canceled signal, or `null`.
     * @param sizeHint Optimal thumbnail dimensions; its width is used for the thumbnail size.
     * @return File descriptor for reading.
     */
    @Throws(FileNotFoundException::class)
    override fun openDocumentThumbnail(documentId: String, sizeHint: Point, signal: CancellationSignal?): AssetFileDescriptor {
        val appComponent = appComponent
        if (appComponent != null) {
            val accountId = CloudDocumentProviderIdCodec.extractAccountId(documentId)
            val resourceId = CloudDocumentProviderIdCodec.extractResourceId(documentId)

            when (val result = repository!!.getResource(accountId, resourceId)) {
                is Result.Success -> {
                    // A resource without a thumbnail URI falls through to FileNotFoundException
                    // without tracking.
                    if (!StringUtils.isEmpty(result.data.thumbnailUri)) {
                        // Only the width of the size hint is used; the height is ignored.
                        val file = thumbnailFileProvider.getThumbnailAsFile(result.data, sizeHint.x, signal)
                        val thumbnail = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                        // Offset 0 and unknown length expose the whole file.
                        return AssetFileDescriptor(thumbnail, 0, AssetFileDescriptor.UNKNOWN_LENGTH)
                    }
                }
                is Result.Error -> {
                    Timber.e(result.error, "Failed getting resource in DocumentsProvider")
                    trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_THUMBNAIL_OPEN_ERROR, "loadingerror")
                }
            }
        }
        throw FileNotFoundException("Thumbnail file could not be found.")
    }

    /**
     * Falls back to the mime type encoded in the document id when the default lookup is not permitted
     * or returns the error cursor, which has no mime type column.
     * @param documentId Document through which information is requested.
     */
    @Throws(FileNotFoundException::class)
    override fun getDocumentType(documentId: String?): String? {
        return try {
            // The default implementation reads the type through queryDocument; if that rethrows
            // the permission SecurityException, the type is decoded from the id instead, which
            // needs no query.
            super.getDocumentType(documentId)
        } catch (e: SecurityException) {
            documentId?.let { CloudDocumentProviderIdCodec.extractMimeType(it) }
        } catch (e: IllegalArgumentException) {
            documentId?.let { CloudDocumentProviderIdCodec.extractMimeType(it) }
        }
    }

    private val appComponent: ApplicationComponent?
        get() {
            // Looked up on every access, with no caching; each failed lookup logs again.
            var applicationComponent: ApplicationComponent? = null
            try {
                applicationComponent = ComponentProvider.getApplicationComponent()
            } catch (exception: IllegalStateException) {
                Timber.e("ApplicationComponent is not available, the ContentProvider initialized before the Application class")
            }
            return applicationComponent
        }

    /**
     * Directory-ness comes from extractDocumentProviderMimeType, and the same mime type is encoded
     * in the id so getDocumentType can recover it.
     */
    private fun appendResource(result: MatrixCursor, accountId: String, resource: Resource) {
        val mimeType = extractDocumentProviderMimeType(resource)
        result.newRow().apply {
            add(Document.COLUMN_DOCUMENT_ID, CloudDocumentProviderIdCodec.createDocumentId(accountId, resource.resourceId, mimeType))
            add(Document.COLUMN_DISPLAY_NAME, resource.name)
            add(Document.COLUMN_MIME_TYPE, mimeType)
            add(Document.COLUMN_SIZE, resource.size)
            add(Document.COLUMN_LAST_MODIFIED, resource.modificationMillis)
            // Only the thumbnail flag is set, so clients are offered no write, delete or rename.
            add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_THUMBNAIL)
        }
    }

    private fun appendRootResource(result: MatrixCursor, accountId: String) {
        result.newRow().apply {
            add(Document.COLUMN_DOCUMENT_ID, CloudDocumentProviderIdCodec.createDocumentId(accountId, ROOT_DOCUMENT_ID, Document.MIME_TYPE_DIR))
            // The root has no stored resource, so it gets "/" as name and 0 for size and
            // modification time.
            add(Document.COLUMN_DISPLAY_NAME, "/")
            add(Document.COLUMN_MIME_TYPE, Document.MIME_TYPE_DIR)
            add(Document.COLUMN_SIZE, 0L)
            add(Document.COLUMN_LAST_MODIFIED, 0L)
            add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_THUMBNAIL)
        }
    }

    private fun extractDocumentProviderMimeType(resource: Resource): String {
        // Both plain containers and alias containers are presented as directories.
        return if (!ContainerHelper.isContainer(resource.resourceType) && !ContainerHelper.isAliasContainer(resource.resourceType)) {
            resource.mimeType ?: "application/octet-stream"
        } else {
            Document.MIME_TYPE_DIR
        }
    }

    companion object {
        //Maps the framework's sort orders to the repository's columns
        private val SORT_ORDERS = mapOf("_display_name ASC" to "name ASC",
                "_display_name DESC" to "name DESC",
                "last_modified ASC" to "modificationMillis ASC",
                "last_modified DESC" to "modificationMillis DESC",
                "_size ASC" to "size ASC",
                "_size DESC" to "size DESC")

        /**
         * Used to construct the SAF providers authority
         * @param context Used to access the package name
         * @return the authority formatted for the [DocumentsProvider]
         */
        fun getAuthority(context: Context) = context.packageName + ".clouddocuments"
    }
}
