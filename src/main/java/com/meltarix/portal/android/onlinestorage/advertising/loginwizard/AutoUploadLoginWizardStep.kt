/*
 * Runs the auto-upload step of the host's login wizard for one account. A LoginWizardVariant,
 * chosen once from the account's onboarding flavor, supplies the texts and resources that the
 * XmlStep getters return. A positive click asks AutoUploadEnabler to enable upload, and the
 * enabler answers through the Callback methods here. It either enables upload directly or asks for
 * a folder choice, which opens the backup folder list; that list's finish event on the bus then
 * completes the step. Skip, destroy and both success paths dispose the single bus subscription.
 */
package com.meltarix.portal.android.onlinestorage.advertising.loginwizard

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.XmlStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFlavorRetriever
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListFinishedEventBus
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
class AutoUploadLoginWizardStep internal constructor(
    private val hostAccount: HostAccount,
    private val loginWizardHostCallback: LoginWizardHostCallback
) : XmlStep, AutoUploadEnabler.Callback {

    @Inject
    lateinit var autoUploadEnabler: AutoUploadEnabler

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var onboardingFlavorRetriever: OnboardingFlavorRetriever

    @Inject
    lateinit var backupFolderListFinishedEventBus: BackupFolderListFinishedEventBus

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    private val variant: LoginWizardVariant
    /**
     * Created in init. Disposing it keeps a later folder-list event from starting upload and
     * calling onActivated after the step has ended.
     */
    private val backupFolderListDisposable: Disposable

    override fun getActivateButtonText(): String = variant.getActivateButtonText()

    override fun getAnimationResource(): Int? = variant.getAnimationResource()

    override fun getLayoutResource(): Int? = variant.getLayoutResource()

    override fun getDisclaimer(): String? = variant.getDisclaimer()

    override fun getSubline(): String? = variant.getSubline()

    /**
     * Builds one request per read permission, with the same settings hint in both message slots
     * and true as the last argument.
     */
    override fun getRequiredPermissions(): List<PermissionRequest> = AndroidPermissions.readPermissions.map { permission ->
        PermissionRequest(
            permission,
            context.getString(R.string.cloud_login_wizard_permission_denied_go_to_settings),
            context.getString(R.string.cloud_login_wizard_permission_denied_go_to_settings),
            true
        )
    }

    override fun getSkipButtonText(): String? = variant.getSkipButtonText()

    override fun getHeadline(): String? = variant.getHeadline()

    override fun getTrackingLabel(): String? = variant.getTrackingLabel()

    override fun onPositiveClickedAndPermissionsAreGranted() {
        // The enabler is asked to turn on upload for this account's uuid only when read permission
        // is granted; otherwise the host shows the storage-permission error.
        if (androidPermissions.isReadPermissionGranted()) {
            autoUploadEnabler.enableAutoUpload(AccountId(hostAccount.uuid))
        } else {
            loginWizardHostCallback.showError(context.getString(R.string.cloud_error_storage_permission_denied))
        }
    }

    override fun onSkipButtonClicked() {
        disposeFolderListEventBus()
    }

    override fun onStorePermissionRequired() {
        // not used
    }

    /**
     * Direct success path: logs the event and drops the folder-list subscription so no later event
     * repeats this. It then starts upload and tells the host the step is done.
     */
    override fun onAutoUploadEnabled() {
        analytics.logEvent(TrackerSection.AUTO_UPLOAD_ENABLED)
        disposeFolderListEventBus()
        autoUploadManager.startOrStopAutoUpload(true)
        loginWizardHostCallback.onActivated()
    }

    override fun onAutoUploadDisabled() {
        // not used
    }

    override fun onAccountSelectionRequired() {
        // not used
    }

    override fun onFolderSelectionRequired() {
        context.startActivity(
            Intent(context, BackupFolderListActivity::class.java).apply {
                // The injected Context need not be an Activity, and starting an activity from a
                // non-Activity context requires this flag.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    override fun onDestroyed() {
        disposeFolderListEventBus()
    }

    /**
     * The guard makes repeated calls from skip, enable, destroy and the subscriber harmless.
     */
    private fun disposeFolderListEventBus() {
        if (!backupFolderListDisposable.isDisposed) {
            backupFolderListDisposable.dispose()
        }
    }

    init {
        // This must run first, because every lateinit field read below is set only by this
        // injection.
        ComponentProvider.getApplicationComponent().inject(this)

        // Only this one flavor gets the GmxU30 variant; every other flavor gets the default.
        variant = if (onboardingFlavorRetriever.getOnboardingFlavor(hostAccount.uuid) == OnboardingFlavor.GMXDETOPMAX30L) {
            LoginWizardVariantGmxU30(context)
        } else {
            LoginWizardVariantDefault(context)
        }

        autoUploadEnabler.initialize(this)

        // Folder-list path: a finished event ends the subscription, starts upload and completes
        // the step like onAutoUploadEnabled, but without the analytics event. Errors on the stream
        // are only logged.
        backupFolderListDisposable = backupFolderListFinishedEventBus.events.subscribe(
            { onBackupFolderListFinished ->
                disposeFolderListEventBus()
                autoUploadManager.startOrStopAutoUpload(true)
                loginWizardHostCallback.onActivated()
            },
            { Timber.e(it) }
        )
    }
}
