/*
 * Shows the photo backup icon tinted by backup state, using a view tag to skip work when nothing
 * changed. The color comes from the state, unless backup is enabled for another account, which
 * always gives the error color. The icon and color ids are joined into a string stored on the
 * view, and the image and color filter are reset only when that string differs from the stored
 * one.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.onlinestorage.mediabackup.PhotoBackupState
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Sets the icon [R.drawable.cloud_ic_timeline_photobackup] into the given ImageView and depending on the state apply different Colors.
 *
 * The icons remains and a new color filter will set if the pass states are different.
 */
@ExcludeFromJacocoGeneratedReport
class PhotoBackupStateIconSetter {

    companion object {

        /**
         * String resource id used only as the tag key under which the last icon and color
         * combination is stored on the view.
         */
        val TAG_RESOURCE_ID = R.string.cloud_tagPreviousIcon
    }

    fun setIcon(view: ImageView, state: PhotoBackupState, isEnabledForAnotherAccount: Boolean) {
        val iconResId = R.drawable.cloud_ic_timeline_photobackup
        val colorResId = getColorResId(state, isEnabledForAnotherAccount)
        val color = ContextCompat.getColor(view.context, colorResId)

        val previousIconTag = view.getTag(TAG_RESOURCE_ID)
        val iconTag = "$iconResId-$colorResId"

        // A view with no tag yet has null here, so the first call always sets the image.
        if (previousIconTag != iconTag) {
            view.setImageResource(iconResId)
            view.setColorFilter(color)

            view.setTag(TAG_RESOURCE_ID, iconTag)
        }
    }

    private fun getColorResId(state: PhotoBackupState, isEnabledForAnotherAccount: Boolean): Int {
        // Overrides every state, including Completed.
        if (isEnabledForAnotherAccount) {
            return R.color.cloud_timeline_photobackup_status_error
        }

        // Completed and Pending share the done color, and Paused and WithProgress share the
        // attention color.
        return when (state) {
            is PhotoBackupState.Uploading -> R.color.cloud_timeline_photobackup_status_ongoing
            is PhotoBackupState.Completed -> R.color.cloud_timeline_photobackup_status_done
            is PhotoBackupState.Pending -> R.color.cloud_timeline_photobackup_status_done
            is PhotoBackupState.Paused -> R.color.cloud_attention
            is PhotoBackupState.WithProgress -> R.color.cloud_attention
            is PhotoBackupState.Disabled -> R.color.cloud_timeline_photobackup_status_error
        }
    }
}
