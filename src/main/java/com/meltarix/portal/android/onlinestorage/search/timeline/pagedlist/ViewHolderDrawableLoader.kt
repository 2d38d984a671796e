package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The drawables every timeline cell uses, loaded once for the whole list: the placeholder of a
 * cell not loaded yet, the mark of a video and the mark of a selected cell.
 */
class ViewHolderDrawableLoader(context: Context) {
    val placeholder: Drawable? = ContextCompat.getDrawable(context, R.drawable.cloud_shape_timeline_gray_background)
    val videoOverlay: Drawable? = ContextCompat.getDrawable(context, R.drawable.cloud_ic_timeline_video_overlay)
    val selectedOverlay: Drawable? = ContextCompat.getDrawable(context, R.drawable.cloud_ic_timeline_selected)
}
