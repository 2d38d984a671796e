package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.pdfpreview.PdfPreviewFragment
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Full-screen pager over the photos, videos and documents of a list, opened at the one the user
 * chose: images, videos and PDFs (and office documents the office viewer converts) each on their
 * own page. A tap on a page hides or shows the toolbar and system bars. The toolbar offers the
 * media details and moving the file to the trash (deleting it, in the trash).
 */
class MediaBrowserActivity : AccountStateAwareActivity() {

    enum class MediaLaunchSource {
        RESOURCES,
        TIMELINE,
        TRASH,
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var downloadUrlRepository: DownloadUrlRepository

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var resourceRepository: ResourceRepository

    @Inject
    lateinit var timelineAlteredEventBus: TimelineAlteredEventBus

    @Inject
    lateinit var oovPreviewCommunicator: OOVPreviewRepository

    @Inject
    @field:Dispatcher(uipDispatcher = UipDispatchers.IO)
    lateinit var ioDispatcher: CoroutineContext

    private lateinit var pager: ViewPager2
    private lateinit var toolbar: Toolbar
    private lateinit var adapter: MediaPagerAdapter
    private lateinit var mediaLaunchSource: MediaLaunchSource
    private var resources: MutableList<Resource> = mutableListOf()
    private var cachedImageSize = 0
    private var toolboxVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.cloud_activity_media_browser)

        val pending = PendingMedia.take(intent.getLongExtra(EXTRA_TOKEN, -1L))
        val saved = savedInstanceState?.let {
            BundleCompat.getParcelableArrayList(it, STATE_RESOURCES, Resource::class.java)
        }
        resources = (saved ?: pending ?: emptyList()).toMutableList()
        if (resources.isEmpty()) {
            finish()
            return
        }
        mediaLaunchSource = IntentCompat.getSerializableExtra(intent, EXTRA_LAUNCH_SOURCE, MediaLaunchSource::class.java)
            ?: MediaLaunchSource.RESOURCES
        cachedImageSize = intent.getIntExtra(EXTRA_CACHED_IMAGE_SIZE, 0)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        pager = findViewById(R.id.image_pager)
        adapter = MediaPagerAdapter()
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle()
            }
        })
        if (savedInstanceState == null) {
            val selectedId = intent.getStringExtra(EXTRA_SELECTED_RESOURCE_ID)
            val selectedPosition = resources.indexOfFirst { it.resourceId == selectedId }.coerceAtLeast(0)
            pager.setCurrentItem(selectedPosition, false)
            analytics.logEvent(TrackerSection.ACTION_GALLERY_VIEW_OPEN)
        }
        updateTitle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(STATE_RESOURCES, ArrayList(resources))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cloud_menu_media_browser, menu)
        menu.findItem(R.id.menu_info)?.isVisible = mediaLaunchSource != MediaLaunchSource.TRASH
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val resource = currentResource() ?: return super.onOptionsItemSelected(item)
        return when (item.itemId) {
            R.id.menu_info -> {
                MediaDetailActivity.showWithResult(this, resource, REQUEST_CODE_MEDIA_DETAIL)
                true
            }
            R.id.action_move_to_trash -> {
                moveToTrash(resource)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MEDIA_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            val changed = IntentCompat.getParcelableExtra(data, MediaDetailActivity.KEY_RESULTING_RESOURCE, Resource::class.java)
                ?: return
            val position = resources.indexOfFirst { it.resourceId == changed.resourceId }
            if (position >= 0) {
                resources[position] = changed
                updateTitle()
            }
        }
    }

    private fun moveToTrash(resource: Resource) {
        lifecycleScope.launch {
            try {
                withContext(ioDispatcher) { resourceRepository.moveToTrashOrDelete(resource) }
                timelineAlteredEventBus.post()
                val position = resources.indexOfFirst { it.resourceId == resource.resourceId }
                if (position >= 0) {
                    resources.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
                if (resources.isEmpty()) {
                    finish()
                } else {
                    updateTitle()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                exceptionHelper.handleException(pager, e)
            }
        }
    }

    private fun currentResource(): Resource? = resources.getOrNull(pager.currentItem)

    private fun updateTitle() {
        supportActionBar?.title = currentResource()?.name
    }

    fun isToolboxVisible(): Boolean = toolboxVisible

    /**
     * Hides the toolbar and the system bars, or shows them again.
     */
    fun toggleImmersiveMode() {
        toolboxVisible = !toolboxVisible
        toolbar.visibility = if (toolboxVisible) View.VISIBLE else View.GONE
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (toolboxVisible) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    private inner class MediaPagerAdapter : FragmentStateAdapter(this@MediaBrowserActivity) {
        override fun getItemCount(): Int = resources.size

        override fun getItemId(position: Int): Long = resources[position].resourceId.hashCode().toLong()

        override fun containsItem(itemId: Long): Boolean = resources.any { it.resourceId.hashCode().toLong() == itemId }

        override fun createFragment(position: Int): Fragment {
            val resource = resources[position]
            val accountId: AccountId = accountManager.selectedAccountId ?: AccountId.EMPTY
            return when {
                MimeUtils.isVideo(resource.mimeType) -> VideoPreviewFragment.newInstance(accountId, resource)
                resource.isPdf || oovPreviewCommunicator.isPreviewSupported(resource.name) ->
                    PdfPreviewFragment.newInstance(accountId, resource)
                else -> ImagePreviewFragment.newInstance(accountId, resource, cachedImageSize)
            }
        }
    }

    /**
     * The list handed to the next browser: lists of thousands of photos are too big for an
     * intent, so they wait here under a token until the browser takes them.
     */
    private object PendingMedia {
        private var nextToken = 0L
        private val pending = HashMap<Long, List<Resource>>()

        @Synchronized
        fun put(resources: List<Resource>): Long {
            val token = nextToken++
            pending[token] = resources
            return token
        }

        @Synchronized
        fun take(token: Long): List<Resource>? = pending.remove(token)
    }

    companion object {
        private const val EXTRA_TOKEN = "EXTRA_MEDIA_TOKEN"
        private const val EXTRA_SELECTED_RESOURCE_ID = "EXTRA_SELECTED_RESOURCE_ID"
        private const val EXTRA_LAUNCH_SOURCE = "EXTRA_LAUNCH_SOURCE"
        private const val EXTRA_CACHED_IMAGE_SIZE = "EXTRA_CACHED_IMAGE_SIZE"
        private const val EXTRA_FILE_OPEN_SCREEN = "EXTRA_FILE_OPEN_SCREEN"
        private const val STATE_RESOURCES = "STATE_RESOURCES"
        private const val REQUEST_CODE_MEDIA_DETAIL = 4711

        /**
         * Opens the browser on [selectedResource], paging through the photos, videos and
         * documents among [resources].
         */
        @JvmStatic
        fun showBrowserActivity(
            activity: Activity,
            cachedImageSize: Int,
            resources: List<ResourceBasic>,
            selectedResource: Resource,
            mediaLaunchSource: MediaLaunchSource,
            fileOpenScreen: FileOpenScreen,
        ) {
            val pages = resources.map { it.toResource() }
                .filter { it.isMedia || it.isPdf || it.resourceId == selectedResource.resourceId }
                .ifEmpty { listOf(selectedResource) }
            val intent = Intent(activity, MediaBrowserActivity::class.java)
                .putExtra(EXTRA_TOKEN, PendingMedia.put(pages))
                .putExtra(EXTRA_SELECTED_RESOURCE_ID, selectedResource.resourceId)
                .putExtra(EXTRA_LAUNCH_SOURCE, mediaLaunchSource)
                .putExtra(EXTRA_CACHED_IMAGE_SIZE, cachedImageSize)
                .putExtra(EXTRA_FILE_OPEN_SCREEN, fileOpenScreen.name)
            activity.startActivity(intent)
        }
    }
}
