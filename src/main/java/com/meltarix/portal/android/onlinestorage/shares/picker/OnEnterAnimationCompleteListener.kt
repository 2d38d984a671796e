package com.meltarix.portal.android.onlinestorage.shares.picker

/** Told when the activity hosting the share picker has finished its enter animation. */
interface OnEnterAnimationCompleteListener {
    fun onEnterAnimationCompleted()
}
