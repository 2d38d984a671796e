/*
 * Shows a PDF preview in Compose and asks the view model to reload the file when a matching
 * download finishes. The fragment injects its dependencies and registers with the default EventBus
 * on attach, then unregisters on detach, so download events are handled only while it is attached.
 * Those events arrive on the main thread and are filtered before LoadFile is sent.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PdfPreviewFragment : MediaPreviewBaseFragment() {

    @Inject
    lateinit var factory: PdfPreviewViewModelFactory

    /**
     * Created on first access with the injected factory, so reading it before onAttach runs inject
     * would hit an uninitialized lateinit.
     */
    internal val viewModel by viewModels<PdfPreviewViewModel> { factory }

    override fun onAttach(context: Context) {
        ComponentProvider.getApplicationComponent().inject(this)
        // The isRegistered check stops a repeated attach from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            LooksTheme {
                // Function references let the screen read and toggle the toolbox state when it
                // needs to, rather than taking a fixed value.
                PdfPreviewScreen(
                    accountId,
                    item,
                    viewModel,
                    ::isToolboxVisible,
                    ::toggleImmersiveMode,
                )
            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadProgressEvent) {
        val isEventWithVideoId =
            "2147483647" == event.idInTable

        val isDownloadFinished =
            event.resultCode == 3 ||
            event.resultCode == 5

        // Both checks must hold: an event with that idInTable and resultCode 4 is ignored, while
        // one with resultCode 5 triggers LoadFile.
        if (isEventWithVideoId) {
            if (isDownloadFinished) {
                viewModel.onEvent(PdfPreviewEvent.LoadFile)
            }
        }
    }

    override fun onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetach()
    }

    companion object {
        @JvmStatic
        fun newInstance(accountId: AccountId, resource: Resource): Fragment {
            return PdfPreviewFragment().apply {
                // Stores the account and resource under fixed string keys; bundleOf throws if
                // either type cannot be put in a Bundle.
                arguments = bundleOf(
                    "KEY_USER_ID" to accountId,
                    "KEY_ITEM" to resource,
                )
            }
        }
    }
}
