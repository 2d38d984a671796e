/*
 * Works out where and how one file is uploaded, either into a pin-protected external share or
 * through the account's RestFS client, and then signals that the upload happened. initialize must
 * run first: accountId is lateinit and the two notNull flags throw if read earlier. The lazy
 * members freeze account, clients and the backup folder date on first use, so later initialize
 * calls cannot change them. Callers obtain an UploadResource from getUploadUrl, can request a
 * fresh URI from refreshUploadUri, and call notifyResourceUpdate afterwards. Automatic transfers
 * are routed into a date-named backup subfolder instead of the given parent.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.util.Pair
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateSingleFileOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.OverwriteFileOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.WinNameValidator
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.utils.FilenameConflictResolver
import kotlin.properties.Delegates
import timber.log.Timber

@Suppress("UnsafeCallOnNullableType")
class UploadRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val backupFolderManager: BackupFolderManager,
    private val mediaStoreHelper: MediaStoreHelper,
) {

    /**
     * Read first through the account lazy, so any RestFS or communicator call before initialize
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var accountId: AccountId
    private var dateTaken: Long? = null
    /**
     * mediaId and fileType are read only when no usable dateTaken was passed, to look the date up
     * in the media store.
     */
    private var mediaId: Long = 0L
    private var fileType: Int = 0
    private var externalShareContextWithPin: ExternalShareContextWithPin? = null

    /**
     * If the account is gone this throws SmartDriveException UNKNOWN, and Kotlin's lazy keeps no
     * failed result, so the next access tries the lookup again.
     */
    private val account by lazy {
        onlineStorageAccountManager.getAccount(accountId)
            ?: throw SmartDriveException(ErrorType.UNKNOWN, "Account is removed")
    }

    /**
     * Throws IllegalStateException if read before initialize sets it.
     */
    private var isExternalResource: Boolean by Delegates.notNull()
    private val restFSClient by lazy { account.restFsClient }
    private val smartDriveCommunicator by lazy { account.smartDriveCommunicator }

    // Falls back to the media store when no capture date was passed in
    private val destinationFolderDate: String by lazy {
        // A dateTaken of 0 counts as missing. For example, null or 0L triggers the media store
        // lookup, while any other value is passed straight to createFolderName.
        val date = dateTaken?.takeIf { it != 0L } ?: mediaStoreHelper.getDateTakenFromDb(fileType, mediaId)
        backupFolderManager.createFolderName(date)
    }

    private var isAutomaticTransfer: Boolean by Delegates.notNull()

    fun initialize(
        accountId: AccountId,
        isAutomaticTransfer: Boolean,
        externalShareContextWithPin: ExternalShareContextWithPin?,
        dateTaken: Long?,
        mediaId: Long,
        fileType: Int,
    ) {
        this.accountId = accountId
        this.dateTaken = dateTaken
        this.mediaId = mediaId
        this.fileType = fileType
        this.externalShareContextWithPin = externalShareContextWithPin
        // A share context with a pin is the only thing that marks an upload as external.
        this.isExternalResource = externalShareContextWithPin != null
        this.isAutomaticTransfer = isAutomaticTransfer
    }

    /**
     * The file's CDash result must already be computed; if it is null, the !! throws
     * NullPointerException. The check looks for the CDash64 value in the root backup folder.
     */
    @Throws(SmartDriveException::class)
    fun isFileAlreadyBackedUpToTheServer(
        fileToUpload: UploadFile,
    ): Boolean = restFSClient.isFileInDirectory(
        backupFolderManager.rootBackupFolderResKey,
        fileToUpload.getcDashResult()!!.getCDash64(),
    )

    @Throws(SmartDriveException::class)
    fun notifyResourceUpdate(parentResourceId: String?, uploadResource: UploadResource) {
        // External uploads only post a FILE_UPLOADED event, and only when the parent id is known.
        // All other uploads trigger a RestFS sync of the parent using the upload's
        // finalResourceKey.
        if (isExternalResource) {
            parentResourceId?.let {
                externalShareAlteredEventBus.post(
                    ExternalShareAlteredEventBus.Event(ExternalShareAlteredEventBus.EventType.FILE_UPLOADED, parentResourceId),
                )
            }
        } else {
            restFSClient.performResourceSync(parentResourceId, uploadResource.finalResourceKey, null, isAutomaticTransfer)
        }
    }

    @ExcludeFromJacocoGeneratedReport
    @Throws(SmartDriveException::class)
    fun refreshUploadUri(
        resourceId: String?,
        parentResourceId: String?,
        fileToUpload: UploadFile,
        filename: String,
        fileSize: Long,
        deviceFolderName: String?,
        isNewFile: Boolean,
        isChunkUpload: Boolean,
    ): String = try {
        // The external branch ignores isNewFile and resourceId and always creates a file under the
        // shared parent. A null uploadUri comes back as an empty string.
        if (isExternalResource) {
            externalShareNetworkRequest.createFilesForSharedResource(
                parentResourceId!!,
                externalShareContextWithPin!!.externalShareContext,
                externalShareContextWithPin!!.pin,
                filename,
                fileSize,
                if (isChunkUpload) UploadType.CHUNKED else UploadType.SIMPLE,
            ).uploadUri.orEmpty()
        } else {
            if (isNewFile) {
                var newFileParentResourceId = parentResourceId
                // The "autobackup" placeholder is resolved as if the transfer were automatic. If
                // that fails, the failure is reported and the placeholder itself is still passed
                // on.
                if (newFileParentResourceId == "autobackup") {
                    runCatching { getParentResourceId(true, newFileParentResourceId) }
                        .onFailure {
                            CrashInfo.submitHandledCrash(
                                it,
                                "Autobackup: Invalid parentResourceId=$newFileParentResourceId, failed to resolve parent resource",
                            )
                        }
                        .onSuccess { newFileParentResourceId = it }
                }
                restFSClient.performCreateUploadUriForFile(
                    newFileParentResourceId,
                    fileToUpload,
                    deviceFolderName,
                    isChunkUpload,
                    isAutomaticTransfer,
                )
            } else {
                // Overwrites need only the existing resource id and the new size, not the file or
                // its folder.
                restFSClient.performCreateUploadUriToOverwriteResource(
                    resourceId,
                    fileSize,
                    isChunkUpload,
                    isAutomaticTransfer,
                )
            }
        }
    } catch (e: SmartDriveException) {
        // A server conflict is rethrown as a file name conflict that keeps the original as its
        // cause. Every other error passes through unchanged.
        if (e.type == ErrorType.NETWORK_RESPONSE_CONFLICT) {
            throw SmartDriveException(ErrorType.GENERAL_FILE_NAME_CONFLICT, e)
        }
        throw e
    }

    @Throws(SmartDriveException::class)
    fun getUploadUrl(
        resourceId: String?,
        knownParentResourceId: String?,
        filename: String,
        fileSize: Long,
        isChunkUpload: Boolean,
        isNewFile: Boolean,
        deviceFolderName: String?,
    ): UploadResource {
        // The parent is resolved before branching. Automatic transfers always use the dated backup
        // subfolder and ignore knownParentResourceId. Manual ones need a non-null known id,
        // otherwise getParentResourceId throws NullPointerException.
        val effectiveParentResourceId = getParentResourceId(isAutomaticTransfer, knownParentResourceId)
        return if (isExternalResource) {
            externalShareNetworkRequest.createFilesForSharedResource(
                effectiveParentResourceId,
                externalShareContextWithPin!!.externalShareContext,
                externalShareContextWithPin!!.pin,
                filename,
                fileSize,
                if (isChunkUpload) UploadType.CHUNKED else UploadType.SIMPLE,
            )
        } else {
            if (isNewFile) {
                // The name is normalised before validation. INVALID_CHARACTERS maps to
                // GENERAL_NAME_NOT_VALID, and every other non-VALID result is reported as too
                // long.
                val formattedFilename = WinNameValidator.formatFileName(filename)
                when (WinNameValidator.getFileNameValidation(formattedFilename)) {
                    WinNameValidator.FileNameValidation.VALID -> Unit
                    WinNameValidator.FileNameValidation.INVALID_CHARACTERS -> throw SmartDriveException(ErrorType.GENERAL_NAME_NOT_VALID, "File name is not allowed")
                    else -> throw SmartDriveException(ErrorType.GENERAL_FILENAME_TOO_LONG, "File name is too long")
                }

                performCreateFilesOperation(
                    formattedFilename!!,
                    overwriteShadowFile = false,
                    isChunkUpload,
                    effectiveParentResourceId,
                    fileSize,
                    deviceFolderName,
                )
            } else {
                // The returned resource pairs the caller's resourceId and unformatted filename
                // with the upload URI from the overwrite operation.
                val result = OverwriteFileOperation(
                    resourceId,
                    fileSize,
                    isChunkUpload,
                    accountId,
                    isAutomaticTransfer,
                )
                smartDriveCommunicator.performOperation(result)
                UploadResource(resourceId, result.result.uploadURI, filename)
            }
        }
    }

    @Throws(SmartDriveException::class)
    private fun getParentResourceId(isAutomaticTransfer: Boolean, parentResourceId: String?): String =
        if (isAutomaticTransfer) {
            // Passing false asks for the current subfolder without moving on. A null result throws
            // NullPointerException.
            backupFolderManager.getCurrentBackupSubfolder(destinationFolderDate, false)!!
        } else {
            parentResourceId!!
        }

    @Throws(SmartDriveException::class)
    private fun performCreateFilesOperation(
        filename: String,
        overwriteShadowFile: Boolean,
        isChunkUpload: Boolean,
        parentResourceId: String?,
        fileSize: Long,
        deviceFolderName: String?,
    ): UploadResource {
        val result = CreateSingleFileOperation(
            parentResourceId,
            filename,
            fileSize,
            deviceFolderName,
            overwriteShadowFile,
            isChunkUpload,
            isAutomaticTransfer,
            accountId,
        )
        // The placeholder reaching this point is only reported; the request is still sent with it.
        if (parentResourceId == "autobackup") {
            CrashInfo.submitHandledCrash(
                IllegalStateException("Autobackup: Invalid parentResourceId=$parentResourceId for CreateSingleFileOperation"),
            )
        }

        smartDriveCommunicator.performOperation(result)
        // Status and failure are checked before conflict handling, so a 404 or multipart error
        // never reaches the retry logic.
        assertOperationSuccessful(result)
        return when {
            // The first conflict retries the same name with overwriteShadowFile set to true. A
            // conflict on that retry takes a name from FilenameConflictResolver and recurses again
            // with the flag still true, repeating for as long as conflicts continue, with no fixed
            // limit.
            result.isConflicted -> if (!overwriteShadowFile) {
                performCreateFilesOperation(filename, true, isChunkUpload, parentResourceId, fileSize, deviceFolderName)
            } else {
                Timber.d("resolved Filename Conflict. The name is %s", filename)
                val nonConflictingFileName = FilenameConflictResolver().getNonConflictingFileName(filename)
                performCreateFilesOperation(nonConflictingFileName, true, isChunkUpload, parentResourceId, fileSize, deviceFolderName)
            }
            // A successful, unconflicted operation without a resource is treated as inconsistent
            // server data rather than returned as null.
            result.uploadResource == null -> throw SmartDriveException(
                ErrorType.GENERAL_DATA_INCONSISTENT,
                "The operations resource is null",
            )
            else -> result.uploadResource!!
        }
    }

    @Throws(SmartDriveException::class)
    private fun assertOperationSuccessful(createSingleFileOperation: CreateSingleFileOperation) {
        when {
            // 404 is tested before isFailed, so a missing folder always surfaces as
            // NETWORK_RESPONSE_NOT_FOUND, even when the operation is also marked failed.
            createSingleFileOperation.statusCode == 404 -> throw SmartDriveException(
                ErrorType.NETWORK_RESPONSE_NOT_FOUND,
                "Could not upload file because folder was not found",
            )
            !createSingleFileOperation.isFailed -> Unit
            else -> {
                // The pair's first element is the numeric error code, used both for the exception
                // and in its message. The second element is passed along as the error detail.
                val errorPair: Pair<Int, String> = createSingleFileOperation.getMultipartError(createSingleFileOperation.result)
                throw SmartDriveException.createFromMultiPartResponseWhenHeadersUnknown(
                    errorPair.first,
                    "Multipart error with a code:${errorPair.first}",
                    errorPair.second,
                )
            }
        }
    }

    /**
     * Uses the same lazily fixed date as getUploadUrl. Passing true lets a caller ask for a fresh
     * subfolder once the current one is full.
     */
    @Throws(SmartDriveException::class)
    fun getCurrentBackupSubfolder(isSubfolderFull: Boolean): String = backupFolderManager.getCurrentBackupSubfolder(
        destinationFolderDate,
        isSubfolderFull,
    )

    /**
     * Only the folder manager's cache is cleared; destinationFolderDate stays fixed for this
     * instance.
     */
    fun cleanBackupFolderCache() {
        backupFolderManager.cleanBackupFolderCache()
    }
}
