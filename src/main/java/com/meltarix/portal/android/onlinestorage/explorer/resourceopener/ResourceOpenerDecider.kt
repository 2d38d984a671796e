/*
 * Decides how a chosen resource should be opened and publishes that decision as OpenResourceState
 * events, which ResourceOpener acts on. handleResource works out a state at once from the file
 * mode, malware flag, media or PDF type, account brand, preview support, device capability and
 * whether the file is cached. Cases that need a download schedule an external download and return
 * a ProgressDialog state. Supported previews instead collect a flow on the IO scope that posts
 * states later. When the download dialog finishes, an EventBus DownloadFinishedEvent reaches
 * onEvent, which posts the next state. Reading openState registers the instance with EventBus, so
 * onEvent receives nothing until openState has been read at least once.
 */
package com.meltarix.portal.android.onlinestorage.explorer.resourceopener

import android.content.ComponentName
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.DownloadProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.utils.FileMode
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ResourceHelperWrapper
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ResourceOpenerDecider(
    val appContext: Context,
    val networkUtils: NetworkUtils,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val fileUtil: FileUtilsWrapper,
    private val resourceHelper: ResourceHelperWrapper,
    private val oovPreviewRepository: OOVPreviewRepository,
    private val externalDownload: ExternalDownloadInitializer,
    @CoroutineScopeQualifier(Scope.IO)
    private val ioScope: CoroutineScope,
    private val analytics: Analytics,
) {

    /**
     * All writes use postValue, so they work from both the IO flow and the main thread; as with
     * any LiveData postValue, several posts before the main thread runs deliver only the last one.
     */
    private val openResource = MutableLiveData<Event<OpenResourceState>>()
    /**
     * Holds the running preview flow collection; determineState cancels it at the start so an
     * older preview cannot post a browser launch after another resource has been chosen.
     */
    private var previewDownloadJob: Job? = null

    /**
     * Besides returning the LiveData, this getter registers the instance with EventBus the first
     * time it is read, with an isRegistered check guarding against registering twice.
     */
    val openState: LiveData<Event<OpenResourceState>>
        get() {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            return openResource
        }

    /**
     * The accountId default is evaluated per call and throws if no account is selected. When
     * determineState returns null (the preview branch), nothing is posted here because the preview
     * flow posts later.
     */
    fun handleResource(
        resource: Resource,
        resources: List<ResourceBasic>,
        accountId: AccountId = onlineStorageAccountManager.selectedAccountId!!,
        parentResourceId: String,
        fileMode: FileMode = FileMode.MODE_VIEW,
        bypassMalwareDialog: Boolean = true,
        componentName: ComponentName? = null,
        fileOpenScreen: FileOpenScreen,
    ) {
        determineState(
            resource,
            resources,
            accountId,
            parentResourceId,
            fileMode,
            bypassMalwareDialog,
            componentName,
            fileOpenScreen,
        )?.let { openResource.postValue(Event(it)) }
    }

    /**
     * Returns null only from the preview branch; every other branch yields a state that is posted
     * immediately.
     */
    private fun determineState(
        resource: Resource,
        resources: List<ResourceBasic>,
        accountId: AccountId,
        parentResourceId: String,
        fileMode: FileMode,
        bypassMalwareDialog: Boolean,
        componentName: ComponentName? = null,
        fileOpenScreen: FileOpenScreen,
    ): OpenResourceState? {
        // Built before the branching because it serves as the default result and is also captured
        // by the preview flow, which posts this same instance on success.
        val launchMediaBrowser = OpenResourceState.LaunchMediaBrowser(
            resources,
            resource,
            fileOpenScreen,
        )
        var internalState: OpenResourceState? = launchMediaBrowser
        // Cancelling before any branch runs means that even choosing a file that needs no preview
        // stops a pending preview from posting.
        previewDownloadJob?.cancel()

        // Only MODE_VIEW and MODE_TARGET_FILE are accepted here; any other mode throws
        // IllegalArgumentException.
        when (fileMode) {
            FileMode.MODE_VIEW -> {
                // The first matching condition wins. For example, an image with malware set and
                // bypassMalwareDialog false gets MalwareDialog, while with the default true it
                // falls through to isMedia and opens in the browser.
                internalState = when {
                    // always show the dialog if the file is malware and we don't bypass it
                    (resource.malware != null && !bypassMalwareDialog) ->
                        OpenResourceState.MalwareDialog(resource, fileOpenScreen)
                    // if the resource is video or image, let the media browser handle it
                    resource.isMedia ->
                        internalState
                    // pdfs open in the media browser once they are on disk, otherwise they are downloaded first
                    resource.isPdf -> {
                        if (fileUtil.isFileOnDisk(resource, accountId)) {
                            // The UI variant is the content type guessed from the normalized name,
                            // so a PDF is logged with whatever type MimeUtils derives from its
                            // extension.
                            val uiVariant = MimeUtils.guessContentTypeFromName(resource.normalizedName)
                            analytics.logEvent(
                                TrackerSection.ACTION_DOCUMENT_VIEW_OPEN_FROM_RESOURCES,
                                "source=file&uivariant=$uiVariant"
                            )
                            internalState
                        } else {
                            // The full resources list is kept for PDFs because onEvent rebuilds a
                            // media browser state from it with resources!!; the later download
                            // branches pass an empty list since their files open externally.
                            downloadFile(
                                accountId,
                                resource,
                                resources,
                                parentResourceId,
                                fileMode,
                                fileOpenScreen,
                                componentName,
                            )
                        }
                    }
                    // accounts of brand 3 open everything in the media browser
                    onlineStorageAccountManager.getAccount(accountId)?.brand == 3 ->
                        internalState
                    // Checked before device capability, so in view mode a file with a supported
                    // preview never reaches the external-app or "unsupported" branches.
                    oovPreviewRepository.isPreviewSupported(resource.name) -> {
                        previewDownloadJob =
                            oovPreviewRepository.getPreviewFile(resource, accountId)
                                .onEach {
                                    // Idle posts PreviewDownloading, which shows the spinner;
                                    // Success posts the browser launch and Error posts
                                    // CanNotDownload, both of which dismiss the spinner;
                                    // Downloading posts nothing.
                                    when (it) {
                                        is OOVPreviewRepository.DownloadStatus.Success -> {
                                            val uiVariant = MimeUtils.guessContentTypeFromName(resource.normalizedName)
                                            analytics.logEvent(
                                                TrackerSection.ACTION_DOCUMENT_VIEW_OPEN_FROM_RESOURCES,
                                                "source=oov&uivariant=$uiVariant",
                                            )
                                            openResource.postValue(Event(launchMediaBrowser))
                                        }
                                        is OOVPreviewRepository.DownloadStatus.Idle ->
                                            openResource.postValue(
                                                Event(
                                                    OpenResourceState.PreviewDownloading(
                                                        resource,
                                                    ),
                                                ),
                                            )

                                        is OOVPreviewRepository.DownloadStatus.Error ->
                                            openResource.postValue(Event(OpenResourceState.Message.CanNotDownload))
                                        is OOVPreviewRepository.DownloadStatus.Downloading -> Unit
                                    }
                                }
                                .launchIn(ioScope)
                        // Null tells handleResource to post nothing now; the flow above supplies
                        // the state.
                        null
                    }
                    // the device cannot handle the file type
                    (!fileUtil.deviceCanHandleFileType(resource, accountId, appContext)) ->
                        if (resource.isContainer && resourceHelper.isTempResource(resource.resourceId)) {
                            OpenResourceState.Message.FolderDoesntExist
                        } else {
                            OpenResourceState.Message.UnsupportedBySystem
                        }
                    // if a file is downloaded, launch external app
                    fileUtil.isFileOnDisk(resource, accountId) ->
                        OpenResourceState.LaunchExternalActivity(resource, accountId)
                    // download then launch external app
                    else ->
                        downloadFile(
                            accountId,
                            resource,
                            listOf(),
                            parentResourceId,
                            fileMode,
                            fileOpenScreen,
                            componentName,
                        )
                }
            }
            //  if a file is already downloaded, return path to file, otherwise download then return path to file
            FileMode.MODE_TARGET_FILE -> {
                internalState = when {
                    // Target-file mode skips the malware, media and preview checks entirely and
                    // looks only at whether the file is cached.
                    fileUtil.isFileOnDisk(resource, accountId) ->
                        OpenResourceState.ReturnFile(resource, accountId)
                    else ->
                        downloadFile(
                            accountId,
                            resource,
                            listOf(),
                            parentResourceId,
                            fileMode,
                            fileOpenScreen,
                            componentName,
                        )
                }
            }
            else -> throw IllegalArgumentException("We dont handle such filemode: $fileMode")
        }

        return internalState
    }

    /**
     * Checks the network first: with no connection it returns NoInternet without calling the
     * initializer. If the initializer returns false it returns CanNotDownload, and only a
     * successful start yields a ProgressDialog.
     */
    private fun downloadFile(
        accountId: AccountId,
        resource: Resource,
        resources: List<ResourceBasic>,
        parentResourceId: String,
        fileMode: FileMode,
        fileOpenScreen: FileOpenScreen,
        componentName: ComponentName?,
    ): OpenResourceState {
        return if (networkUtils.hasActiveNetworkConnection()) {
            // The same cache file goes to both the download initializer and the progress dialog,
            // so the dialog tracks the file being written.
            val fileToDownloadTo = FileUtils.getCacheFile(accountId, resource)
            if (externalDownload.initialize(
                    appContext,
                    accountId = accountId,
                    file = fileToDownloadTo,
                    parentResource = parentResourceId,
                    resource = resource,
                )
            ) {
                OpenResourceState.ProgressDialog(
                    resource,
                    resources,
                    fileToDownloadTo,
                    fileMode,
                    fileOpenScreen,
                    componentName,
                )
            } else OpenResourceState.Message.CanNotDownload
        } else OpenResourceState.Message.NoInternet
    }

    /**
     * Runs on the main thread; an event without a resource is ignored and posts nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadProgressDialogFragment.DownloadFinishedEvent) {
        val resource = event.resource
        val resources = event.resources
        val fileMode = event.fileMode
        val fileOpenScreen = event.fileOpenScreen

        if (resource != null) {
            // Every branch uses the account selected at event time, not the accountId that was
            // passed to handleResource.
            val nextState: OpenResourceState = when (fileMode) {
                FileMode.MODE_VIEW ->
                    // if file mode is VIEW and we got resource from ProgressDialog, we launch either media browser or external activity
                    if (resource.isMedia || resource.isPdf) {
                        // Media and PDFs go to the browser, which needs resources and
                        // fileOpenScreen from the event; either being null throws here.
                        OpenResourceState.LaunchMediaBrowser(
                            resources!!,
                            resource,
                            fileOpenScreen!!,
                        )
                    } else {
                        OpenResourceState.LaunchExternalActivity(
                            resource,
                            onlineStorageAccountManager.selectedAccountId!!,
                        )
                    }
                FileMode.MODE_TARGET_FILE ->
                    // if file mode is TARGET_FILE, we simple tell the external app where the file is stored
                    OpenResourceState.ReturnFile(resource, onlineStorageAccountManager.selectedAccountId!!)
                // Share mode reaches this point only through the event, and it needs a non-null
                // componentName to build the share intent state.
                FileMode.MODE_SHARE ->
                    OpenResourceState.LaunchShareIntent(resource, event.componentName!!, onlineStorageAccountManager.selectedAccountId!!)
                else -> throw IllegalArgumentException("mode not supported")
            }

            // Posting from the main thread still goes through postValue, so this follow-up state
            // is delivered like every other decision.
            openResource.postValue(Event(nextState))
        }
    }
}
