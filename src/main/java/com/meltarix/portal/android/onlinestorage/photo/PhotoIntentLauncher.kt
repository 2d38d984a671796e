/*
 * Runs a camera capture flow for a fragment: it checks that the device has a camera, asks for the
 * camera permission, then lets the camera app write a photo to a file-provider URI and passes the
 * resulting file's URI to a callback. setupLauncher must be called first, because it registers
 * both result launchers with the fragment and subscribes this object to the fragment's lifecycle.
 * startPhotoFlow then starts the permission request, and a grant leads on to openCameraIntent. A
 * denied permission or a device without a camera shows a snackbar instead. Both launchers are
 * unregistered once the lifecycle reaches ON_DESTROY.
 */
package com.meltarix.portal.android.onlinestorage.photo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import timber.log.Timber

class PhotoIntentLauncher(
    private val context: Context,
    private val analytics: Analytics,
    private val cloudSnackbar: CloudSnackbar
) : LifecycleEventObserver {

    /**
     * Stays null until setupLauncher runs; while it is null, openCameraIntent does nothing.
     */
    private var photoIntentLauncher: ActivityResultLauncher<Uri>? = null
    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null

    fun setupLauncher(fragment: Fragment, onPhotoTaken: (uri: Uri) -> Unit) {
        fragment.lifecycle.addObserver(this)
        // registerForActivityResult has to be called before the fragment is started, so
        // setupLauncher belongs in early fragment setup such as onCreate.
        cameraPermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                openCameraIntent()
            } else {
                analytics.logEvent(TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_PERMISSION_DENIED)
                showCameraPermissionDeniedSnackbar(fragment)
            }
        }

        photoIntentLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) {
                // The URI handed to the callback comes from a fresh lookup of the upload file, not
                // from the URI given to launch; null means that lookup found no file.
                val uri = FileUtils.getLatestPhotoUploadFileUri()
                if (uri != null) {
                    onPhotoTaken(uri)
                } else {
                    Timber.w("Photo was taken but we could not find the photo file in the cache")
                }
                analytics.logEvent(TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_PROCEED)
            } else {
                Timber.w("Photo was not taken")
                analytics.logEvent(TrackerSection.UPLOAD_NEW_MANUAL_CAMERA_ABORT)
            }
        }
    }

    fun startPhotoFlow(fragment: Fragment) {
        val packageManager = fragment.requireContext().packageManager
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // The local copy allows a smart cast, and throwing here makes a missing setupLauncher
            // call fail loudly instead of silently doing nothing.
            val cameraPermissionLauncher = cameraPermissionLauncher
                ?: throw IllegalStateException("Make sure to call setupLauncher before trying to open the camera")
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            showCameraNotSupportedSnackbar(fragment)
        }
    }

    private fun openCameraIntent() {
        photoIntentLauncher?.let { launcher ->
            FileUtils.cleanPhotoUploadDir()
            val uri =
                FileProvider.getUriForFile(
                    context, context.packageName +
                            ".fileprovider", FileUtils.createPhotoUploadFile()
                )
            launcher.launch(uri)
            analytics.logEvent(TrackerSection.UPLOAD_MEW_MANUAL_CAMERA)
        }
    }

    private fun showCameraPermissionDeniedSnackbar(
        fragment: Fragment
    ) {
        val snackbarBuilder = SnackbarModel.Builder()
            .view(fragment.requireView())
            .text(R.string.cloud_take_picture_permission_rational)
            .persistent(true)

        val activity = fragment.requireActivity()
        // If the system would still show a rationale, tapping the snackbar retries the whole flow;
        // otherwise the action label changes and the tap opens the app settings, where the
        // permission can be granted by hand.
        if (AndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                activity, arrayOf(Manifest.permission.CAMERA)
            )
        ) {
            snackbarBuilder.onClickListener { startPhotoFlow(fragment) }
        } else {
            snackbarBuilder
                .actionLabel(R.string.cloud_permission_application_settings)
                .onClickListener { AndroidPermissions.openAppSettings(fragment.requireActivity()) }
        }

        cloudSnackbar.show(snackbarBuilder.build())
    }

    private fun showCameraNotSupportedSnackbar(
        fragment: Fragment
    ) {
        val snackbarBuilder = SnackbarModel.Builder()
            .view(fragment.requireView())
            .text(R.string.cloud_take_picture_camera_not_supported)
            .persistent(false)

        cloudSnackbar.show(snackbarBuilder.build())
    }

    /**
     * Unregistering on ON_DESTROY drops the launcher callbacks, which hold the fragment and
     * onPhotoTaken, and the observer then removes itself so this runs once per setup.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            photoIntentLauncher?.unregister()
            cameraPermissionLauncher?.unregister()
            source.lifecycle.removeObserver(this)
        }
    }
}
