package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/**
 * Hosts the choice of the device folders that the photo backup backs up.
 */
class BackupFolderListActivity : AccountStateAwareActivity() {

    @Inject
    lateinit var factory: BackupFolderListViewModelFactory

    private val viewModel: BackupFolderListViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            val state by viewModel.state.collectAsStateWithLifecycle()
            val lifecycleOwner = LocalLifecycleOwner.current
            LaunchedEffect(Unit) {
                viewModel.onAction(BackupFolderListScreen.Action.LoadFolders)
                viewModel.events.collect { event ->
                    if (event is BackupFolderListScreen.Event.GoBack) finish()
                }
            }
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, lifecycleEvent ->
                    if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                        viewModel.onAction(BackupFolderListScreen.Action.OnResume)
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                    viewModel.onAction(BackupFolderListScreen.Action.OnDispose)
                }
            }
            BackupFolderListScreen.Content(state, viewModel::onAction)
        }
    }
}
