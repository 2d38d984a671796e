package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupRepository
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.PhotoBackupStateIconSetter
import com.meltarix.portal.android.onlinestorage.module.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The header of a day of the timeline. The first one of the user's own timeline also shows the
 * state of the photo backup as an icon, kept up to date while it is on screen; a tap on it goes to
 * [OnPhotoBackupIconEventListener].
 */
class TimelineSectionWithStatusViewHolder private constructor(
    itemView: View,
    private val listener: OnPhotoBackupIconEventListener,
) : RecyclerView.ViewHolder(itemView) {

    interface OnPhotoBackupIconEventListener {
        fun onPhotoBackupIconVisible()
        fun onPhotoBackupIconClicked()
    }

    @Inject
    lateinit var backupIconSetter: PhotoBackupStateIconSetter

    @Inject
    lateinit var photoBackupRepository: PhotoBackupRepository

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    private val title = itemView.findViewById<TextView>(R.id.timeline_section_title)!!
    private val statusIcon = itemView.findViewById<ImageView>(R.id.timeline_backup_status)!!
    private var stateScope: CoroutineScope? = null

    init {
        ComponentProvider.getApplicationComponent().inject(this)
        statusIcon.setOnClickListener { listener.onPhotoBackupIconClicked() }
    }

    fun bind(section: TimelineItem.Section, showBackupStatus: Boolean) {
        title.text = DateUtils.formatDateTime(
            itemView.context,
            section.timestamp,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_UTC
        )
        stopObservingBackupState()
        if (showBackupStatus) {
            statusIcon.visibility = View.VISIBLE
            observeBackupState()
            listener.onPhotoBackupIconVisible()
        } else {
            statusIcon.visibility = View.GONE
        }
    }

    fun recycle() {
        stopObservingBackupState()
    }

    private fun observeBackupState() {
        val scope = CoroutineScope(Job() + Dispatchers.Main)
        stateScope = scope
        scope.launch {
            photoBackupRepository.state.collect { state ->
                val backupAccountId = photoBackupRepository.getPhotoBackupAccount()?.accountId
                val isEnabledForAnotherAccount =
                    backupAccountId != null && backupAccountId != onlineStorageAccountManager.selectedAccountId
                backupIconSetter.setIcon(statusIcon, state, isEnabledForAnotherAccount)
            }
        }
    }

    private fun stopObservingBackupState() {
        stateScope?.cancel()
        stateScope = null
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: OnPhotoBackupIconEventListener): TimelineSectionWithStatusViewHolder =
            TimelineSectionWithStatusViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.cloud_item_timeline_section, parent, false),
                listener,
            )
    }
}
