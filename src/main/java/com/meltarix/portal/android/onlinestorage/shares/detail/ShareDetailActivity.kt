package com.meltarix.portal.android.onlinestorage.shares.detail

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.utils.ErrorHelper
import com.meltarix.portal.apps.android.core.analytics.Analytics
import java.util.Calendar
import javax.inject.Inject

/**
 * The share screen of one resource: makes the share link when the resource has none, shows and
 * copies the link, and edits the share: editing allowed or read-only (a writable share needs a
 * PIN), the PIN, the expiry date (or none), update notifications for folders, and stopping the
 * share. Stopping it closes the screen with result 2, which tells the caller to close too.
 */
class ShareDetailActivity :
    AccountStateAwareActivity(),
    ModifyPasswordDialogFragment.Callback,
    InvalidPermissionPasswordResolverListener,
    SaveOnFinishErrorDialogFragment.Listener {

    enum class IndicatorState { LOADING, DONE, ERROR }

    @Inject
    lateinit var viewModelFactory: ShareDetailViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var shareExpirityDecider: ShareExpirityDecider

    @Inject
    lateinit var shareLabelsProvider: ShareLabelsProvider

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private val viewModel: ShareDetailViewModel by viewModels { viewModelFactory }

    private lateinit var resource: Resource
    private lateinit var progress: ProgressBar
    private lateinit var content: View
    private lateinit var shareUrl: TextView
    private lateinit var writableSwitch: SwitchCompat
    private lateinit var pinState: TextView
    private lateinit var expiration: TextView
    private lateinit var notificationsSwitch: SwitchCompat
    private var permissions: SharePermissions? = null
    private var bindingPermissions = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        resource = IntentCompat.getParcelableExtra(intent, EXTRA_RESOURCE, Resource::class.java)
            ?: run {
                finish()
                return
            }
        setContentView(R.layout.cloud_activity_share_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resource.name
        bindViews()
        observeViewModel()
        viewModel.initialize(resource)
    }

    private fun bindViews() {
        progress = findViewById(R.id.share_detail_progress)!!
        content = findViewById(R.id.share_detail_content)!!
        shareUrl = findViewById(R.id.label_share_uri)!!
        writableSwitch = findViewById(R.id.share_detail_writable)!!
        pinState = findViewById(R.id.share_detail_pin_state)!!
        expiration = findViewById(R.id.share_detail_expiration)!!
        notificationsSwitch = findViewById(R.id.share_detail_notifications)!!
        findViewById<Button>(R.id.share_detail_copy)!!.setOnClickListener { copyLink() }
        findViewById<Button>(R.id.share_detail_open)!!.setOnClickListener { openLink() }
        findViewById<Button>(R.id.share_detail_edit_pin)!!.setOnClickListener {
            permissions?.let { viewModel.onEditPinRequested(it.hasPin, it.isWritable) }
        }
        findViewById<Button>(R.id.share_detail_change_expiration)!!.setOnClickListener { pickExpirationDate() }
        findViewById<Button>(R.id.share_detail_no_expiration)!!.setOnClickListener {
            viewModel.updateExpirationDate(NO_EXPIRATION)
        }
        findViewById<Button>(R.id.stop_sharing)!!.setOnClickListener { onStopSharingClicked() }
        writableSwitch.setOnCheckedChangeListener { _, isChecked ->
            permissions?.takeIf { !bindingPermissions && it.isWritable != isChecked }?.let {
                viewModel.updatePermissions(it.copy(isWritable = isChecked, pin = KEEP_PIN))
            }
        }
        notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            permissions?.takeIf { !bindingPermissions && it.notificationsEnabled != isChecked }?.let {
                viewModel.updatePermissions(it.copy(notificationsEnabled = isChecked, pin = KEEP_PIN))
            }
        }
    }

    private fun observeViewModel() {
        viewModel.stateIndicatorLiveData.observe(this) { indicator ->
            progress.visibility = if (indicator == IndicatorState.LOADING) View.VISIBLE else View.GONE
            content.alpha = if (indicator == IndicatorState.LOADING) DIMMED else 1f
        }
        viewModel.shareUriLiveData.observe(this) { shareUrl.text = it }
        viewModel.showPermissionLiveData.observe(this) { showPermissions(it) }
        viewModel.expirationDateLiveData.observe(this) { expiration.text = shareLabelsProvider.getShareExpirationFullText(it) }
        viewModel.notificationGloballyEnabledLiveData.observe(this) { updateNotificationsVisibility() }
        viewModel.generalErrorLiveData.observe(this) { showError(ErrorHelper.getErrorMessage(this, it)) }
        viewModel.createShareErrorLiveData.observe(this) {
            showError(ErrorHelper.getErrorMessage(this, it))
            finish()
        }
        viewModel.permissionPinValidityLiveData.observe(this) { validity ->
            val value = validity?.get()
            if (value != null && value != SharePermissionPinValidity.VALID_PIN && value != SharePermissionPinValidity.PIN_REQUIRED) {
                InvalidPermissionPasswordResolverDialogFragment.newInstance(value)
                    .show(supportFragmentManager, InvalidPermissionPasswordResolverDialogFragment::class.java.name)
            }
        }
        viewModel.pinDialogLivedata.observe(this) { showPinDialog(it) }
        viewModel.stopShareConfirmationDialogLiveData.observe(this) { event ->
            if (event == ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED) {
                viewModel.requestStopSharing(resource)
            }
        }
        viewModel.finishOnSuccessLiveData.observe(this) { finishOnSuccess ->
            if (finishOnSuccess == true) {
                setResult(RESULT_CLOSE_CALLER)
                finish()
            }
        }
    }

    private fun showPermissions(sharePermissions: SharePermissions) {
        permissions = sharePermissions
        bindingPermissions = true
        writableSwitch.isChecked = sharePermissions.isWritable
        notificationsSwitch.isChecked = sharePermissions.notificationsEnabled
        bindingPermissions = false
        pinState.setText(if (sharePermissions.hasPin) R.string.cloud_share_detail_pin_set else R.string.cloud_share_detail_pin_not_set)
        updateNotificationsVisibility()
    }

    /** Update notifications exist for writable folders, and only while pushes are on at all. */
    private fun updateNotificationsVisibility() {
        val current = permissions
        val visible = current != null && current.isContainer && current.isWritable &&
            viewModel.notificationGloballyEnabledLiveData.value == true
        notificationsSwitch.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showPinDialog(state: PinDialogState) {
        val existing = supportFragmentManager.findFragmentByTag(PIN_DIALOG_TAG) as? ModifyPasswordDialogFragment
        if (state is PinDialogState.HideDialog) {
            existing?.dismissAllowingStateLoss()
        } else if (existing == null) {
            ModifyPasswordDialogFragment.newInstance(state).show(supportFragmentManager, PIN_DIALOG_TAG)
        }
    }

    private fun pickExpirationDate() {
        val calendar = Calendar.getInstance()
        viewModel.expirationDateLiveData.value?.takeIf { !shareExpirityDecider.isEverlasting(it) && it > 1L }?.let {
            calendar.timeInMillis = it
        }
        DatePickerDialog(this, { _, year, month, day ->
            val endOfDay = Calendar.getInstance().apply {
                set(year, month, day, 23, 59, 59)
                set(Calendar.MILLISECOND, 0)
            }
            viewModel.updateExpirationDate(endOfDay.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.minDate = System.currentTimeMillis()
        }.show()
    }

    private fun copyLink() {
        val link = shareUrl.text?.toString().orEmpty()
        if (link.isNotEmpty()) {
            getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, link))
            Toast.makeText(this, R.string.cloud_share_detail_link_copied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openLink() {
        val link = shareUrl.text?.toString().orEmpty()
        if (link.isNotEmpty()) {
            customTabsLauncher.launch(link.toUri(), this)
        }
    }

    fun onStopSharingClicked() {
        ConfirmationDialogFragment.newInstance(
            getString(R.string.cloud_share_detail_stop_title),
            getString(R.string.cloud_share_detail_stop_message),
            getString(R.string.cloud_share_detail_stop_positive),
            getString(android.R.string.cancel),
            STOP_SHARE_CONFIRMATION_DIALOG_TAG,
        ).show(supportFragmentManager)
    }

    private fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewPin(pin: String) {
        permissions?.let { viewModel.updatePermissions(it.copy(pin = pin, hasPin = true), true) }
    }

    override fun onRemovePin() {
        permissions?.let { viewModel.updatePermissions(it.copy(pin = null, hasPin = false), true) }
    }

    override fun onPinDialogDismissed() {
        viewModel.onPinEditCompleted()
    }

    override fun onFixPassword() {
        permissions?.let { viewModel.onEditPinRequested(it.hasPin, it.isWritable) }
    }

    override fun onIgnorePasswordChange() {
        permissions?.let { showPermissions(it) }
    }

    override fun onResetToReadableShare() {
        permissions?.let { viewModel.updatePermissions(it.copy(isWritable = false, pin = KEEP_PIN)) }
    }

    override fun retrySaveAndFinish() {
        permissions?.let { viewModel.updatePermissions(it.copy(pin = KEEP_PIN), true) }
    }

    override fun ignoreAndFinish() {
        finish()
    }

    companion object {
        private const val EXTRA_RESOURCE = "share_detail_resource"
        private const val PIN_DIALOG_TAG = "share_pin_dialog"
        private const val STOP_SHARE_CONFIRMATION_DIALOG_TAG = "STOP_SHARE_CONFIRMATION_DIALOG_TAG"
        private const val KEEP_PIN = "Yeah, there needs to be some way to flag when we don't intend to change pin."
        private const val NO_EXPIRATION = -1L
        private const val DIMMED = 0.4f

        /** Result that tells the caller to close as well (the share was stopped). */
        const val RESULT_CLOSE_CALLER = 2

        private fun intent(context: Context, resource: Resource?): Intent =
            Intent(context, ShareDetailActivity::class.java).putExtra(EXTRA_RESOURCE, resource)

        @JvmStatic
        fun startShareDetailActivity(context: Context?, resource: Resource?) {
            context ?: return
            context.startActivity(intent(context, resource))
        }

        @JvmStatic
        fun startShareDetailActivityForResult(fragment: Fragment, resource: Resource?, requestCode: Int) {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent(fragment.requireContext(), resource), requestCode)
        }
    }
}
