/*
 * Hosts a SmartDriveDialogFragment in one of two modes and returns the outcome to the calling
 * activity as a result. In select mode the user picks a file. In insert mode the user picks a
 * container, and a file given by URI is uploaded into it. onCreate sets up an edge-to-edge window
 * and builds the credentials from intent extras. It adds the fragment only on first creation, and
 * the fragment later calls back into fileSelected or containerSelected. A selection finishes at
 * once with RESULT_OK and the file's details. An upload runs on an IO thread and finishes with
 * either a folder type or an error code. Its Disposable is kept so that onDestroy can cancel it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.accounts.Account
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat

import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.toSlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SmartDriveActivity: AppCompatActivity(), SmartDriveDialogFragment.FileSelectActivityInterface {

    /**
     * Holds MODE_SELECT or MODE_INSERT read from the intent; 0 is left when the extra is missing.
     */
    private var mode: Int = 0
    private lateinit var credentials: SmartDriveCredentials
    private val smartDriveProvider = Injection.getSmartDriveProvider()
    /**
     * Assigned only in insert mode, so reading it in select mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadedFile: UploadedInternalFile
    private var uploadDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Transparent system bars with content drawn behind them and into display cutouts
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // The window is touched only when the cutout mode differs, to avoid needless layout
            // updates.
            if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
                window.attributes.layoutInDisplayCutoutMode = cutoutMode
                // Assigning the attributes back to the window is what applies the changed cutout
                // mode; changing the returned LayoutParams alone does not update the window.
                window.attributes = window.attributes
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.cloud_fragment_container)
        val root = findViewById<View>(R.id.root)
        root?.let { ViewGroupCompat.installCompatInsetsDispatch(root) }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The cast assumes the fragment added below under this tag exists; if it is
                    // absent, the null cast throws.
                    val fragment = supportFragmentManager.findFragmentByTag(FILE_INSERT_OR_SELECT_FRAGMENT_TAG) as SmartDriveDialogFragment
                    // goLevelUp returning false means there is no parent level left, so back
                    // closes the activity without setting a result, and the caller receives
                    // RESULT_CANCELED.
                    if (!fragment.goLevelUp()) {
                        finish()
                    }
                }
            }
        )

        mode = intent.getIntExtra(KEY_MODE, 0)
        // The non-null assertions make a missing account id, Android account or endpoint extra
        // crash with a NullPointerException.
        val accountId = intent.getStringExtra(KEY_ACCOUNT_ID)!!
        val androidAccount = intent.getParcelableExtra<Parcelable>(KEY_ANDROID_ACCOUNT)!! as Account
        val ctxEndpoint = intent.getStringExtra(KEY_CONTEXT_ENDPOINT)!!
        credentials = SmartDriveCredentials(accountId, androidAccount, ctxEndpoint)

        if (MODE_INSERT == mode) {
            val fileName = intent.getStringExtra(KEY_UPLOADED_FILE_NAME)!!
            // A missing file id extra yields -1.
            val fileId = intent.getLongExtra(KEY_UPLOADED_FILE_ID, -1L)
            uploadedFile = UploadedInternalFile(fileName, fileId)
        }

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard its browsing state.
        if (savedInstanceState == null) {
            val fragment = when(mode) {
                MODE_SELECT -> SmartDriveDialogFragment.newSelectInstance(credentials)
                MODE_INSERT -> SmartDriveDialogFragment.newInsertInstance(credentials, uploadedFile)
                else -> throw IllegalArgumentException("This mode is not supported: $mode")
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.root, fragment, FILE_INSERT_OR_SELECT_FRAGMENT_TAG)
                .commit()
        }
    }

    override fun fileSelected(resourceKey: String, name: String, thumbnailUrl: String?, fileSize: Long) {
        passSelectSuccessResult(resourceKey, name, thumbnailUrl, fileSize)
    }

    private fun passSelectSuccessResult(resourceKey: String, name: String, thumbnailUrl: String?, fileSize: Long) {
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_RESULT_RESOURCE_KEY, resourceKey)
        resultIntent.putExtra(KEY_RESULT_NAME, name)
        resultIntent.putExtra(KEY_RESULT_THUMBNAIL_URL, thumbnailUrl)
        resultIntent.putExtra(KEY_RESULT_FILE_SIZE, fileSize)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun containerSelected(resourceKey: String) {
        // The upload URI is read from the intent only at this point, so a missing extra fails only
        // when a container is chosen.
        val uploadUri = intent.getStringExtra(KEY_UPLOADED_FILE_URI)!!
        transferToCloudByUri(credentials, uploadUri, resourceKey, uploadedFile.name)
    }

    private fun transferToCloudByUri(credentials: SmartDriveCredentials, uploadUri: String, resourceContainerId: String, fileName: String) {
        val smartDriveCommunicator = smartDriveProvider.getSmartDriveCommunicator(applicationContext, credentials)
        // The upload runs on the IO scheduler, and its result is observed on the main thread, so
        // setResult and finish run on the UI thread. The value that performUploadByUri returns is
        // ignored.
        val uploadCompletable =
            Single.fromCallable { SlimRestFSClientImpl(smartDriveCommunicator)
                .performUploadByUri(resourceContainerId, Uri.parse(uploadUri), fileName) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The subscription is stored so that onDestroy can dispose of it if the activity finishes
        // before the upload ends.
        uploadDisposable = uploadCompletable.subscribe(
            { passInsertSuccessResult(resourceContainerId) },
            { passInsertErrorResult(it) }
        )
    }

    private fun passInsertSuccessResult(containerId: String) {
        val resultIntent = Intent()
        // The caller learns whether the upload went to the root folder ("rootfolder") or to any
        // other container ("customfolder").
        val folderType = if (ContainerHelper.isRoot(containerId)) FOLDER_TYPE_ROOT else FOLDER_TYPE_CUSTOM
        resultIntent.putExtra(KEY_FOLDER_TYPE, folderType)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun passInsertErrorResult(throwable: Throwable) {
        Timber.e(throwable, "Error when uploading to cloud by uri")
        val resultIntent = Intent()
        // The throwable is mapped to a slim error type, and only its int value crosses the
        // activity boundary.
        resultIntent.putExtra(KEY_RESULT_ERROR, throwable.toSlimErrorType().intValue)
        // RESULT_FIRST_USER lets the caller tell an upload failure apart from RESULT_OK and from a
        // back-press cancel.
        setResult(RESULT_FIRST_USER, resultIntent)
        finish()
    }

    override fun onDestroy() {
        // Disposed only when the activity finishes, so a rotation does not cancel a running upload.
        if (isFinishing) {
            uploadDisposable?.dispose()
        }
        super.onDestroy()
    }

    companion object {
        const val KEY_MODE = "key_mode"
        /**
         * Callers must pass one of these two values under KEY_MODE.
         */
        const val MODE_SELECT = 666
        const val MODE_INSERT = 777

        const val KEY_RESULT_RESOURCE_KEY = "key_result_resource_key"
        const val KEY_RESULT_NAME = "key_result_name"
        const val KEY_RESULT_THUMBNAIL_URL = "key_result_thumbnail_url"
        const val KEY_RESULT_FILE_SIZE = "key_result_file_size"
        const val KEY_RESULT_ERROR = "key_result_error"

        const val KEY_UPLOADED_FILE_NAME = "key_uploaded_file_name"
        const val KEY_UPLOADED_FILE_ID = "key_uploaded_file_id"

        const val KEY_UPLOADED_FILE_URI = "key_uploaded_file_uri"

        const val KEY_ACCOUNT_ID = "key_account_id"
        const val KEY_ANDROID_ACCOUNT = "key_android_account"
        const val KEY_CONTEXT_ENDPOINT = "key_context_endpoint"

        const val KEY_FOLDER_TYPE = "key_folder_type"
        const val FOLDER_TYPE_ROOT = "rootfolder"
        const val FOLDER_TYPE_CUSTOM = "customfolder"
        /**
         * The back handler looks the fragment up by this tag, which is shared with the fragment's
         * own TAG.
         */
        private const val FILE_INSERT_OR_SELECT_FRAGMENT_TAG = SmartDriveDialogFragment.TAG
    }
}
